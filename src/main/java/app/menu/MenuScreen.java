package app.menu;

import ru.terrakok.cicerone.Screen;

/**
 * The menu id is never set here, so it stays 0.
 */
public class MenuScreen extends Screen {

  private int menuId;

  public int getMenuId() {
    return menuId;
  }

}
