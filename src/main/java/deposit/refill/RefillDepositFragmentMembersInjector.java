/*
 * Assigns the refill fragment's dependencies through one static method per field: view-model
 * factory, deposit labels, theme manager and the router used for warnings. The fields are
 * package-private, which is why this class sits in the same package. These assignments must run
 * before the fragment's onCreateView, which reads the factory and theme manager.
 */
package deposit.refill;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.labels.DepositLabels;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

public final class RefillDepositFragmentMembersInjector implements MembersInjector<RefillDepositFragment> {


    public static void injectViewModelFactory(
            RefillDepositFragment instance,
            ViewModelProvider.Factory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectDepositFormatter(
            RefillDepositFragment instance,
            DepositLabels depositFormatter
    ) {
        instance.depositFormatter = depositFormatter;
    }

    public static void injectThemeManager(
            RefillDepositFragment instance,
            ThemeManager themeManager
    ) {
        instance.themeManager = themeManager;
    }

    public static void injectErrorHandler(
            RefillDepositFragment instance,
            ProfileAccountRouter errorHandler
    ) {
        instance.errorHandler = errorHandler;
    }

    @Override
    public void injectMembers(RefillDepositFragment instance) {
        throw new UnsupportedOperationException();
    }
}
