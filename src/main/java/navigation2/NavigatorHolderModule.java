/*
 * Supplies a NavigatorHolderWrapper from a NavigationHolder. get and the static provide method
 * both call createNavigatorHolder, so each call returns a new wrapper around that holder's
 * Cicerone navigator holder.
 */
package navigation2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorHolderModule implements Factory<NavigatorHolderWrapper> {
  private final NavigationHolder navigationHolder;

  public NavigatorHolderModule(NavigationHolder navigationHolder) {
    this.navigationHolder = navigationHolder;
  }

  public static NavigatorHolderModule create(NavigationHolder navigationHolder) {
    return new NavigatorHolderModule(navigationHolder);
  }

  public static NavigatorHolderWrapper provideNavigatorHolder(NavigationHolder navigationHolder) {
    // A null result throws a NullPointerException with this message instead of being passed on.
    return Preconditions.checkNotNull(navigationHolder.createNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NavigatorHolderWrapper get() {
    return provideNavigatorHolder(navigationHolder);
  }
}
