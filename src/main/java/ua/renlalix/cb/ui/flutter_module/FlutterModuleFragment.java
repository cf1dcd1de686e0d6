/*
 * Hosts a Flutter screen on a cached engine and answers the module's channel calls with native
 * screens, dialogs and setting changes. newInstance stores the launch intent, module name, menu id
 * and deep link in the arguments. onCreate installs a navigator on the shared ModuleChannelBridge
 * and asks the view model to open the module once. onViewCreated subscribes to the bridge's
 * request streams until the view goes away. Each request carries a MethodChannel.Result that is
 * answered later: target-fragment dialogs reply through pendingResult in onActivityResult, the
 * payments sign dialog through a fragment result listener, and other flows through static holders
 * on ModuleChannelBridge.
 */
package ua.renlalix.cb.ui.flutter_module;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import ru.terrakok.cicerone.Screen;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import io.flutter.embedding.android.DrawableSplashScreen;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.plugin.common.MethodChannel;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.smartid.closeaccount.SmartIdCloseAccountDialog;
import app.config.CookieStore;
import documents.DocumentsDialog;
import app.payment.model.AgentFocus;
import app.payment.model.IntentKeys;
import app.payment.model.PaymentInternalType;
import app.payment.model.ExchangeDocument;
import app.navigation2.ProfileAccountRouter;
import app.network.NetworkConfig;
import app.dialog.PeriodCallback;
import app.dialog.PeriodSelectionCallback;
import app.flutter.CloseAccountArgs;
import app.flutter.ElectronicDocumentsArgs;
import app.flutter.PaymentRevokeArgs;
import app.flutter.PaymentSignArgs;
import app.flutter.PendingCallArgs;
import app.flutter.PeriodArgs;
import ui.smartidrevoke.SmartIdPaymentRevokeDialog;
import zenlelin.ZenleLinPacketsDialog;
import app.screens3.BiometricsScreen;
import app.screens3.DeviceInfoScreen;
import app.screens3.FingerprintScreen;
import app.screens3.NewPaymentByBudgetDocumentScreen;
import app.screens3.RateAppScreen;
import theme.ThemeColors;
import theme.ThemeDarkBlue;
import theme.ThemeDarkGreen;
import theme.ThemeLight;
import theme.ThemeLightGreen;
import theme.ThemeManager;

import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.ui.create_invoice_details.CreateInvoiceDetailsScreen;
import ua.renlalix.cb.ui.flutter_module.arguments.TaxServiceRequestArguments;
import ua.renlalix.cb.ui.get_invoice_payment.InvoicePaymentProgressScreen;
import ua.renlalix.cb.ui.home.HomeViewModel;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsFragment;
import ua.renlalix.cb.ui.search_invoice_agent_fragment.SearchInvoiceAgentsRequest;
import ua.renlalix.cb.ui.search_invoice_agent_fragment.SearchInvoiceAgentsScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_tax_service_request.dialogs.SmartIdTaxServiceRequestDialog;
import ua.renlalix.cb.utils.rest.models.CloseAccountDocumentSignedData;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsSignedData;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsTaxServiceRequestSignedData;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentRevokeSignedData;
import ua.renlalix.cb.utils.rest.models.QuariViaSignData;

public class FlutterModuleFragment extends FlutterFragment implements HasAndroidInjector {

    public static final String CLASS_NAME = FlutterModuleFragment.class.getCanonicalName();

    /**
     * These are package-visible so FlutterModuleFragmentMembersInjector can assign them. All of
     * them are injected in onAttach before super.onAttach, so every later lifecycle method can
     * read them.
     */
    DispatchingAndroidInjector<Object> injector;
    ViewModelProvider.Factory viewModelFactory;
    ProfileAccountRouter router;
    PeriodCallback periodSource;
    PeriodSelectionCallback periodDispatcher;
    ModuleChannelBridge moduleController;
    CookieStore cookieStore;
    ThemeManager themeManager;
    private FlutterModuleViewModel viewModel;
    /**
     * This one is scoped to the activity rather than to this fragment, so the bottom-bar and
     * language changes made here reach every holder of the same HomeViewModel.
     */
    private HomeViewModel homeViewModel;

    /**
     * Holds the Result of the latest target-fragment dialog. Every show*Dialog method except
     * showPaymentsSignDialog overwrites it before showing. onActivityResult sets it back to null
     * after replying.
     */
    private MethodChannel.Result pendingResult;
    /**
     * Holds the view-scoped subscriptions from onViewCreated. onDestroyView uses clear, not
     * dispose, so the same container can take the next view's subscriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept so that onDestroy can hand this exact instance to clearNavigator.
     */
    private ModuleChannelBridge.ModuleNavigator moduleListener;

    /**
     * Builds a fragment bound to the engine cached under module_engine and then writes the launch
     * data into the arguments bundle that the builder already set. requireArguments would throw
     * without that bundle.
     */
    public static FlutterModuleFragment newInstance(
            Intent intent,
            String moduleName,
            int menuItemId,
            String deepLink) {
        // The cast holds because the builder instantiates the class it is given.
        FlutterModuleFragment fragment = (FlutterModuleFragment) new FlutterFragment.CachedEngineFragmentBuilder(
                        FlutterModuleFragment.class,
                        "module_engine")
                .shouldAttachEngineToActivity(true)
                .shouldAutomaticallyHandleOnBackPressed(true)
                .renderMode(RenderMode.surface)
                .build();
        fragment.requireArguments().putParcelable("key_intent", intent);
        fragment.requireArguments().putString("key_module_name", moduleName);
        fragment.requireArguments().putInt("key_menu_id", menuItemId);
        // The deep link is stored under key_payload, and onCreate reads it back from that key.
        fragment.requireArguments().putString("key_payload", deepLink);
        return fragment;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public SplashScreen provideSplashScreen() {
        // The splash is a plain color taken from the current theme's background, so themeManager
        // must already be injected when Flutter asks for it.
        return new DrawableSplashScreen(new ColorDrawable(themeManager.getCurrentTheme().getBackgroundColor()));
    }


    /**
     * A payment with any non-empty struct code, category or type counts as a budget payment: it is
     * retagged BUDGET_STRUCT and routed to the result screen. Every other payment goes to the
     * success screen. For example, a payment whose only filled struct field is its category still
     * takes the budget route.
     */
    public void openPayment(Payment payment, PaymentSourceEntity paymentSource) {
        if (!TextUtils.isEmpty(payment.getStructCode()) || !TextUtils.isEmpty(payment.getStructCategory()) || !TextUtils.isEmpty(payment.getStructType())) {
            payment.setInternalType(PaymentInternalType.BUDGET_STRUCT);
            router.showPaymentResult(moduleController.getCurrentCompany(), payment, paymentSource);
        } else {
            router.showPaymentSuccess(moduleController.getCurrentCompany(), payment, paymentSource);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The engine's plugins get every result (the contact picker's among them).
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one every setTargetFragment dialog here uses. RESULT_OK reports
        // true; any other code (a failed sign, the error screen's cancel) reports false, and
        // pendingResult is answered once. A dialog closed by back press sends no result here.
        if (requestCode == 1) {
            if (pendingResult != null) {
                pendingResult.success(resultCode == Activity.RESULT_OK);
                pendingResult = null;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle method of this fragment reads them.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(FlutterModuleViewModel.class);
        homeViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(HomeViewModel.class);

        // The navigator turns direct channel calls into router commands, cookie updates and
        // setting changes. It captures this fragment, which is why onDestroy detaches it.
        moduleListener = new ModuleChannelBridge.ModuleNavigator() {
            @Override
            public void showSignDialog(MethodChannel.Result result, String documentId, Map<String, String> form, String cookie) {
                FlutterModuleFragment.this.showQuariViaDialog(result, documentId, form, cookie);
            }

            @Override
            public void enableBiometrics(MethodChannel.Result result) {
                router.executeCommand(new BiometricsScreen(result));
            }

            @Override
            public void createBudgetPayment(String documentId, Payment payment, String cookie, MethodChannel.Result pendingResult) {
                // The docs cookie and the parked Result are both set before the payment-form
                // command runs, so they are in place when that screen opens.
                setDocsCookie(cookie);
                ModuleChannelBridge.pendingDocumentResult.set(pendingResult);
                requestPaymentForm(documentId, payment);
            }

            @Override
            public void getDeviceInfo(MethodChannel.Result result) {
                router.executeCommand(new DeviceInfoScreen(result));
            }

            @Override
            public void checkAccessToBiometrics(MethodChannel.Result result) {
                router.executeCommand(new FingerprintScreen(result));
            }

            @Override
            public void createElectronicDocument(String cookie, MethodChannel.Result pendingResult) {
                setDocsCookie(cookie);
                // The create, copy and edit variants differ only in their action and documentId.
                // Create passes null because it has no source document.
                router.executeCommand(new CreateInvoiceDetailsScreen(viewModel.getUserEntity(), InvoiceDetailsDestinationAction.CREATE, pendingResult, null));
            }

            @Override
            public void copyElectronicDocument(String documentId, String cookie, MethodChannel.Result pendingResult) {
                setDocsCookie(cookie);
                router.executeCommand(new CreateInvoiceDetailsScreen(viewModel.getUserEntity(), InvoiceDetailsDestinationAction.COPY, pendingResult, documentId));
            }

            @Override
            public void editElectronicDocument(String documentId, String cookie, MethodChannel.Result pendingResult) {
                setDocsCookie(cookie);
                router.executeCommand(new CreateInvoiceDetailsScreen(viewModel.getUserEntity(), InvoiceDetailsDestinationAction.EDIT, pendingResult, documentId));
            }

            @Override
            public void createPaymentByRequisites(Payment payment, PaymentSourceEntity paymentSource, MethodChannel.Result pendingResult) {
                // ForwardingResult passes each success, error or notImplemented call straight
                // through to pendingResult.
                ModuleChannelBridge.pendingReferenceResult.set(new ForwardingResult<>(pendingResult));
                openPayment(payment, paymentSource);
            }

            @Override
            public void openAppReviewDialog(MethodChannel.Result result) {
                router.executeCommand(new RateAppScreen(result));
            }

            @Override
            public void changeTheme(MethodChannel.Result result, String theme) {
                ThemeColors themeColors = createTheme(theme);
                // The theme is saved before recreate so that the recreated activity starts with
                // it. The channel reply is sent right after the recreate request.
                themeManager.setTheme(themeColors);
                requireActivity().recreate();
                result.success(true);
            }

            @Override
            public void createPaymentByInvoice(String accountId, String cookie, MethodChannel.Result pendingResult) {
                setDocsCookie(cookie);
                // The Result is parked in pendingSignResult before the invoice payment screen
                // starts, so it is stored by the time that flow runs.
                ModuleChannelBridge.pendingSignResult.set(pendingResult);
                requestInvoicePayment(accountId);
            }

            @Override
            public void changeLanguage(MethodChannel.Result result, String language) {
                homeViewModel.setLanguage(language);
                result.success(true);
            }

            @Override
            public void openDetailsScreen() {
                homeViewModel.setShowBottomBar(false);
                // The flag is written into the arguments bundle, so it stays with the fragment's
                // saved arguments across recreation.
                requireArguments().putBoolean("key_fullscreen", true);
            }

            @Override
            public void closeDetailsScreen() {
                homeViewModel.setShowBottomBar(true);
                requireArguments().putBoolean("key_fullscreen", false);
            }

            @Override
            public void showSideMenu() {

            }

        };
        // The navigator is set on every creation, including after a state restore, while the
        // module itself is opened only on first creation below.
        moduleController.setNavigator(moduleListener);

        String moduleId = requireArguments().getString("key_module_name");
        String deepLink = requireArguments().getString("key_payload");
        Intent localIntent = requireArguments().getParcelable("key_intent");

        // Open the module only on first creation, not after state restore
        if (savedInstanceState == null) {
            viewModel.tryOpenModule(moduleId, deepLink, localIntent);
        }
    }

    /**
     * Reverses OpenModuleParams.themeName. The three known names pick their theme, and any other
     * string, null included, falls back to ThemeLight; for example, "dark_blue" gives
     * ThemeDarkBlue and "blue" gives ThemeLight.
     */
    private ThemeColors createTheme(String theme) {
        if (Objects.equals(theme, "dark_green")) {
            return new ThemeDarkGreen(getContext());
        } else if (Objects.equals(theme, "dark_blue")) {
            return new ThemeDarkBlue(getContext());
        } else if (Objects.equals(theme, "light_green")) {
            return new ThemeLightGreen(getContext());
        } else {
            return new ThemeLight(getContext());
        }
    }

    /**
     * Nothing happens when the fragment is detached or when a dialog is already found under this
     * tag. A repeated request is dropped that way, and its Result gets no reply here.
     */
    private void showCloseAccountDialog(MethodChannel.Result pendingCall, CloseAccountDocumentSignedData signedData) {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG + ":close_account_doc") == null) {
                this.pendingResult = pendingCall;
                SmartIdCloseAccountDialog.Builder builder = new SmartIdCloseAccountDialog.Builder();
                SmartIdCloseAccountDialog dialog = builder
                        .setSignedData(signedData)
                        .build();
                // Request code 1 routes the dialog's outcome to onActivityResult, which then
                // answers pendingResult.
                dialog.setTargetFragment(this, 1);
                dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG + ":close_account_doc");
            }
        }
    }

    private void showDocsDialog(MethodChannel.Result pendingCall, List<ElectronicDocumentsSignedData> signedData) {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG + ":docs") == null) {
                this.pendingResult = pendingCall;
                DocumentsDialog.Builder builder = new DocumentsDialog.Builder();
                DocumentsDialog dialog = builder
                        .setSignedData(new ArrayList<>(signedData))
                        .build();
                dialog.setTargetFragment(this, 1);
                dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG + ":docs");
            }
        }
    }


    private void showPaymentRevokeDialog(MethodChannel.Result pendingCall, PaymentRevokeSignedData signedData) {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG + ":payment_revoke_doc") == null) {
                this.pendingResult = pendingCall;
                SmartIdPaymentRevokeDialog.Builder builder = new SmartIdPaymentRevokeDialog.Builder();
                SmartIdPaymentRevokeDialog dialog = builder
                        .setSignedData(signedData)
                        .build();
                dialog.setTargetFragment(this, 1);
                dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG + ":payment_revoke_doc");
            }
        }
    }

    /**
     * Unlike the other dialogs, this one is shown in the child fragment manager and replies
     * through a fragment result listener under the same request key. It leaves pendingResult
     * untouched; onSignResult receives the Result captured in the lambda.
     */
    private void showPaymentsSignDialog(MethodChannel.Result pendingCall, List<Payment> payments, PaymentSourceEntity paymentSourceEntity, boolean availableSignWithoutSending, String fastPayment) {
        final var requestKey = SmartIdSignDialog.TAG + ":payments_sign";
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(requestKey) == null) {
                // Registered with this fragment as lifecycle owner, so results are delivered only
                // while the fragment is at least started, and the listener is dropped when the
                // fragment is destroyed.
                getChildFragmentManager().setFragmentResultListener(
                        requestKey,
                        this,
                        (key, bundle) -> FlutterModuleFragment.this.onSignResult(requestKey, pendingCall, key, bundle));
                new SmartIdSignDialog.ArgsBuilder<>()
                        .setRequestKey(requestKey)
                        .setSignedData(new ArrayList<>(payments))
                        .setStamp(false)
                        .setAvailableSignWithoutSendingForTwoSignLevelCompanies(availableSignWithoutSending)
                        .setPaymentSourceEntity(paymentSourceEntity)
                        .setFastPayment(fastPayment)
                        .build()
                        .show(getChildFragmentManager(), requestKey);
            }
        }
    }

    private void showQuariViaDialog(MethodChannel.Result pendingCall, String documentId, Map<String, String> form, String cookie) {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG) == null) {
                this.pendingResult = pendingCall;

                // requireNonNull throws NullPointerException when no sp_base_url is configured,
                // and URI.create throws IllegalArgumentException on a malformed URL. Either way,
                // no dialog opens, although pendingResult has already been replaced.
                URI spUri = URI.create(Objects.requireNonNull(NetworkConfig.baseUrls.get("sp_base_url")));

                // The cookie is stored before the dialog is built, so it is present once the
                // dialog starts.
                cookieStore.setCookie(spUri, "WRM_PROXY_COOKIE", cookie);

                QuariViaSignData signData = new QuariViaSignData(documentId, form);
                ZenleLinPacketsDialog dialog = new ZenleLinPacketsDialog.Builder()
                        .setSignedData(signData)
                        .build();
                dialog.setTargetFragment(this, 1);
                dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
            }
        }
    }

    private void showTaxServiceRequestDialog(MethodChannel.Result pendingCall, ElectronicDocumentsTaxServiceRequestSignedData signedData) {
        final var requestKey = SmartIdSignDialog.TAG + ":tax_service_request";
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(requestKey) == null) {
                // Replies follow the same route as the close-account dialog: request code 1 into
                // onActivityResult through pendingResult.
                this.pendingResult = pendingCall;
                final var dialog = new SmartIdTaxServiceRequestDialog.Builder()
                        .setSignedData(signedData)
                        .build();
                dialog.setTargetFragment(this, 1);
                dialog.show(getParentFragmentManager(), requestKey);
            }
        }
    }

    private void setDocsCookie(String cookie) {
        // The cookie is stored as UK for the docs_base_url address. requireNonNull throws when
        // that key is missing, and URI.create throws on a malformed URL.
        URI docsUri = URI.create(Objects.requireNonNull(NetworkConfig.baseUrls.get("docs_base_url")));
        cookieStore.setCookie(docsUri, "UK", cookie);
    }

    private void requestInvoicePayment(String invoiceId) {
        router.executeCommand(new InvoicePaymentProgressScreen(invoiceId));
    }

    private void requestPaymentForm(String documentId, Payment payment) {
        router.executeCommand(new NewPaymentByBudgetDocumentScreen(moduleController.getCurrentCompany(), payment, documentId));
    }

    @Override
    public void onDestroy() {
        // Detaches its own navigator from the bridge so later channel calls do not reach a destroyed
        // fragment; a newer fragment's navigator, set in its onCreate before this runs, stays.
        moduleController.clearNavigator(moduleListener);
        moduleListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only the view-scoped subscriptions end here; the navigator stays on the bridge until
        // onDestroy.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mode is reapplied on every resume, so the window resizes for the keyboard whenever
        // this fragment comes back to the front.
        requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each stream is observed on the main thread, and every handler then
        // touches fragments.
        addDisposable(periodSource.periods().observeOn(AndroidSchedulers.mainThread()).subscribe(this::applyPeriod));

        addDisposable(moduleController.getTaxServiceRequests().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleTaxServiceRequest));

        addDisposable(moduleController.getInvoiceAgentSearchRequests().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleSearchAgents));

        addDisposable(moduleController.getElectronicDocumentSignRequests().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleDocsSign));

        addDisposable(moduleController.getCloseAccountSignRequests().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleCloseAccountSign));

        addDisposable(moduleController.getPaymentRevokeSignRequests().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handlePaymentRevokeSign));

        addDisposable(moduleController.getPaymentsSignRequests().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handlePaymentsSign));

        // For calendar requests the Result is parked in pendingCalendarResult, and the chosen
        // period goes to periodDispatcher.
        addDisposable(moduleController.getCalendarRequests().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handlePeriodChange));

        // The listener sits on the activity's fragment manager, not the child one, and is tied to
        // this fragment's lifecycle.
        requireActivity().getSupportFragmentManager().setFragmentResultListener(SearchAgentsFragment.REQUEST_KEY, this, this::onSearchAgentResult);

        // Observed with the view's lifecycle owner, so route events stop reaching navigateRoute
        // once the view is destroyed.
        viewModel.getOpenNewRootChaiLiveEvent().observe(getViewLifecycleOwner(), this::navigateRoute);
    }

    private void applyPeriod(PeriodEntity periodEntity) throws Exception {
        // Each period emitted by periodSource is pushed to the module through the bridge.
        moduleController.changePeriod(periodEntity);
    }

    private void handleTaxServiceRequest(TaxServiceRequestArguments arguments) throws Exception {
        // The docs cookie is set first. The dialog then signs a request built from the EDRPOU and
        // the year in the arguments.
        setDocsCookie(arguments.getDocsCookie());
        ElectronicDocumentsTaxServiceRequestSignedData signedData = new ElectronicDocumentsTaxServiceRequestSignedData(arguments.getEdrpou(), arguments.getYear());
        showTaxServiceRequestDialog(arguments.getResult(), signedData);
    }

    private void handleSearchAgents(PendingCallArgs arguments) throws Exception {
        // The Result is parked before the field check, so it stays stored even when the
        // signed-data value is none of edrpou, name or account and no screen opens.
        // onSearchAgentResult takes it with getAndSet(null), so it is answered at most once.
        ModuleChannelBridge.pendingInvoiceResult.set(arguments.getResult());
        AgentFocus focus = null;
        if ("edrpou".equals(arguments.getSignedData())) {
            focus = AgentFocus.EDRPOU;

        } else if ("name".equals(arguments.getSignedData())) {
            focus = AgentFocus.NAME;

        } else if ("account".equals(arguments.getSignedData())) {
            focus = AgentFocus.ACCOUNT;
        }
        if (focus != null) {
            // The prefilled agent is built from the account number, document id and operation id,
            // with its last two strings empty.
            SearchInvoiceAgentsRequest request = new SearchInvoiceAgentsRequest(
                    focus,
                    new AgentEntity(arguments.getAccountNumber(), arguments.getDocumentId(), arguments.getOperationId(), "", ""),
                    arguments.getSuccess()
            );
            router.executeCommand(new SearchInvoiceAgentsScreen(request));
        }
    }

    private void handleDocsSign(ElectronicDocumentsArgs arguments) throws Exception {
        // For documents, getSignature supplies the cookie value.
        setDocsCookie(arguments.getSignature());
        showDocsDialog(arguments.getResult(), arguments.getDocuments());
    }

    private void handleCloseAccountSign(CloseAccountArgs arguments) throws Exception {
        showCloseAccountDialog(arguments.getResult(), arguments.getSignedData());
    }

    private void handlePaymentRevokeSign(PaymentRevokeArgs arguments) throws Exception {
        showPaymentRevokeDialog(arguments.getResult(), arguments.getSignedData());
    }

    private void handlePaymentsSign(PaymentSignArgs arguments) throws Exception {
        showPaymentsSignDialog(arguments.getResult(), arguments.getPayments(), arguments.getSource(), arguments.isSigned(), arguments.getComment());
    }

    private void handlePeriodChange(PeriodArgs args) throws Exception {
        PeriodEntity from = args.getFrom();
        PeriodEntity to = args.getTo();
        boolean isFull = args.isFull();
        ModuleChannelBridge.pendingCalendarResult.set(args.getResult());
        // from is passed whole, but only the start and end of to are used. A null to throws here
        // after the Result has already been parked.
        periodDispatcher.onPeriodSelected(new PeriodSelectionCallback.PeriodResult(from, to.getStart(), to.getEnd(), isFull));
    }

    /**
     * When the bundle holds both keys, a picked agent wins over typed text. An agent is answered
     * with an AgentResultMap, and text with a map holding only search_text. Either way, the parked
     * Result is taken with getAndSet(null), so a second delivery finds null and sends nothing.
     */
    private void onSearchAgentResult(String resultKey, Bundle bundle) {
        if (bundle.containsKey(SearchAgentsFragment.RESULT_AGENT_KEY)) {
            AgentEntity agent = (AgentEntity) bundle.getSerializable(SearchAgentsFragment.RESULT_AGENT_KEY);
            if (agent != null) {
                MethodChannel.Result result = ModuleChannelBridge.pendingInvoiceResult.getAndSet(null);
                if (result != null) {
                    result.success(new AgentResultMap(this, agent));
                }
            }
        } else if (bundle.containsKey(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY)) {
            String search = (String) bundle.getSerializable(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY);
            if (search != null) {
                MethodChannel.Result pendingResult = ModuleChannelBridge.pendingInvoiceResult.getAndSet(null);
                if (pendingResult != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("search_text", search);
                    pendingResult.success(data);
                }

            }
        }
    }

    private void navigateRoute(Screen command) {
        // Delivered while the fragment manager is still starting this fragment: navigate after it.
        requireView().post(() -> router.replaceCommands(command));
    }

    private void onSignResult(String requestKey, MethodChannel.Result pendingCall, String resultKey, Bundle bundle) {
        // The listener is cleared first, so each registration answers its pendingCall once. Any
        // code other than the four below leaves pendingCall unanswered.
        getChildFragmentManager().clearFragmentResultListener(requestKey);
        var resultMap = new HashMap<String, Object>();

        int resultCode = bundle.getInt(SmartIdSignDialog.RESULT_CODE);

        switch (resultCode) {
            // signed
            case 3200:
                IntentKeys intentKeys = bundle.getParcelable(IntentKeys.CLASS_NAME);
                // A ref is sent only when exactly one document came back. With none, or with two
                // or more, the reply carries just success true.
                if (intentKeys != null && intentKeys.getDocuments().size() == 1) {
                    // The cast expects that single document to be an ExchangeDocument.
                    resultMap.put("ref", ((ExchangeDocument) intentKeys.getDocuments().get(0)).getRef());
                }
                resultMap.put("success", true);
                pendingCall.success(resultMap);
                break;
            // not signed
            case 3210:
                resultMap.put("success", false);
                pendingCall.success(resultMap);
                break;
            // sign timed out
            case 3211:
                // Timeouts and common errors reach Flutter as errors with no message or details,
                // unlike the two success replies above.
                pendingCall.error("smartIDSignTimeOut", null, null);
                break;
            // common error
            case 3208:
                pendingCall.error("smartIDCommonError", null, null);
                break;
        }
    }
}
