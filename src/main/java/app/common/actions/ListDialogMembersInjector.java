/*
 * Sets the ThemeManager field of a ListDialog from a Provider, taking a fresh value from the
 * provider on each injectMembers call.
 */
package app.common.actions;

import java.io.Serializable;

import javax.inject.Provider;

import theme.ThemeManager;

public final class ListDialogMembersInjector<M extends Serializable>
    implements dagger.MembersInjector<ListDialog<M>> {
  private final Provider<ThemeManager> viewModelProvider;

  public ListDialogMembersInjector(Provider<ThemeManager> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ListDialog<M> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the same field write can be made with a ThemeManager that did not come from a
   * Provider.
   */
  public static <M extends Serializable> void injectViewModel(ListDialog<M> instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }
}
