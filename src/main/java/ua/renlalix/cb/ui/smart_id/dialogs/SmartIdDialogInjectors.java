/*
 * Registers, under each Smart ID dialog class, a provider of an injector factory that builds that
 * dialog's dependency graph by hand from AppComponent getters. Every registration goes through the
 * inject overloads. The shorter ones fill in default sign, success-sign and retry-dismiss
 * handlers. The longest builds a one-entry view model map, an AppViewModelFactory over it, the
 * child injector, the biometric strategies and the view state mapper, and writes them all into the
 * dialog. The reporting dialogs then write a second mapper through ReportStates. Nothing is
 * cached: each injection creates its own modules and providers.
 */
package ua.renlalix.cb.ui.smart_id.dialogs;

import documents.DocumentsDialog;
import smartidcompany.SmartIdCompanyDialog;
import ua.renlalix.cb.ui.smart_id_edo_sign.SmartIdElectronicDocumentsViewModel;
import ua.renlalix.cb.ui.smart_id_edo_sign.SmartIdElectronicDocumentsViewModel_Factory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.inject.Provider;

import app.account.AccountStatementRepositoryFactory;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.errors.TemplateErrorMapperFactory;
import app.mapper.CompanyMapperFactory;
import app.mapper.RoleMapperFactory;
import app.mapper.SignLevelMapperFactory;
import app.mapper.SignLevelRoleMapperFactory;
import app.rest.mapping.SwiftRequisitesMapper;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import fea.FeaAnalytics;
import network.api.FeaApi;
import repository.PaymentService;
import signing.SmartIdSigningApi;
import ui.smartidrevoke.SmartIdPaymentRevokeDialog;
import app.smartid.closeaccount.SmartIdCloseAccountDialog;
import ua.renlalix.cb.ui.smart_id_close_account_sign.SmartIdCloseAccountDocViewModel;
import ua.renlalix.cb.ui.smart_id_close_account_sign.SmartIdCloseAccountDocViewModel_Factory;
import ua.renlalix.cb.ui.smart_id_salary_packets.ZenleLinPacketsViewModel;
import ua.renlalix.cb.ui.smart_id_salary_packets.ZenleLinPacketsViewModel_Factory;
import ua.renlalix.cb.ui.smart_id_tax_service_request.SmartIdTaxServiceRequestModule;
import ua.renlalix.cb.ui.smart_id_tax_service_request.SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignErrorHandlerFactory;
import ua.renlalix.cb.ui.smart_id_tax_service_request.SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignHandlerFactory;
import ua.renlalix.cb.ui.smart_id_tax_service_request.SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSuccessSignHandlerFactory;
import ua.renlalix.cb.ui.smart_id_tax_service_request.SmartIdTaxServiceRequestViewModel;
import ua.renlalix.cb.ui.smart_id_tax_service_request.SmartIdTaxServiceRequestViewModel_Factory;
import ua.renlalix.cb.ui.smart_id_tax_service_request.dialogs.SmartIdTaxServiceRequestDialog;
import zenlelin.ZenleLinPacketsDialog;
import app.smartid3.SmartIdDepositOrderFragment;
import ua.renlalix.cb.ui.smart_id_deposit_order.SmartIdDepositOrderViewModel;
import ua.renlalix.cb.ui.smart_id_deposit_order.SmartIdDepositOrderViewModel_Factory;
import app.sign.SignDocumentDialog;
import signing.SignDialogs;
import ua.renlalix.cb.ui.smart_id_add_corp_cards.CorporateEntityArgs;
import ua.renlalix.cb.ui.smart_id_add_corp_cards.CorporateEntityProvider_Factory;
import ua.renlalix.cb.ui.smart_id_add_corp_cards.SmartIdAddRaltaTiaViewModel;
import ua.renlalix.cb.ui.smart_id_add_corp_cards.SmartIdAddRaltaTiaViewModel_Factory;
import ua.renlalix.cb.ui.smart_id_terms_conditions_doc.SmartIdRaltaTiaSignTermsConditionsViewModel;
import ua.renlalix.cb.ui.smart_id_terms_conditions_doc.SmartIdRaltaTiaSignTermsConditionsViewModel_Factory;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog_MembersInjector;
import ua.renlalix.cb.presentation.di.AppViewModelFactory;
import ua.renlalix.cb.ui.home.HomeModule;
import ua.renlalix.cb.ui.home.HomeModule_ProvideCompanyEntityFactory;
import ua.renlalix.cb.ui.home.SmartIdSignDialogSubcomponent;
import ua.renlalix.cb.ui.smart_id.SmartIdModule;
import ua.renlalix.cb.ui.smart_id.SmartIdModule_ProvideDecryptStrategyFactory;
import ua.renlalix.cb.ui.smart_id.SmartIdModule_ProvideEncryptStrategyFactory;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel_Factory;
import ua.renlalix.cb.ui.smart_id_payment_revoke.PaymentRevokeModule;
import ua.renlalix.cb.ui.smart_id_payment_revoke.PaymentRevokeModule_ProvideViewStateHandlerFactory;
import ua.renlalix.cb.ui.smart_id_payment_revoke.SmartIdPaymentRevokeViewModel;
import ua.renlalix.cb.ui.smart_id_payment_revoke.SmartIdPaymentRevokeViewModel_Factory;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ConfirmSmsViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ConfirmViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.DismissOnRetryViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.DuplicatePaymentNumberErrorViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.GenerateErrorViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessGenerationViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.GenerateViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.LoadingViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.NeedUpdateProfileViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ProgressApproveViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.DuplicatePaymentErrorViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SmartIdViewStateMapper;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;
import app.smartid.eotax.SmartIdEoTaxUpdateDialog;
import smartid.SmartIdFragment;
import smartid.decrypt.SmartIdDecryptReceiptsDialog;
import ua.renlalix.cb.ui.home.SmartIdDecryptReceiptsSubcomponent;
import ua.renlalix.cb.ui.home.SmartIdEoTaxUpdateSubcomponent;
import ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideCompanyViewStateFactory;
import ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideSuccessViewStateFactory;
import ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideOperationIdFactory;
import ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideStateHandlerFactory;
import ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideViewStateFactory;
import ua.renlalix.cb.ui.smart_id_decrypt_receipts.SmartIdDecryptReceiptsModule;
import ua.renlalix.cb.ui.smart_id_decrypt_receipts.SmartIdDecryptReceiptsViewModel;
import ua.renlalix.cb.ui.smart_id_decrypt_receipts.SmartIdDecryptReceiptsViewModel_Factory;
import ua.renlalix.cb.ui.smart_id_eo_sign.OperationIdFactory;
import ua.renlalix.cb.ui.smart_id_eo_sign.SmartIdEoSignModule;
import ua.renlalix.cb.ui.smart_id_eo_sign.SmartIdValviVelViewModel;
import ua.renlalix.cb.ui.smart_id_eo_sign.SmartIdValviVelViewModel_Factory;
import ua.renlalix.cb.ui.smart_id_eo_tax_update.CompanyViewStateHandlerFactory;
import ua.renlalix.cb.ui.smart_id_eo_tax_update.ResourceViewStateHandlerFactory;
import ua.renlalix.cb.ui.smart_id_eo_tax_update.SmartIdEoTaxUpdateModule;
import ua.renlalix.cb.ui.smart_id_eo_tax_update.SmartIdValviVelTaxUpdateViewModel;
import ua.renlalix.cb.ui.smart_id_eo_tax_update.SmartIdValviVelTaxUpdateViewModel_Factory;
import ua.renlalix.cb.ui.smart_id_eo_tax_update.ViewStateHandlerFactory;

import app.smartid.invoice.SmartIdSignInvoiceDialog;
import ua.renlalix.cb.ui.smart_id_sign_invoice_payment.InvoiceDocumentData_Factory;
import ua.renlalix.cb.ui.smart_id_sign_invoice_payment.InvoiceDocumentModule;
import ua.renlalix.cb.ui.smart_id_sign_invoice_payment.SmartIdSignInvoicePaymentViewModel;
import ua.renlalix.cb.ui.smart_id_sign_invoice_payment.SmartIdSignInvoicePaymentViewModel_Factory;
import app.signing.SignPaymentByBudgetDialog;
import dagger.internal.InstanceFactory;
import ua.renlalix.cb.ui.home.HomeModule_ProvideCompanyFactory;
import ua.renlalix.cb.ui.smart_id_sign_payment_by_budget.BudgetDocumentData_Factory;
import ua.renlalix.cb.ui.smart_id_sign_payment_by_budget.BudgetDocumentModule;
import ua.renlalix.cb.ui.smart_id_sign_payment_by_budget.SmartIdSignPaymentByBudgetDocumentViewModel;
import ua.renlalix.cb.ui.smart_id_sign_payment_by_budget.SmartIdSignPaymentByBudgetDocumentViewModel_Factory;
import ua.renlalix.cb.ui.smart_id_sign_payment_by_budget.ViewStateHandler_Factory;
import ua.renlalix.cb.utils.rest.models.Company;
/**
 * The Smart ID sign dialogs' injectors for the activities' child injector: its view model signs
 * for the current company through the Smart ID service, every shared value read from the
 * AppComponent.
 */
public final class SmartIdDialogInjectors {
    /**
     * Only static members are used; no instance is ever created.
     */
    private SmartIdDialogInjectors() {
    }

    /**
     * Each put replaces any earlier entry under the same class. A stored provider creates a new
     * factory every time it is asked. The factory's argument is named fragment and the injector's
     * argument instance: only SignDocumentDialog and the budget dialog read fragment, and the rest
     * use instance. childInjector turns each dialog's own view model factory into that dialog's
     * Android injector.
     */
    public static void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories, AppComponent appComponent,
                            Function<ViewModelProvider.Factory, DispatchingAndroidInjector<Object>> childInjector) {
        // The plain sign dialog uses SmartIdViewModel_Factory::create, which fits the
        // eleven-provider shape as it is, and takes every default handler; SmartIdCompanyDialog is
        // registered the same way further down.
        factories.put(SmartIdSignDialog.class, () -> (SmartIdSignDialogSubcomponent.Factory) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdViewModel.class, SmartIdViewModel_Factory::create));
        // Six-argument overload: the module's view state handler takes the success-sign slot,
        // while the sign and retry-dismiss slots keep their defaults.
        factories.put(SmartIdPaymentRevokeDialog.class, () -> (AndroidInjector.Factory<SmartIdPaymentRevokeDialog>) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdPaymentRevokeViewModel.class, SmartIdPaymentRevokeViewModel_Factory::create,
                        PaymentRevokeModule_ProvideViewStateHandlerFactory.create(new PaymentRevokeModule())));
        // The ten shared providers are passed on in order, with the close-account client inserted
        // before the analytics provider; the order must match
        // SmartIdCloseAccountDocViewModel_Factory.create.
        factories.put(SmartIdCloseAccountDialog.class, () -> (AndroidInjector.Factory<SmartIdCloseAccountDialog>) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdCloseAccountDocViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                        SmartIdCloseAccountDocViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getCloseAccountClient, a)));
        // The tax service request's module gives its sign title, its success title and its error.
        factories.put(SmartIdTaxServiceRequestDialog.class, () -> (AndroidInjector.Factory<SmartIdTaxServiceRequestDialog>) fragment -> instance -> {
            // One module instance backs all three handler providers of this dialog.
            SmartIdTaxServiceRequestModule module = new SmartIdTaxServiceRequestModule();
            // The eight-argument overload replaces the sign, success-sign and last retry slots.
            // The sign handler gets its own company provider, and the error provider fills the
            // slot that the shorter overloads give to DismissOnRetryViewStateHandler.
            inject(instance, appComponent, childInjector, SmartIdTaxServiceRequestViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                    SmartIdTaxServiceRequestViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getElectronicDocumentsClient, a),
                    SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignHandlerFactory.create(module, appComponent::getAppContextProvider,
                            HomeModule_ProvideCompanyEntityFactory.create(new HomeModule(), appComponent::getFlutterModule)),
                    SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSuccessSignHandlerFactory.create(module),
                    SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignErrorHandlerFactory.create(module, appComponent::getAppContextProvider));
        });
        // Built like the close-account dialog, with the salary packets signing provider inserted
        // before analytics.
        factories.put(ZenleLinPacketsDialog.class, () -> (AndroidInjector.Factory<ZenleLinPacketsDialog>) fragment -> instance ->
                inject(instance, appComponent, childInjector, ZenleLinPacketsViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                        ZenleLinPacketsViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getSalaryPacketsSigning, a)));
        // misc: the company key dialog and electronic documents signing
        factories.put(SmartIdCompanyDialog.class, () -> (AndroidInjector.Factory<SmartIdCompanyDialog>) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdViewModel.class, SmartIdViewModel_Factory::create));
        // The same shape as the other electronic-documents dialogs: getElectronicDocumentsClient
        // sits between the device info provider and the analytics provider.
        factories.put(DocumentsDialog.class, () -> (AndroidInjector.Factory<DocumentsDialog>) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdElectronicDocumentsViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                        SmartIdElectronicDocumentsViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getElectronicDocumentsClient, a)));
        // feareporting: e-reporting signing (sign and send a report, tax-data update, receipt decryption)
        factories.put(SmartIdFragment.class, () -> (AndroidInjector.Factory<SmartIdFragment>) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdValviVelViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                        SmartIdValviVelViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getValviVelClient,
                                OperationIdFactory.create(new SmartIdEoSignModule(), () -> instance), a)));
        /** The sign title, error and success states that a reporting dialog's module gives in place of the shared ones. */
        interface ReportStates {
            /**
             * The four providers go into the mapper's sign, error, success and progress slots;
             * every other slot is built the same way as in the full inject.
             */
            void inject(SmartIdSignDialog instance, Provider<SignViewStateHandler> sign, Provider<ErrorViewStateHandler> error,
                        Provider<SuccessViewStateHandler> success, Provider<ProgressApproveViewStateHandler> progress);
        }
        // Builds a complete SmartIdViewStateMapper and writes it after the one inject already set,
        // so its mapper is the last one written to the dialog; keep the call after inject.
        // Compared with the default mapper, only slots three, four, seven and eight differ: error
        // goes in the fourth slot and success in the seventh.
        ReportStates reportStates = (instance, sign, error, success, progress) -> {
            // A new company provider on each call; GenerateViewStateHandler reads it only when its
            // own provider is called.
            Provider<CompanyEntity> company = HomeModule_ProvideCompanyEntityFactory.create(new HomeModule(), appComponent::getFlutterModule);
            SmartIdDialog_MembersInjector.injectViewStateHandlerMapper(instance, new SmartIdViewStateMapper(
                    LoadingViewStateHandler::new,
                    () -> new GenerateViewStateHandler(appComponent.getAppContextProvider(), company.get()),
                    sign, error, SuccessViewStateHandler2::new, SuccessGenerationViewStateHandler::new, success, progress,
                    () -> new DuplicatePaymentNumberErrorViewStateHandler(appComponent.getAppContextProvider()),
                    () -> new DuplicatePaymentErrorViewStateHandler(appComponent.getAppContextProvider()),
                    () -> new ConfirmSmsViewStateHandler(appComponent.getAppContextProvider(), appComponent.getThemeManager()),
                    () -> new GenerateErrorViewStateHandler(appComponent.getAppContextProvider()),
                    () -> new NeedUpdateProfileViewStateHandler(appComponent.getAppContextProvider()),
                    () -> new DismissOnRetryViewStateHandler(appComponent.getAppContextProvider()),
                    () -> new ConfirmViewStateHandler(appComponent.getAppContextProvider())));
        };
        // Injection runs in two steps: the shared inject first, then reportStates, whose mapper
        // follows the default one.
        factories.put(SmartIdEoTaxUpdateDialog.class, () -> (SmartIdEoTaxUpdateSubcomponent.Factory) fragment -> instance -> {
            // This module backs both the operation-id provider and the three state handlers, so
            // they all work from the same module.
            SmartIdEoTaxUpdateModule module = new SmartIdEoTaxUpdateModule();
            // The eo_tax_update OperationIdFactory is written out in full because the simple name
            // already belongs to the smart_id_eo_sign import. This view model takes the
            // operation-id provider after the analytics provider, and that provider is given the
            // dialog being injected.
            inject(instance, appComponent, childInjector, SmartIdValviVelTaxUpdateViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                    SmartIdValviVelTaxUpdateViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getValviVelClient, a,
                            ua.renlalix.cb.ui.smart_id_eo_tax_update.OperationIdFactory.create(module, () -> instance)));
            // Sign, error and success come from the module; the progress slot keeps a plain
            // ProgressApproveViewStateHandler, as in the default mapper.
            reportStates.inject(instance,
                    CompanyViewStateHandlerFactory.create(module, appComponent::getAppContextProvider, HomeModule_ProvideCompanyEntityFactory.create(new HomeModule(), appComponent::getFlutterModule)),
                    ViewStateHandlerFactory.create(module, appComponent::getAppContextProvider),
                    ResourceViewStateHandlerFactory.create(module, appComponent::getResourceProvider),
                    ProgressApproveViewStateHandler::new);
        });
        // The same two-step injection as the tax update dialog, with its own module and factories.
        factories.put(SmartIdDecryptReceiptsDialog.class, () -> (SmartIdDecryptReceiptsSubcomponent.Factory) fragment -> instance -> {
            SmartIdDecryptReceiptsModule module = new SmartIdDecryptReceiptsModule();
            // Here the operation-id provider goes before analytics; it is built from the module
            // and the dialog being injected.
            inject(instance, appComponent, childInjector, SmartIdDecryptReceiptsViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                    SmartIdDecryptReceiptsViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getValviVelClient,
                            ProvideOperationIdFactory.create(module, () -> instance), a));
            // Unlike the tax update dialog, even the progress slot is replaced here, by the
            // module's ProvideViewStateFactory.
            reportStates.inject(instance,
                    ProvideCompanyViewStateFactory.create(module, appComponent::getAppContextProvider, HomeModule_ProvideCompanyEntityFactory.create(new HomeModule(), appComponent::getFlutterModule)),
                    ProvideStateHandlerFactory.create(module, appComponent::getAppContextProvider),
                    ProvideSuccessViewStateFactory.create(module, appComponent::getResourceProvider),
                    ProvideViewStateFactory.create(module));
        });
        // depositscredits: signing a deposit order
        factories.put(SmartIdDepositOrderFragment.class, () -> (AndroidInjector.Factory<SmartIdDepositOrderFragment>) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdDepositOrderViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                        SmartIdDepositOrderViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getDepositsStorage, a)));
        // templates: invoice payment signing
        factories.put(SmartIdSignInvoiceDialog.class, () -> (AndroidInjector.Factory<SmartIdSignInvoiceDialog>) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdSignInvoicePaymentViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                        SmartIdSignInvoicePaymentViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getElectronicDocumentsClient,
                                InvoiceDocumentData_Factory.create(new InvoiceDocumentModule(), () -> instance), a)));
        // corporate cards
        factories.put(SignDialogs.class, () -> (AndroidInjector.Factory<SignDialogs>) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdRaltaTiaSignTermsConditionsViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                        SmartIdRaltaTiaSignTermsConditionsViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getMelsaTraStorage, a)));
        // The payments position gets appComponent::getBankApi directly in place of p, and the
        // corporate entity provider is given the factory's fragment argument rather than the
        // injected instance.
        factories.put(SignDocumentDialog.class, () -> (AndroidInjector.Factory<SignDocumentDialog>) fragment -> instance ->
                inject(instance, appComponent, childInjector, SmartIdAddRaltaTiaViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                        SmartIdAddRaltaTiaViewModel_Factory.create(r, res, appComponent::getBankApi, t, f, u, s, api, c, d, appComponent::getMelsaTraStorage, a,
                                CorporateEntityProvider_Factory.create(new CorporateEntityArgs(), () -> fragment))));
        // payments
        factories.put(SignPaymentByBudgetDialog.class, () -> (AndroidInjector.Factory<SignPaymentByBudgetDialog>) fragment -> instance -> {
            // One module is shared by the document data and the success handler;
            // BudgetDocumentData gets the factory's fragment argument through InstanceFactory.
            BudgetDocumentModule module = new BudgetDocumentModule();
            // A provider of the REST Company, separate from the CompanyEntity used elsewhere; only
            // this view model takes it, after the analytics provider.
            Provider<Company> company = HomeModule_ProvideCompanyFactory.create(new HomeModule(), appComponent::getFlutterModule);
            // The document's success goes back to the module that asked for the payment.
            inject(instance, appComponent, childInjector, SmartIdSignPaymentByBudgetDocumentViewModel.class, (r, res, p, t, f, u, s, api, c, d, a) ->
                    SmartIdSignPaymentByBudgetDocumentViewModel_Factory.create(r, res, p, t, f, u, s, api, c, d, appComponent::getElectronicDocumentsClient,
                            BudgetDocumentData_Factory.create(module, InstanceFactory.create(fragment)), a, company),
                    ViewStateHandler_Factory.create(module, appComponent::provideProfileAccountRouter, appComponent::getFlutterModule));
        });
    }

    /** The view model factories of the dialogs share the base view model's eleven dependencies. */
    private interface ViewModelFactory {
        /**
         * Callers pass these providers by position, in the order the lambdas name them r, res, p,
         * t, f, u, s, api, c, d, a. The wildcard return lets each dialog's factory return a
         * provider of its own SmartIdViewModel subclass, which the map below stores as a raw type.
         */
        Provider<? extends SmartIdViewModel> create(Provider<ProfileAccountRouter> router, Provider<ResourceProvider> resources,
                                                    Provider<PaymentService> payments, Provider<PaymentTemplatesRepository> templates,
                                                    Provider<FeaRepository> fea, Provider<UserSession> user,
                                                    Provider<SmartIdResources> smartIdResources, Provider<SmartIdSigningApi> signing,
                                                    Provider<CompanyEntity> company, Provider<DeviceInfo> deviceInfo,
                                                    Provider<SessionClient> analytics);
    }

    /**
     * The shortest overload keeps every default handler by passing SuccessViewStateHandler2::new
     * for the success-sign slot, the same handler ReportStates puts in slot five.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void inject(SmartIdSignDialog instance, AppComponent appComponent,
                               Function<ViewModelProvider.Factory, DispatchingAndroidInjector<Object>> childInjector,
                               Class<? extends SmartIdViewModel> viewModelClass, ViewModelFactory viewModelFactoryOfDialog) {
        inject(instance, appComponent, childInjector, viewModelClass, viewModelFactoryOfDialog, SuccessViewStateHandler2::new);
    }

    /**
     * Called directly by dialogs that change only the success-sign slot.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void inject(SmartIdSignDialog instance, AppComponent appComponent,
                               Function<ViewModelProvider.Factory, DispatchingAndroidInjector<Object>> childInjector,
                               Class<? extends SmartIdViewModel> viewModelClass, ViewModelFactory viewModelFactoryOfDialog,
                               Provider<SuccessViewStateHandler2> successSign) {
        // This company provider serves only the sign handler; the full overload builds its own.
        // Both are resolved through getFlutterModule only when called.
        Provider<CompanyEntity> company = HomeModule_ProvideCompanyEntityFactory.create(new HomeModule(), appComponent::getFlutterModule);
        // The retry-dismiss slot defaults to DismissOnRetryViewStateHandler, built with the app
        // context provider.
        inject(instance, appComponent, childInjector, viewModelClass, viewModelFactoryOfDialog,
                () -> new SignViewStateHandler(appComponent.getAppContextProvider(), company.get()), successSign,
                () -> new DismissOnRetryViewStateHandler(appComponent.getAppContextProvider()));
    }

    /**
     * Every other overload ends here, and it writes all of the dialog's SmartIdDialog fields, so a
     * new field in that dialog also needs a line here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void inject(SmartIdSignDialog instance, AppComponent appComponent,
                               Function<ViewModelProvider.Factory, DispatchingAndroidInjector<Object>> childInjector,
                               Class<? extends SmartIdViewModel> viewModelClass, ViewModelFactory viewModelFactoryOfDialog,
                               Provider<SignViewStateHandler> sign, Provider<SuccessViewStateHandler2> successSign,
                               Provider<DismissOnRetryViewStateHandler> signError) {
        Provider<CompanyEntity> company = HomeModule_ProvideCompanyEntityFactory.create(new HomeModule(), appComponent::getFlutterModule);
        // Holds only the dialog's own view model class, so the AppViewModelFactory built from it
        // knows no other view model.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        // The raw Provider cast lets a provider of a subclass sit under Provider<ViewModel>, and
        // the suppress annotations cover it. The payments provider casts the bank API to
        // PaymentService on every get, and every get of the fea provider builds a new
        // FeaRepository with new analytics and mapper objects.
        viewModels.put(viewModelClass, (Provider) viewModelFactoryOfDialog.create(appComponent::provideProfileAccountRouter,
                appComponent::getResourceProvider, () -> (PaymentService) appComponent.getBankApi(),
                AccountStatementRepositoryFactory.create(appComponent::getClientRetrofit, TemplateErrorMapperFactory.create(appComponent::getAppContextProvider, appComponent::provideErrorTransformers, appComponent::providePaymentErrorHandler), appComponent::getSessionClient, appComponent::getTokenStore, appComponent::getSessionData),
                () -> new FeaRepository(appComponent.getClientRetrofit().create(FeaApi.class), appComponent.getPaymentsApi(),
                        appComponent.getSessionClient(), appComponent.provideServerErrorTransformers(), appComponent.provideErrorTransformers(),
                        appComponent.getCookieStore(), new FeaAnalytics(appComponent.getSessionClient()),
                        appComponent.getDeviceInfo(), new SwiftRequisitesMapper()),
                appComponent::getUserSession, appComponent::getSmartIdResources, appComponent::getSmartIdSigningApi,
                company, appComponent::getDeviceInfo, appComponent::getSessionClient));
        // The same factory goes to the child injector and to the dialog's viewModelProvider field,
        // so both create the view model from the same one-entry map.
        ViewModelProvider.Factory viewModelFactory = new AppViewModelFactory(viewModels);
        // One SmartIdModule builds both biometric strategies, each created now, not lazily, from
        // the same four AppComponent values.
        SmartIdModule module = new SmartIdModule();
        // The caller's function turns this dialog's view model factory into the dialog's Android
        // injector.
        InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, childInjector.apply(viewModelFactory));
        SmartIdDialog_MembersInjector.injectBiometricDecryptStrategy(instance, SmartIdModule_ProvideDecryptStrategyFactory.provideDecryptStrategy(module,
                appComponent.getAppContextProvider(), appComponent.getSessionData(), appComponent.provideProfileAccountRouter(), appComponent.getResourceProvider()));
        SmartIdDialog_MembersInjector.injectBiometricEncryptStrategy(instance, SmartIdModule_ProvideEncryptStrategyFactory.provideEncryptStrategy(module,
                appComponent.getAppContextProvider(), appComponent.getSessionData(), appComponent.provideProfileAccountRouter(), appComponent.getResourceProvider()));
        // Both biometric pipelines are taken as they are from the AppComponent, so the dialog
        // works with whatever callbacks the component returns.
        SmartIdDialog_MembersInjector.injectBiometricDialogResultEventPipelines(instance, appComponent.getBiometricResultCallback());
        SmartIdDialog_MembersInjector.injectShowBiometricDialogEventPipelines(instance, appComponent.getBiometricDataCallback());
        // Builds the company mapper's factory chain from the sign-level, role and sign-level-role
        // factories and takes one mapper from it now.
        SmartIdDialog_MembersInjector.injectCompanyEntityMapper(instance, CompanyMapperFactory.create(SignLevelRoleMapperFactory.create(SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance()), SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance()).get());
        // Session data serves as the config here and as an argument to both biometric strategies
        // above.
        SmartIdDialog_MembersInjector.injectConfig(instance, appComponent.getSessionData());
        SmartIdDialog_MembersInjector.injectDeviceInfo(instance, appComponent.getDeviceInfo());
        // The root router is the same ProfileAccountRouter the view model receives through
        // provideProfileAccountRouter.
        SmartIdDialog_MembersInjector.injectRootRouter(instance, appComponent.provideProfileAccountRouter());
        SmartIdDialog_MembersInjector.injectSmartIdHelper(instance, appComponent.getSmartIdHelper());
        SmartIdDialog_MembersInjector.injectSmartIdResources(instance, appComponent.getSmartIdResources());
        SmartIdDialog_MembersInjector.injectThemeManager(instance, appComponent.getThemeManager());
        SmartIdDialog_MembersInjector.injectUserProfile(instance, appComponent.getUserSession());
        SmartIdDialog_MembersInjector.injectViewModelProvider(instance, viewModelFactory);
        // Fifteen handler providers, by position: loading, generate, sign, error, success-sign,
        // success-generation, success, progress-approve, duplicate number, duplicate payment, SMS
        // confirm, generate error, profile update, retry-dismiss and confirm. Each handler is
        // built only when its provider is called, so company.get() for the generate handler runs
        // at that point, not during injection.
        SmartIdDialog_MembersInjector.injectViewStateHandlerMapper(instance, new SmartIdViewStateMapper(
                LoadingViewStateHandler::new,
                () -> new GenerateViewStateHandler(appComponent.getAppContextProvider(), company.get()),
                sign,
                () -> new ErrorViewStateHandler(appComponent.getAppContextProvider()),
                successSign,
                SuccessGenerationViewStateHandler::new,
                () -> new SuccessViewStateHandler(appComponent.getResourceProvider()),
                ProgressApproveViewStateHandler::new,
                () -> new DuplicatePaymentNumberErrorViewStateHandler(appComponent.getAppContextProvider()),
                () -> new DuplicatePaymentErrorViewStateHandler(appComponent.getAppContextProvider()),
                () -> new ConfirmSmsViewStateHandler(appComponent.getAppContextProvider(), appComponent.getThemeManager()),
                () -> new GenerateErrorViewStateHandler(appComponent.getAppContextProvider()),
                () -> new NeedUpdateProfileViewStateHandler(appComponent.getAppContextProvider()),
                signError,
                () -> new ConfirmViewStateHandler(appComponent.getAppContextProvider())));
    }
}
