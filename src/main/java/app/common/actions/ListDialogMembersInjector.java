package app.common.actions;

import java.io.Serializable;

import theme.ThemeManager;

public final class ListDialogMembersInjector<M extends Serializable>
    implements dagger.MembersInjector<ListDialog<M>> {
  /**
   * Sets the package-private field directly, so it must run before onCreateView binds the theme.
   */
  public static <M extends Serializable> void injectViewModel(ListDialog<M> instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }
}
