package navigation;

import qa.d_2;
import qa.g_2;

/**
 * Provider that exposes the shared router for injection.
 */
public final class RouterProvider implements d_2<AppRouter> {

  public static AppRouter provideRouter(NavigationHolder navigationHolder) {
    return g_2.c(navigationHolder.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
