package ua.renlalix.cb.presentation.core.dialogs;

import javax.inject.Provider;

import events.EventDispatcher;

import theme.ThemeManager;

public final class MessageDialogMembersInjector implements dagger.MembersInjector<MessageDialogFragment> {
  private final Provider<ThemeManager> viewModelProvider;
  private final Provider<EventDispatcher> presenterProvider;

  public MessageDialogMembersInjector(Provider<ThemeManager> viewModelProvider, Provider<EventDispatcher> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageDialogFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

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
