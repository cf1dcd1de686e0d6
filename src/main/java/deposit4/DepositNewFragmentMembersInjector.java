/*
 * Sets each dependency of DepositNewFragment by direct field assignment through a static method
 * per field. These assignments must happen before the fragment's onCreateView, which reads the
 * view model factory, theme manager and navigator right away.
 */
package deposit4;

import app.config.UserSession;
import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.ui.deposit_new.NewDepositViewModelFactory;

public final class DepositNewFragmentMembersInjector implements dagger.MembersInjector<DepositNewFragment> {

    /**
     * Each method stores the given object as-is in the matching package-private field, replacing
     * any earlier value.
     */
    public static void injectNavigator(DepositNewFragment instance, DepositLabels navigator) {
        instance.navigator = navigator;
    }

    public static void injectErrorHandler(DepositNewFragment instance, ProfileAccountRouter errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectThemeManager(DepositNewFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectSignerProvider(DepositNewFragment instance, UserSession signerProvider) {
        instance.signerProvider = signerProvider;
    }

    public static void injectViewModelFactory(DepositNewFragment instance, NewDepositViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DepositNewFragment instance) {
        throw new UnsupportedOperationException();
    }
}
