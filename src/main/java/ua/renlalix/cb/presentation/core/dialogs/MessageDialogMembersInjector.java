/*
 * A Dagger members injector that fills MessageDialogFragment's package-private themeManager and
 * eventDispatcher from two providers. injectMembers reads each provider on every call, and the
 * static methods let other generated code set one field directly.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import javax.inject.Provider;

import events.EventDispatcher;

import theme.ThemeManager;

public final class MessageDialogMembersInjector implements dagger.MembersInjector<MessageDialogFragment> {
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<EventDispatcher> eventDispatcherProvider;

  public MessageDialogMembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<EventDispatcher> eventDispatcherProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  @Override
  public void injectMembers(MessageDialogFragment instance) {
    // Both fields must be set before onCreateView, which binds themeManager to the layout.
    injectThemeManager(instance, themeManagerProvider.get());
    injectEventDispatcher(instance, eventDispatcherProvider.get());
  }

  public static void injectThemeManager(MessageDialogFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectEventDispatcher(MessageDialogFragment instance, EventDispatcher eventDispatcher) {
    instance.eventDispatcher = eventDispatcher;
  }
}
