package dialogs;

import na.b_2;

import theme.ThemeManager;

/**
 * Sets the injected theme field; it must be set before onCreateView binds it.
 */
public final class MessageDialog_MembersInjector implements b_2<MessageDialog> {
    public static void injectViewModel(MessageDialog instance, ThemeManager viewModel) {
        instance.viewModel = viewModel;
    }
}
