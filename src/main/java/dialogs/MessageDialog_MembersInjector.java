package dialogs;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

/**
 * Sets the injected theme field; it must be set before onCreateView binds it.
 */
public final class MessageDialog_MembersInjector implements MembersInjector<MessageDialog> {
    private final Provider<ThemeManager> viewModelProvider;

    public MessageDialog_MembersInjector(Provider<ThemeManager> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(MessageDialog instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(MessageDialog instance, ThemeManager viewModel) {
        instance.viewModel = viewModel;
    }
}
