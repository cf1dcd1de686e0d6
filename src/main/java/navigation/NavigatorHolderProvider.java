package navigation;

import qa.d_2;
import qa.g_2;

/**
 * Provider that exposes the navigator holder for injection.
 */
public final class NavigatorHolderProvider implements d_2<DelegatingNavigatorHolder> {

  public static DelegatingNavigatorHolder provideNavigatorHolder(NavigationHolder navigationHolder) {
    // Fails with this message if the holder comes back null.
    return g_2.c(navigationHolder.getNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
