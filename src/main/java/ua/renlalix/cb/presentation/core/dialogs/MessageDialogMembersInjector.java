package ua.renlalix.cb.presentation.core.dialogs;

import events.EventDispatcher;

import theme.ThemeManager;

public final class MessageDialogMembersInjector implements dagger.MembersInjector<MessageDialogFragment> {
  /**
   * Field injection; both fields must be set before onCreateView, which uses them.
   */
  public static void injectViewModel(MessageDialogFragment instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPresenter(MessageDialogFragment instance, EventDispatcher presenter) {
    instance.presenter = presenter;
  }
}
