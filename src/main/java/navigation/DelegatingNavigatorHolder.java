/*
 * NavigatorHolder wrapper that passes setNavigator and removeNavigator straight to the holder
 * given at construction. It adds no state or checks of its own.
 */
package navigation;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class DelegatingNavigatorHolder implements NavigatorHolder {

  private final NavigatorHolder delegate;

  public DelegatingNavigatorHolder(NavigatorHolder delegate) {
    this.delegate = delegate;
  }

  @Override
  public void removeNavigator() {
    delegate.removeNavigator();
  }

  @Override
  public void setNavigator(Navigator navigator) {
    delegate.setNavigator(navigator);
  }
}
