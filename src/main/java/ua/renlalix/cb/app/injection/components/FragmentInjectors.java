package ua.renlalix.cb.app.injection.components;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.account.dialog.AccountSourceDialog;
import app.account.dialog.AccountSourceDialogInjector;
import app.accountselect.AccountSelectDialog;
import app.accounttypes.AccountTypeDialogFragment;
import app.accounttypes.AccountTypeDialogFragmentInjector;
import app.badges.BadgesFragment;
import app.cards.picker.CardPickerDialog;
import app.cards.picker.CardPickerMembersInjector;
import app.common.actions.SelectDialog;
import app.common.actions.SelectDialogMembersInjector;
import app.di.DepositsFragment;
import app.dialog2.InputDialogFragment;
import app.feedback.dialog.FeedbackReasonDialog;
import app.feedback.ui.FeedbackContainerFragment;
import app.injection.BridgeActivityComponent;
import app.injection.SessionServiceComponent;
import app.melsatra.filter.OperationFilterDialog;
import app.messagedialog.MessageDialog;
import app.messagedialog.MessageDialog_MembersInjector;
import app.settings2.SettingsFragment;
import app.settings2.SettingsFragmentMembersInjector;
import belvitia.BelviTiaDialog;
import belvitia.BelviTiaDialogInjector;
import carddialog.CardActionsDialog;
import carddialog.CardActionsDialogInjector;
import cardpayment2.CardPaymentDialog;
import cardpayment2.CardPaymentDialogMembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import deposit.DepositCreateFragment;
import deposit.select.DepositSelectDialog;
import deposit.select.DepositSelectDialogMembersInjector;
import dialogs.CardLimitsDialog;
import dialogs.CardLimitsDialog_MembersInjector;
import fragments.tm.TmFragment;
import fragments.tm.TmFragmentInjector;
import garnotia.ValviVelReceiptFragment;
import io.ProfileAccountFragment;
import io.ProfileAccountFragment_MembersInjector;
import jalvotor.JalvoTorFragment;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import javax.inject.Provider;
import notification.settings.NotificationSettingsFragment;
import notification.settings.NotificationSettingsFragmentInjector;
import qrcode.scanner.QrCodeScannerFragment;
import requisites.RequisitesFragment;
import templates.TemplatesFragment;
import ua.renlalix.cb.app.services.SessionService;
import ua.renlalix.cb.app.services.SessionServiceMembersInjector;
import ua.renlalix.cb.bridge.BridgeActivity;
import ua.renlalix.cb.bridge.BridgeActivityMembersInjector;
import ua.renlalix.cb.core.android.BaseDialogFragment_MembersInjector;
import ua.renlalix.cb.core.android.BaseFragment_MembersInjector;
import ua.renlalix.cb.presentation.core.dialogs.ConfirmationDialog;
import ua.renlalix.cb.presentation.core.dialogs.ConfirmationDialog_MembersInjector;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog_MembersInjector;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialogMembersInjector;
import ua.renlalix.cb.presentation.di.AppViewModelFactory;
import ua.renlalix.cb.ui.auth.AuthBaseComponent;
import ua.renlalix.cb.ui.auth.AuthIvrComponent;
import ua.renlalix.cb.ui.auth.AuthOtpComponent;
import ua.renlalix.cb.ui.auth.AuthPhonesComponent;
import ua.renlalix.cb.ui.auth.AuthSenderComponent;
import ua.renlalix.cb.ui.auth.ivr.AuthIVRFragment;
import ua.renlalix.cb.ui.auth.ivr.AuthIVRFragment_MembersInjector;
import ua.renlalix.cb.ui.auth.ivr.AuthIVRViewModel;
import ua.renlalix.cb.ui.auth.ivr.AuthIVRViewModel_Factory;
import ua.renlalix.cb.ui.auth.otp.AuthOTPFragment;
import ua.renlalix.cb.ui.auth.otp.AuthOTPFragment_MembersInjector;
import ua.renlalix.cb.ui.auth.otp.AuthOTPViewModel;
import ua.renlalix.cb.ui.auth.otp.AuthOTPViewModel_Factory;
import ua.renlalix.cb.ui.auth.p24confirm.P24AuthConfirmViewModel;
import ua.renlalix.cb.ui.auth.p24confirm.P24AuthConfirmViewModel_Factory;
import ua.renlalix.cb.ui.auth.phones.AuthPhonesFragment;
import ua.renlalix.cb.ui.auth.sender.AuthSenderFragment;
import ua.renlalix.cb.ui.auth.sender.AuthSenderFragment_MembersInjector;
import ua.renlalix.cb.ui.auth.sender.AuthSenderViewModel;
import ua.renlalix.cb.ui.auth.sender.AuthSenderViewModel_Factory;
import ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderFragment;
import ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderFragmentMembersInjector;
import ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderViewModel;
import ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderViewModel_Factory;
import ua.renlalix.cb.ui.deposits_root.DepositsRootFragment;
import ua.renlalix.cb.ui.deposits_root.DepositsRootFragment_MembersInjector;
import ua.renlalix.cb.ui.deposits_root.DepositsRootSubcomponent;
import ua.renlalix.cb.ui.deposits_root.DepositsRootViewModel;
import ua.renlalix.cb.ui.deposits_root.DepositsRootViewModel_Factory;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesFragment;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesFragmentInjector;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesSubcomponent;
import ua.renlalix.cb.ui.google_maps.fragments.GoogleMapsFragment;
import ua.renlalix.cb.ui.google_maps.fragments.GoogleMapsFragment_MembersInjector;
import ua.renlalix.cb.ui.home.AccountSelectDialogInjector;
import ua.renlalix.cb.ui.home.AccountSourceInjector;
import ua.renlalix.cb.ui.home.AccountTypeDialogSubcomponent;
import ua.renlalix.cb.ui.home.BelviTiaInjector;
import ua.renlalix.cb.ui.home.CardActionsSubcomponent;
import ua.renlalix.cb.ui.home.CardLimitsDialogInjector;
import ua.renlalix.cb.ui.home.CardPaymentInjector;
import ua.renlalix.cb.ui.home.CardPickerDialogInjector;
import ua.renlalix.cb.ui.home.CashOrderFragmentInjector;
import ua.renlalix.cb.ui.home.ConfirmationDialogSubcomponent;
import ua.renlalix.cb.ui.home.DepositCreateFragmentInjector;
import ua.renlalix.cb.ui.home.DepositSelectInjector;
import ua.renlalix.cb.ui.home.DepositsRootFragmentInjector;
import ua.renlalix.cb.ui.home.DialogFragmentInjector;
import ua.renlalix.cb.ui.home.DialogSubcomponent;
import ua.renlalix.cb.ui.home.FeedbackInjector;
import ua.renlalix.cb.ui.home.FeedbackReasonDialogInjector;
import ua.renlalix.cb.ui.home.FragmentInjector;
import ua.renlalix.cb.ui.home.GoogleMapsFragmentInjector;
import ua.renlalix.cb.ui.home.InputDialogFragmentInjector;
import ua.renlalix.cb.ui.home.InterfaceSettingsSubcomponent;
import ua.renlalix.cb.ui.home.JalvoTorFragmentInjector;
import ua.renlalix.cb.ui.home.MessageDialogSubcomponent;
import ua.renlalix.cb.ui.home.NotificationSettingsSubcomponent;
import ua.renlalix.cb.ui.home.OperationFilterSubcomponent;
import ua.renlalix.cb.ui.home.P24AuthConfirmSubcomponent;
import ua.renlalix.cb.ui.home.PaymentRevokeSubcomponent;
import ua.renlalix.cb.ui.home.ProfileAccountSubcomponent;
import ua.renlalix.cb.ui.home.QrCodeScannerSubcomponent;
import ua.renlalix.cb.ui.home.ReportingSettingsInjector;
import ua.renlalix.cb.ui.home.RequisitesFragmentInjector;
import ua.renlalix.cb.ui.home.SearchAgentsSubcomponent;
import ua.renlalix.cb.ui.home.SearchInvoiceAgentsSubcomponent;
import ua.renlalix.cb.ui.home.SecuritySettingsInjector;
import ua.renlalix.cb.ui.home.SelectDialogInjector;
import ua.renlalix.cb.ui.home.SettingsFragmentInjector;
import ua.renlalix.cb.ui.home.SettingsSubcomponent;
import ua.renlalix.cb.ui.home.TariffPlanFragmentInjector;
import ua.renlalix.cb.ui.home.TransactionFragmentInjector;
import ua.renlalix.cb.ui.home.ValviVelReceiptFragmentInjector;
import ua.renlalix.cb.ui.home.ZenveRelSubcomponent;
import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsFragment;
import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsFragmentMembersInjector;
import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsViewModel;
import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsViewModel_Factory;
import ua.renlalix.cb.ui.payment_revoke.PaymentRevokeFragment;
import ua.renlalix.cb.ui.payment_revoke.PaymentRevokeFragment_MembersInjector;
import ua.renlalix.cb.ui.payment_revoke.PaymentRevokeViewModel;
import ua.renlalix.cb.ui.payment_revoke.PaymentRevokeViewModel_Factory;
import ua.renlalix.cb.ui.profile_account.ProfileAccountViewModel;
import ua.renlalix.cb.ui.profile_account.ProfileAccountViewModel_Factory;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsFragment;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsFragment_MembersInjector;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsViewModel;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsViewModel_Factory;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsFragment;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsFragment_MembersInjector;
import ua.renlalix.cb.ui.search_invoice_agent_fragment.SearchInvoiceAgentsFragment;
import ua.renlalix.cb.ui.search_invoice_agent_fragment.SearchInvoiceAgentsFragment_MembersInjector;
import ua.renlalix.cb.ui.security_settings.SecuritySettingsFragment;
import ua.renlalix.cb.ui.settings.SettingsViewModel;
import ua.renlalix.cb.ui.settings.SettingsViewModel_Factory;
import ua.renlalix.cb.ui.tariff_plan.TariffPlanFragment;
import ua.renlalix.cb.utils.rest.models.Payment;
import ui.p24confirm.P24AuthConfirmFragment;
import ui.p24confirm.P24AuthConfirmFragmentInjector;
import zenverel.ZenveRelDialog;

/**
 * The fragment and dialog injectors of the activities' child injector: each builds the fragment's
 * view models from their factories and fills its fields through the static inject methods, with
 * every value read from the AppComponent.
 */
final class FragmentInjectors {
    private FragmentInjectors() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories, AppComponent appComponent,
                     ViewModelProvider.Factory parentFactory,
                     Function<ViewModelProvider.Factory, DispatchingAndroidInjector<Object>> childInjector) {
        // AccountSourceDialog
        factories.put(AccountSourceDialog.class, () -> (AccountSourceInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            AccountSourceDialogInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // AccountSelectDialog
        factories.put(AccountSelectDialog.class, () -> (AccountSelectDialogInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            app.accountselect.AccountSelectDialogInjector.injectTmBinding(instance, component(appComponent.getFinanceFilters()));
            app.accountselect.AccountSelectDialogInjector.injectViewModelFactory(instance, viewModelFactory);
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // AccountTypeDialogFragment
        factories.put(AccountTypeDialogFragment.class, () -> (AccountTypeDialogSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            AccountTypeDialogFragmentInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            AccountTypeDialogFragmentInjector.injectPermissions(instance, component(appComponent.getFinanceTransfers()));
            BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // BadgesFragment
        factories.put(BadgesFragment.class, () -> (FragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // CardPickerDialog
        factories.put(CardPickerDialog.class, () -> (CardPickerDialogInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            CardPickerMembersInjector.injectRouter(instance, component(appComponent.getFinanceFilters()));
            CardPickerMembersInjector.injectViewModelFactory(instance, viewModelFactory);
            app.accountselect.AccountSelectDialogInjector.injectTmBinding(instance, component(appComponent.getFinanceFilters()));
            app.accountselect.AccountSelectDialogInjector.injectViewModelFactory(instance, viewModelFactory);
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // SelectDialog
        factories.put(SelectDialog.class, () -> (SelectDialogInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            SelectDialogMembersInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // DepositsFragment
        factories.put(DepositsFragment.class, () -> (DepositsRootSubcomponent.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // InputDialogFragment
        factories.put(InputDialogFragment.class, () -> (InputDialogFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            app.dialog2.InputDialogFragmentInjector.injectPresenter(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // FeedbackReasonDialog
        factories.put(FeedbackReasonDialog.class, () -> (FeedbackReasonDialogInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // FeedbackContainerFragment
        factories.put(FeedbackContainerFragment.class, () -> (FeedbackInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // OperationFilterDialog
        factories.put(OperationFilterDialog.class, () -> (OperationFilterSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // MessageDialog
        factories.put(MessageDialog.class, () -> (MessageDialogSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            MessageDialog_MembersInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // SettingsFragment
        factories.put(SettingsFragment.class, () -> (SettingsSubcomponent.Factory) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(SettingsViewModel.class, (Provider) SettingsViewModel_Factory.create(appComponent::getFinanceHistory, appComponent::getFinanceTransfers, appComponent::provideApi, appComponent::getClientRatings, appComponent::getFinanceSettings, appComponent::getLoginRepository, appComponent::getFinanceCards, appComponent::getPushTokenManager, appComponent::getClientOffers, appComponent::getFlutterBridge, appComponent::getFlutterModule, appComponent::getDocumentOperations, appComponent::getSessionClient));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            SettingsFragmentMembersInjector.injectAnalytics(instance, component(appComponent.getSessionClient()));
            SettingsFragmentMembersInjector.injectFlutterRouter(instance, component(appComponent.getFinanceCards()));
            SettingsFragmentMembersInjector.injectNavigator(instance, component(appComponent.getFinanceTransfers()));
            SettingsFragmentMembersInjector.injectFlutterModule(instance, component(appComponent.getFlutterModule()));
            SettingsFragmentMembersInjector.injectRouter(instance, component(appComponent.provideApi()));
            SettingsFragmentMembersInjector.injectFopRouter(instance, component(appComponent.getCreditRequestReports()));
            SettingsFragmentMembersInjector.injectActions(instance, component(appComponent.getFinanceFilters()));
            SettingsFragmentMembersInjector.injectSignatureRouter(instance, component(appComponent.getFinanceLimits()));
            SettingsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory);
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // BelviTiaDialog
        factories.put(BelviTiaDialog.class, () -> (BelviTiaInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BelviTiaDialogInjector.injectFuelFormatter(instance, component(appComponent.getCreditRequestAgents()));
            BelviTiaDialogInjector.injectTheme(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // CardActionsDialog
        factories.put(CardActionsDialog.class, () -> (CardActionsSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            CardActionsDialogInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // CardPaymentDialog
        factories.put(CardPaymentDialog.class, () -> (CardPaymentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            CardPaymentDialogMembersInjector.injectFormatter(instance, component(appComponent.getCreditRequestAgents()));
            CardPaymentDialogMembersInjector.injectPresenter(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // DepositCreateFragment
        factories.put(DepositCreateFragment.class, () -> (DepositCreateFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // DepositSelectDialog
        factories.put(DepositSelectDialog.class, () -> (DepositSelectInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            DepositSelectDialogMembersInjector.injectTypeFormatter(instance, component(appComponent.getCreditRequestBranches()));
            DepositSelectDialogMembersInjector.injectThemeManager(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // CardLimitsDialog
        factories.put(CardLimitsDialog.class, () -> (CardLimitsDialogInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            CardLimitsDialog_MembersInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // dialogs.MessageDialog
        factories.put(dialogs.MessageDialog.class, () -> (DialogSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            dialogs.MessageDialog_MembersInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // fragments.settings.SettingsFragment
        factories.put(fragments.settings.SettingsFragment.class, () -> (SettingsFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            fragments.settings.SettingsFragmentInjector.injectTextModel(instance, component(appComponent.getFinanceCards()));
            fragments.settings.SettingsFragmentInjector.injectViewModel(instance, component(appComponent.getFinanceTransfers()));
            fragments.settings.SettingsFragmentInjector.injectInfoProvider(instance, component(appComponent.getFinanceStatements()));
            fragments.settings.SettingsFragmentInjector.injectEventBus(instance, component(appComponent.provideApi()));
            fragments.settings.SettingsFragmentInjector.injectTm(instance, component(appComponent.getFinanceFilters()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // TmFragment
        factories.put(TmFragment.class, () -> (AuthBaseComponent.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            TmFragmentInjector.injectTm(instance, component(appComponent.getFinanceFilters()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // ValviVelReceiptFragment
        factories.put(ValviVelReceiptFragment.class, () -> (ValviVelReceiptFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // ProfileAccountFragment
        factories.put(ProfileAccountFragment.class, () -> (ProfileAccountSubcomponent.Factory) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(ProfileAccountViewModel.class, (Provider) ProfileAccountViewModel_Factory.create(appComponent::getClientRatings, appComponent::provideApi, appComponent::getContext));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            ProfileAccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory);
            ProfileAccountFragment_MembersInjector.injectRouter(instance, component(appComponent.provideApi()));
            ProfileAccountFragment_MembersInjector.injectTitleManager(instance, component(appComponent.getFinanceFilters()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // JalvoTorFragment
        factories.put(JalvoTorFragment.class, () -> (JalvoTorFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // NotificationSettingsFragment
        factories.put(NotificationSettingsFragment.class, () -> (NotificationSettingsSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            NotificationSettingsFragmentInjector.injectAnalytics(instance, component(appComponent.getSessionClient()));
            NotificationSettingsFragmentInjector.injectSettings(instance, component(appComponent.getFinanceTransfers()));
            NotificationSettingsFragmentInjector.injectPushSettings(instance, component(appComponent.getPushTokenManager()));
            NotificationSettingsFragmentInjector.injectRouter(instance, component(appComponent.provideApi()));
            NotificationSettingsFragmentInjector.injectPresenter(instance, component(appComponent.getFinanceFilters()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // QrCodeScannerFragment
        factories.put(QrCodeScannerFragment.class, () -> (QrCodeScannerSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // RequisitesFragment
        factories.put(RequisitesFragment.class, () -> (RequisitesFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // TemplatesFragment
        factories.put(TemplatesFragment.class, () -> (TransactionFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // SessionService
        factories.put(SessionService.class, () -> (SessionServiceComponent.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            SessionServiceMembersInjector.injectSessionSettings(instance, component(appComponent.getFinanceTransfers()));
            SessionServiceMembersInjector.injectSessionStore(instance, component(appComponent.getClientOffers()));
            SessionServiceMembersInjector.injectStringResolver(instance, component(appComponent.getResourceProvider()));
            ModuleRootServiceMembersInjector.injectMembers(instance, childInjector.apply(viewModelFactory));
        });
        // BridgeActivity
        factories.put(BridgeActivity.class, () -> (BridgeActivityComponent.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BridgeActivityMembersInjector.injectSessionSettings(instance, component(appComponent.getFinanceTransfers()));
            BridgeActivityMembersInjector.injectDispatchingInjector(instance, childInjector.apply(viewModelFactory));
            BridgeActivityMembersInjector.injectFlutterBridge(instance, component(appComponent.getFlutterBridge()));
        });
        // ConfirmationDialog
        factories.put(ConfirmationDialog.class, () -> (ConfirmationDialogSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            ConfirmationDialog_MembersInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // PeriodPickerDialog
        factories.put(PeriodPickerDialog.class, () -> (DialogFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            PeriodPickerDialogMembersInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // AuthIVRFragment
        factories.put(AuthIVRFragment.class, () -> (AuthIvrComponent.Builder) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(AuthIVRViewModel.class, (Provider) AuthIVRViewModel_Factory.create(appComponent::provideLimits, appComponent::getLoginRepository, appComponent::getAuthConfirmSource));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            AuthIVRFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory);
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // AuthOTPFragment
        factories.put(AuthOTPFragment.class, () -> (AuthOtpComponent.Builder) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(AuthOTPViewModel.class, (Provider) AuthOTPViewModel_Factory.create(appComponent::provideLimits, appComponent::getLoginRepository, appComponent::getAuthConfirmSource));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            AuthOTPFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory);
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // AuthPhonesFragment
        factories.put(AuthPhonesFragment.class, () -> (AuthPhonesComponent.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // AuthSenderFragment
        factories.put(AuthSenderFragment.class, () -> (AuthSenderComponent.Builder) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(AuthSenderViewModel.class, (Provider) AuthSenderViewModel_Factory.create(appComponent::provideLimits, appComponent::getLoginRepository, appComponent::getAuthConfirmSource));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            AuthSenderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory);
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // CorporateCardCashOrderFragment
        factories.put(CorporateCardCashOrderFragment.class, () -> (CashOrderFragmentInjector.Builder) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(CorporateCardCashOrderViewModel.class, (Provider) CorporateCardCashOrderViewModel_Factory.create(appComponent::provideApi, appComponent::getClientContacts, appComponent::getClientDocuments, appComponent::getCreditRequestAgents));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            CorporateCardCashOrderFragmentMembersInjector.injectTm(instance, component(appComponent.getFinanceFilters()));
            CorporateCardCashOrderFragmentMembersInjector.injectErrorHandler(instance, component(appComponent.provideApi()));
            CorporateCardCashOrderFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory);
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // DepositsRootFragment
        factories.put(DepositsRootFragment.class, () -> (DepositsRootFragmentInjector.Builder) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(DepositsRootViewModel.class, (Provider) DepositsRootViewModel_Factory.create(appComponent::provideTransfers, appComponent::getFlutterModule));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            DepositsRootFragment_MembersInjector.injectNavigatorHolder(instance, component(appComponent.provideCurrencies()));
            DepositsRootFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory);
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // ExchangeRatesFragment
        factories.put(ExchangeRatesFragment.class, () -> (ExchangeRatesSubcomponent.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            ExchangeRatesFragmentInjector.injectViewModelFactory(instance, viewModelFactory);
            ExchangeRatesFragmentInjector.injectThemeManager(instance, component(appComponent.getFinanceFilters()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // GoogleMapsFragment
        factories.put(GoogleMapsFragment.class, () -> (GoogleMapsFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            GoogleMapsFragment_MembersInjector.injectPreferences(instance, component(appComponent.getFinanceTransfers()));
            GoogleMapsFragment_MembersInjector.injectErrorDisplay(instance, component(appComponent.provideApi()));
            GoogleMapsFragment_MembersInjector.injectViewModel(instance, component(appComponent.getFinanceFilters()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // InterfaceSettingsFragment
        factories.put(InterfaceSettingsFragment.class, () -> (InterfaceSettingsSubcomponent.Factory) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(InterfaceSettingsViewModel.class, (Provider) InterfaceSettingsViewModel_Factory.create(appComponent::getContext, appComponent::getBankApi, appComponent::getFinanceTransfers, appComponent::getSessionClient, appComponent::getFinanceFilters, appComponent::getResourceProvider, appComponent::getFlutterBridge));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            InterfaceSettingsFragmentMembersInjector.injectThemeManager(instance, component(appComponent.getFinanceFilters()));
            InterfaceSettingsFragmentMembersInjector.injectRouter(instance, component(appComponent.provideApi()));
            InterfaceSettingsFragmentMembersInjector.injectConfig(instance, component(appComponent.getFinanceTransfers()));
            InterfaceSettingsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory);
            InterfaceSettingsFragmentMembersInjector.injectLanguageApplier(instance, component(appComponent.getResourceProvider()));
            InterfaceSettingsFragmentMembersInjector.injectFlutterModule(instance, component(appComponent.getFlutterModule()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // PaymentRevokeFragment
        factories.put(PaymentRevokeFragment.class, () -> (PaymentRevokeSubcomponent.Factory) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(PaymentRevokeViewModel.class, (Provider) PaymentRevokeViewModel_Factory.create(appComponent::getFinanceHistory, appComponent::getBankApi, Payment::new));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            PaymentRevokeFragment_MembersInjector.injectTm(instance, component(appComponent.getFinanceFilters()));
            PaymentRevokeFragment_MembersInjector.injectRouter(instance, component(appComponent.provideApi()));
            PaymentRevokeFragment_MembersInjector.injectNavigator(instance, component(appComponent.getFlutterModule()));
            PaymentRevokeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory);
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // ValviVelSettingsFragment
        factories.put(ValviVelSettingsFragment.class, () -> (ReportingSettingsInjector.Builder) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(ValviVelSettingsViewModel.class, (Provider) ValviVelSettingsViewModel_Factory.create(appComponent::provideApi, appComponent::getClientTariffs));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            ValviVelSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory);
            ValviVelSettingsFragment_MembersInjector.injectRouter(instance, component(appComponent.provideApi()));
            ValviVelSettingsFragment_MembersInjector.injectErrorMessageProvider(instance, component(appComponent.getCreditRequestDocs()));
            ValviVelSettingsFragment_MembersInjector.injectQrCodeEncoder(instance, component(appComponent.getAgreementTerms()));
            ValviVelSettingsFragment_MembersInjector.injectTrackingManager(instance, component(appComponent.getFinanceFilters()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // SearchAgentsFragment
        factories.put(SearchAgentsFragment.class, () -> (SearchAgentsSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            SearchAgentsFragment_MembersInjector.injectConfig(instance, component(appComponent.getFinanceTransfers()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // SearchInvoiceAgentsFragment
        factories.put(SearchInvoiceAgentsFragment.class, () -> (SearchInvoiceAgentsSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            SearchInvoiceAgentsFragment_MembersInjector.injectConfig(instance, component(appComponent.getFinanceTransfers()));
            SearchAgentsFragment_MembersInjector.injectConfig(instance, component(appComponent.getFinanceTransfers()));
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // SecuritySettingsFragment
        factories.put(SecuritySettingsFragment.class, () -> (SecuritySettingsInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // TariffPlanFragment
        factories.put(TariffPlanFragment.class, () -> (TariffPlanFragmentInjector.Builder) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // P24AuthConfirmFragment
        factories.put(P24AuthConfirmFragment.class, () -> (P24AuthConfirmSubcomponent.Factory) fragment -> instance -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(P24AuthConfirmViewModel.class, (Provider) P24AuthConfirmViewModel_Factory.create(appComponent::getLoginRepository, appComponent::provideApi, appComponent::getFinanceTransfers));
            ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
            P24AuthConfirmFragmentInjector.injectSettings(instance, component(appComponent.getFinanceTransfers()));
            P24AuthConfirmFragmentInjector.injectDeviceServices(instance, component(appComponent.getFinanceStatements()));
            P24AuthConfirmFragmentInjector.injectAppNavigator(instance, component(appComponent.provideApi()));
            P24AuthConfirmFragmentInjector.injectTheme(instance, component(appComponent.getFinanceFilters()));
            P24AuthConfirmFragmentInjector.injectViewModelFactory(instance, viewModelFactory);
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
        // ZenveRelDialog
        factories.put(ZenveRelDialog.class, () -> (ZenveRelSubcomponent.Factory) fragment -> instance -> {
            ViewModelProvider.Factory viewModelFactory = parentFactory;
            InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        });
    }

    private static <T> T component(T value) {
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
    }
}
