/*
 * Dagger factory that supplies the AppRouter held by a NavigationHolder; get delegates to the
 * static provideRouter.
 */
package navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterProvider implements Factory<AppRouter> {
  private final NavigationHolder navigationHolder;

  public RouterProvider(NavigationHolder navigationHolder) {
    this.navigationHolder = navigationHolder;
  }

  public static RouterProvider create(NavigationHolder navigationHolder) {
    return new RouterProvider(navigationHolder);
  }

  public static AppRouter provideRouter(NavigationHolder navigationHolder) {
    // checkNotNull throws NullPointerException with this message if the holder returns null;
    // otherwise each call yields the holder's one router.
    return Preconditions.checkNotNull(navigationHolder.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppRouter get() {
    return provideRouter(navigationHolder);
  }
}
