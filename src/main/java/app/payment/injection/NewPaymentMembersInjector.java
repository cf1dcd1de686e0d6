/*
 * Sets the eight dependencies of NewPaymentByRequisitesFragment by assigning its fields directly.
 * The constructor stores one javax.inject Provider per field. injectMembers calls get() on each
 * provider at injection time and passes the value to the matching static inject method, in a fixed
 * order from the review manager to the view model factory. Each static method writes exactly one
 * field and can also be called on its own to set a single dependency.
 */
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
 * Writes the fragment's fields directly, so those fields must stay non-private and visible from
 * this package.
 */
public final class NewPaymentMembersInjector implements MembersInjector<NewPaymentByRequisitesFragment> {
    private final Provider<ReviewManager> reviewManagerProvider;
    private final Provider<SessionData> flagsProvider;
    private final Provider<ModuleChannelBridge> flutterModuleProvider;
    private final Provider<NewPaymentViewModelFactory> byRequisitesViewModelFactoryProvider;
    private final Provider<PaymentActionsProvider> buttonsProviderProvider;
    private final Provider<ProfileAccountRouter> navigatorProvider;
    private final Provider<ThemeManager> themeProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Providers are held rather than values, so nothing is fetched until injectMembers runs, and
     * each injection asks the providers again.
     */
    public NewPaymentMembersInjector(Provider<ReviewManager> reviewManagerProvider, Provider<SessionData> flagsProvider, Provider<ModuleChannelBridge> flutterModuleProvider, Provider<NewPaymentViewModelFactory> byRequisitesViewModelFactoryProvider, Provider<PaymentActionsProvider> buttonsProviderProvider, Provider<ProfileAccountRouter> navigatorProvider, Provider<ThemeManager> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.reviewManagerProvider = reviewManagerProvider;
        this.flagsProvider = flagsProvider;
        this.flutterModuleProvider = flutterModuleProvider;
        this.byRequisitesViewModelFactoryProvider = byRequisitesViewModelFactoryProvider;
        this.buttonsProviderProvider = buttonsProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.themeProvider = themeProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(NewPaymentByRequisitesFragment instance) {
        // Each provider's get() runs just before its field is assigned. If a provider throws, the
        // fields set earlier keep their values and the later ones stay unset.
        injectReviewManager(instance, reviewManagerProvider.get());
        injectFlags(instance, flagsProvider.get());
        injectFlutterModule(instance, flutterModuleProvider.get());
        injectByRequisitesViewModelFactory(instance, byRequisitesViewModelFactoryProvider.get());
        injectButtonsProvider(instance, buttonsProviderProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectTheme(instance, themeProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Plain assignment with no null check, so a null argument is stored as it is.
     */
    public static void injectReviewManager(NewPaymentByRequisitesFragment instance, ReviewManager reviewManager) {
        instance.reviewManager = reviewManager;
    }

    public static void injectFlags(NewPaymentByRequisitesFragment instance, SessionData flags) {
        instance.flags = flags;
    }

    public static void injectFlutterModule(NewPaymentByRequisitesFragment instance, ModuleChannelBridge flutterModule) {
        instance.flutterModule = flutterModule;
    }

    public static void injectByRequisitesViewModelFactory(NewPaymentByRequisitesFragment instance, NewPaymentViewModelFactory byRequisitesViewModelFactory) {
        // This factory is typed to the payment screen. It is stored separately from the generic
        // ViewModelProvider.Factory set by injectViewModelFactory.
        instance.byRequisitesViewModelFactory = byRequisitesViewModelFactory;
    }

    public static void injectButtonsProvider(NewPaymentByRequisitesFragment instance, PaymentActionsProvider buttonsProvider) {
        instance.buttonsProvider = buttonsProvider;
    }

    public static void injectNavigator(NewPaymentByRequisitesFragment instance, ProfileAccountRouter navigator) {
        instance.navigator = navigator;
    }

    public static void injectTheme(NewPaymentByRequisitesFragment instance, ThemeManager theme) {
        instance.theme = theme;
    }

    /**
     * Stores the generic ViewModelProvider.Factory, which is distinct from the
     * NewPaymentViewModelFactory field.
     */
    public static void injectViewModelFactory(NewPaymentByRequisitesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
