package app.payment.injection;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import app.core.ReviewManager;
import app.navigation2.ProfileAccountRouter;
import app.theme.ThemeManager;

import dagger.MembersInjector;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.payment_new.NewPaymentViewModelFactory;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentActionsProvider;

/**
 * Assigns the fragment's injected fields one by one; each method writes exactly one field and does
 * no checks, so a null argument is stored as is.
 */
public final class NewPaymentMembersInjector implements MembersInjector<NewPaymentByRequisitesFragment> {
    /**
     * The ReviewManager goes into the field named resultRouter.
     */
    public static void injectRouter(NewPaymentByRequisitesFragment instance, ReviewManager resultRouter) {
        instance.resultRouter = resultRouter;
    }

    /**
     * The SessionData goes into the field named flags.
     */
    public static void injectNavigator(NewPaymentByRequisitesFragment instance, SessionData flags) {
        instance.flags = flags;
    }

    public static void injectFlutterModule(NewPaymentByRequisitesFragment instance, ModuleChannelBridge flutterModule) {
        instance.flutterModule = flutterModule;
    }

    public static void injectViewModelFactory(NewPaymentByRequisitesFragment instance, NewPaymentViewModelFactory byRequisitesViewModelFactory) {
        instance.byRequisitesViewModelFactory = byRequisitesViewModelFactory;
    }

    /**
     * The PaymentActionsProvider goes into buttonsProvider.
     */
    public static void injectRequisitesFragment(NewPaymentByRequisitesFragment instance, PaymentActionsProvider buttonsProvider) {
        instance.buttonsProvider = buttonsProvider;
    }

    /**
     * The ProfileAccountRouter goes into the field named navigator.
     */
    public static void injectNavigationHelper(NewPaymentByRequisitesFragment instance, ProfileAccountRouter navigator) {
        instance.navigator = navigator;
    }

    /**
     * The ThemeManager goes into the field named theme.
     */
    public static void injectActions(NewPaymentByRequisitesFragment instance, ThemeManager theme) {
        instance.theme = theme;
    }

    public static void injectViewModelProviderFactory(NewPaymentByRequisitesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
