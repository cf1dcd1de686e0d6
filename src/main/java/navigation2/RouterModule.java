/*
 * Supplies the Router of a NavigationHolder. get delegates to the static provideRouter, so every
 * call returns that holder's router, and a null router fails at once with a NullPointerException.
 */
package navigation2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule implements Factory<Router> {
  private final NavigationHolder navigationHolder;

  public RouterModule(NavigationHolder navigationHolder) {
    this.navigationHolder = navigationHolder;
  }

  public static RouterModule create(NavigationHolder navigationHolder) {
    return new RouterModule(navigationHolder);
  }

  public static Router provideRouter(NavigationHolder navigationHolder) {
    return Preconditions.checkNotNull(navigationHolder.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Router get() {
    return provideRouter(navigationHolder);
  }
}
