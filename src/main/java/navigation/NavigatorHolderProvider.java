/*
 * Dagger factory that supplies a DelegatingNavigatorHolder from a NavigationHolder. Both get and
 * create lead to the static provide method, which asks the holder for a navigator holder and
 * rejects null through Preconditions.checkNotNull.
 */
package navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorHolderProvider implements Factory<DelegatingNavigatorHolder> {
  private final NavigationHolder navigationHolder;

  public NavigatorHolderProvider(NavigationHolder navigationHolder) {
    this.navigationHolder = navigationHolder;
  }

  public static NavigatorHolderProvider create(NavigationHolder navigationHolder) {
    return new NavigatorHolderProvider(navigationHolder);
  }

  public static DelegatingNavigatorHolder provideNavigatorHolder(NavigationHolder navigationHolder) {
    // Each call gets a fresh wrapper from NavigationHolder, but every wrapper points at the same
    // underlying Cicerone holder.
    return Preconditions.checkNotNull(navigationHolder.getNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DelegatingNavigatorHolder get() {
    return provideNavigatorHolder(navigationHolder);
  }
}
