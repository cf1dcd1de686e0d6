package app.menu;

import ru.terrakok.cicerone.Screen;

/**
 * A company menu entry to open, by its menu id.
 */
public class MenuScreen extends Screen {

  private int menuId;

  public MenuScreen(int menuId) {
    this.menuId = menuId;
  }

  public int getMenuId() {
    return menuId;
  }

}
