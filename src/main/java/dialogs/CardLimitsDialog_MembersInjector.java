package dialogs;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

/**
 * Sets the injected theme field; this must happen before onCreateView, which binds it.
 */
public final class CardLimitsDialog_MembersInjector implements MembersInjector<CardLimitsDialog> {
    private final Provider<ThemeManager> viewModelProvider;

    public CardLimitsDialog_MembersInjector(Provider<ThemeManager> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(CardLimitsDialog instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(CardLimitsDialog instance, ThemeManager viewModel) {
        instance.viewModel = viewModel;
    }
}
