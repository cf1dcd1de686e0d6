package app.payment.injection;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import app.core.ReviewManager;
import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;

import dagger.MembersInjector;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.payment_new.NewPaymentViewModelFactory;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentActionsProvider;
import javax.inject.Provider;

/**
 * Assigns the fragment's injected fields one by one; each method writes exactly one field and does
 * no checks, so a null argument is stored as is.
 */
public final class NewPaymentMembersInjector implements MembersInjector<NewPaymentByRequisitesFragment> {
    private final Provider<ReviewManager> reviewManagerProvider;
    private final Provider<SessionData> navigatorProvider;
    private final Provider<ModuleChannelBridge> flutterModuleProvider;
    private final Provider<NewPaymentViewModelFactory> viewModelFactoryProvider;
    private final Provider<PaymentActionsProvider> requisitesFragmentProvider;
    private final Provider<ProfileAccountRouter> navigationHelperProvider;
    private final Provider<ThemeManager> actionsProvider;
    private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

    public NewPaymentMembersInjector(Provider<ReviewManager> reviewManagerProvider, Provider<SessionData> navigatorProvider, Provider<ModuleChannelBridge> flutterModuleProvider, Provider<NewPaymentViewModelFactory> viewModelFactoryProvider, Provider<PaymentActionsProvider> requisitesFragmentProvider, Provider<ProfileAccountRouter> navigationHelperProvider, Provider<ThemeManager> actionsProvider, Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
        this.reviewManagerProvider = reviewManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.flutterModuleProvider = flutterModuleProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.requisitesFragmentProvider = requisitesFragmentProvider;
        this.navigationHelperProvider = navigationHelperProvider;
        this.actionsProvider = actionsProvider;
        this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    }

    @Override
    public void injectMembers(NewPaymentByRequisitesFragment instance) {
        injectReviewManager(instance, reviewManagerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectFlutterModule(instance, flutterModuleProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectRequisitesFragment(instance, requisitesFragmentProvider.get());
        injectNavigationHelper(instance, navigationHelperProvider.get());
        injectActions(instance, actionsProvider.get());
        injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    }

    public static void injectReviewManager(NewPaymentByRequisitesFragment instance, ReviewManager reviewManager) {
        instance.reviewManager = reviewManager;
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
