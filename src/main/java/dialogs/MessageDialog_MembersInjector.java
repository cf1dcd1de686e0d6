package dialogs;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Sets the injected theme field; it must be set before onCreateView binds it.
 */
public final class MessageDialog_MembersInjector implements MembersInjector<MessageDialog> {
    public static void injectViewModel(MessageDialog instance, ThemeManager viewModel) {
        instance.viewModel = viewModel;
    }
}
