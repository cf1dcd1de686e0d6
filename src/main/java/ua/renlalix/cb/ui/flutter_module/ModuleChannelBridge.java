/*
 * Connects the native app to a Flutter engine. The engine runs its default Dart entrypoint, is
 * cached under "module_engine" and gets one method channel and two event channels. Dart calls land
 * in handleMethodCall, which hands each one to the attached ModuleNavigator, to a router screen
 * command, or to a publish subject whose argument object carries the call's Result to a native
 * observer. Native code pushes action maps back through the main event sink, and holds state and
 * deeplinks until Dart starts listening. The selected company is kept in memory, in the company
 * session and as saved JSON, and a module launch waits while no company is set.
 */
package ua.renlalix.cb.ui.flutter_module;

import android.widget.Toast;

import app.flutter.PendingCallArgs;
import app.flutter.PeriodArgs;
import app.flutter.CloseAccountArgs;
import app.flutter.ElectronicDocumentsArgs;
import app.flutter.PaymentRevokeArgs;
import app.flutter.PaymentSignArgs;

import app.core.InAppUpdateManager;
import app.core.PreferencesChannel;
import app.core.ReviewManager;

import app.config.RefreshCallback;
import app.config.AccountCache;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.SessionData;

import com.google.gson.Gson;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.Operation;
import app.analytics.SessionClient;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import app.context.AppContextProvider;
import io.flutter.embedding.engine.dart.DartExecutor;
import app.mapper.CompanyMapper;
import app.navigation2.ProfileAccountRouter;
import app.network.NetworkConfig;
import app.screens3.AuthScreen;
import app.screens3.UrlScreen;
import app.smartid.EndUserClient;
import app.bridge.CryptoChannelHandler;

import logging.Logger;
import subjects.SerializedPublishSubject;
import io.reactivex.Observable;
import theme.ThemeColors;
import theme.ThemeManager;
import theme.ThemeDarkBlue;
import theme.ThemeDarkGreen;
import theme.ThemeLightGreen;

import ru.terrakok.cicerone.Screen;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.data.network.mappers.PaymentSourceMapper;
import ua.renlalix.cb.data.network.response.PaymentSourceResponse;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.flutter_module.arguments.TaxServiceRequestArguments;
import ua.renlalix.cb.utils.rest.models.CloseAccountDocumentSignedData;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsSignedData;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentRevokeSignedData;

public class ModuleChannelBridge {

    /**
     * Each subject below carries one request from Dart together with its Result, so the native
     * observer that handles the request is also the one that answers the Flutter call.
     */
    private final SerializedPublishSubject<ElectronicDocumentsArgs> electronicDocumentSignRequests = SerializedPublishSubject.create();
    private final SerializedPublishSubject<CloseAccountArgs> closeAccountSignRequests = SerializedPublishSubject.create();
    private final SerializedPublishSubject<PaymentRevokeArgs> paymentRevokeSignRequests = SerializedPublishSubject.create();
    private final SerializedPublishSubject<PaymentSignArgs> paymentsSignRequests = SerializedPublishSubject.create();
    private final SerializedPublishSubject<TaxServiceRequestArguments> taxServiceRequests = SerializedPublishSubject.create();
    private final SerializedPublishSubject<PendingCallArgs> invoiceAgentSearchRequests = SerializedPublishSubject.create();
    private final SerializedPublishSubject<PeriodArgs> calendarRequests = SerializedPublishSubject.create();
    /**
     * Created once per bridge in the constructor; it is started and cached only if no engine is
     * cached under "module_engine" yet.
     */
    private final FlutterEngine flutterEngine;

    /**
     * Stays null until applyCompany runs; openModule checks this field to decide whether a launch
     * must wait.
     */
    private Company currentCompany;

    /**
     * Attached by the host screen through setNavigator; while it is null, handleMethodCall returns
     * at once and never touches the Result.
     */
    private ModuleNavigator navigator;

    private final ThemeManager themeProvider;
    private final RefreshCallback refreshCallback;
    private final AccountCache companyStorage;
    private final SessionClient analyticsTracker;
    private final PreferencesChannel sharedPreferences;
    private final ProfileAccountRouter router;
    private final CompanyMapper companyMapper;
    private final CompanySession companyEntityStore;
    private final CookieStore cookieStore;
    private final FlutterRequestMapper nativeModuleMapper;
    private final ReviewManager reviewManager;
    private final SessionData preferences;

    /**
     * Sink of the main event channel, set in its onListen; every native-to-Dart push checks it for
     * null before sending.
     */
    private EventChannel.EventSink eventSink;
    /**
     * Sink of the global event channel, used here only to send the initial theme when Dart
     * subscribes.
     */
    private EventChannel.EventSink themeSink;

    /**
     * Last state given to sendState while no sink was listening; it is replayed when Dart calls
     * "ready", and a newer state replaces an older one.
     */
    private OpenModuleParams pendingState;

    /**
     * Keeps the screen command built by openModule together with the company it was built for, so
     * both can be applied once Dart reports a company.
     */
    static final class PendingModuleLaunch {
        final Screen pendingCommand;
        final Company pendingCompany;

        public PendingModuleLaunch(Screen command, Company company) {
            this.pendingCommand = command;
            this.pendingCompany = company;
        }
    }
    /**
     * Set by openModule when no company is current, and consumed and cleared by the next
     * "change_company" call.
     */
    private PendingModuleLaunch pendingModule;
    /**
     * Deeplink map stored by openDeeplink while the sink is null; it is sent as soon as the main
     * event channel gets a listener.
     */
    private Map<String, Object> pendingDeeplinkParams;
    // Set after a theme or language change so that the next state push is dropped once.
    boolean skipNextUpdate;

    /**
     * The engine is created and registered before any channel is bound to its binary messenger,
     * and the preferences and crypto handlers are built on that same engine.
     */
    public ModuleChannelBridge(AppContextProvider contextProvider, ThemeManager themeProvider,
                               RefreshCallback refreshCallback, AccountCache companyStorage,
                               SessionClient analyticsTracker, ProfileAccountRouter router,
                               CompanyMapper companyMapper, CompanySession companyEntityStore,
                               CookieStore cookieStore, FlutterRequestMapper nativeModuleMapper,
                               ReviewManager reviewManager, SessionData preferences) {
        flutterEngine = new FlutterEngine(contextProvider.getContext());

        this.themeProvider = themeProvider;
        this.refreshCallback = refreshCallback;
        this.companyStorage = companyStorage;
        this.analyticsTracker = analyticsTracker;
        this.router = router;
        this.companyMapper = companyMapper;
        this.companyEntityStore = companyEntityStore;
        this.cookieStore = cookieStore;
        this.nativeModuleMapper = nativeModuleMapper;
        this.reviewManager = reviewManager;
        this.preferences = preferences;

        // Runs the default Dart entrypoint and caches the engine, but only when no engine is
        // cached under the key yet.
        ensureEngineRegistered();
        // The update manager it returns is not stored; it is only constructed with this engine and
        // the app context.
        createEngineBridge(contextProvider, flutterEngine);

        sharedPreferences = new PreferencesChannel(contextProvider.getContext(), flutterEngine);
        // Built on the same engine; the handler object is not kept in a field.
        new CryptoChannelHandler(flutterEngine, new EndUserClient(contextProvider, preferences));

        // Every Dart-to-native call handled in handleMethodCall arrives on this single channel
        // name.
        MethodChannel methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "privat24business_method_channel");

        methodChannel.setMethodCallHandler((call, result) -> {
            handleMethodCall(contextProvider, call, result);
        });

        // Global channel: on subscribe it sends one init map, for example {action: init, theme:
        // dark_blue} for a ThemeDarkBlue theme; a theme that is neither dark class is reported as
        // "light".
        new EventChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "privat24business_global_event_channel").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                themeSink = events;

                String themeName = themeProvider.getCurrentTheme() instanceof ThemeDarkGreen ? "dark_green"
                        : themeProvider.getCurrentTheme() instanceof ThemeDarkBlue ? "dark_blue" : "light";

                Map<String, String> data = new HashMap<>();
                data.put("action", "init");
                data.put("theme", themeName);

                themeSink.success(data);
            }

            @Override
            public void onCancel(Object arguments) {

            }
        });

        // Main channel: on subscribe it stores the sink and replays any deeplink that arrived
        // before Dart was listening.
        new EventChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "privat24business_event_channel").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                eventSink = events;
                if (pendingDeeplinkParams != null) {
                    events.success(pendingDeeplinkParams);
                }
            }

            @Override
            public void onCancel(Object arguments) {

            }
        });
    }

    /**
     * Maps the theme class to the name Dart expects; a theme that matches none of the three
     * classes, null included, falls back to "light".
     */
    private String themeName(ThemeColors t) {
        if (t instanceof ThemeDarkGreen) return "dark_green";
        if (t instanceof ThemeDarkBlue) return "dark_blue";
        if (t instanceof ThemeLightGreen) return "light_green";
        return "light";
    }

    /**
     * Static and independent of bridge state; builds the update manager from the Play Core factory
     * for the app context and the given engine.
     */
    static InAppUpdateManager createEngineBridge(AppContextProvider contextProvider, FlutterEngine flutterEngine) {
        return new InAppUpdateManager(AppUpdateManagerFactory.create(contextProvider.getContext()), flutterEngine, contextProvider.getContext());
    }

    /**
     * Reads category, action and label from a map argument and sends them through submitResult. A
     * non-map argument is ignored, a missing key becomes null, and a failed cast or tracker error
     * is logged instead of reaching the channel.
     */
    private void trackAnalyticsEvent(Object arguments) {
        if (arguments instanceof Map) {
            Map params = (Map) arguments;
            try {
                analyticsTracker.submitResult(new Operation(
                        (String) params.get("category"),
                        (String) params.get("action"),
                        (String) params.get("label")));
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Dates must use day-first dd.MM.yyyy in the US locale. The start and end keys are required: a
     * missing one becomes the text "null" through String.valueOf, which fails to parse. Min and
     * max are null when their keys are absent. The Result travels inside PeriodArgs, so the
     * calendar observer answers Dart.
     */
    private void showCalendar(Object arguments, MethodChannel.Result r) {
        Map<String, Object> map = (Map<String, Object>) arguments;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        Date start, end, min, max;
        boolean singleMode;
        try {
            start = dateFormat.parse(String.valueOf(map.get("start")));
            end = dateFormat.parse(String.valueOf(map.get("end")));
            min = map.containsKey("min") ? dateFormat.parse(String.valueOf(map.get("min"))) : null;
            max = map.containsKey("max") ? dateFormat.parse(String.valueOf(map.get("max"))) : null;
            // Only a Boolean TRUE turns on single mode; the string "true" or a missing key gives
            // false.
            singleMode = map.containsKey("singleMode") && Boolean.TRUE.equals(map.get("singleMode"));
            calendarRequests.onNext(new PeriodArgs(
                    new PeriodEntity(start, end),
                    new PeriodEntity(min, max),
                    singleMode, r));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the arguments the same way as trackAnalyticsEvent, but reports them through
     * notifyResult.
     */
    private void trackDefaultAnalyticsEvent(Object arguments) {
        if (arguments instanceof Map) {
            Map params = (Map) arguments;
            try {
                analyticsTracker.notifyResult(new Operation(
                        (String) params.get("category"),
                        (String) params.get("action"),
                        (String) params.get("label")));
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Dart is started before the engine is cached, so any later lookup by "module_engine" gets an
     * engine that is already running.
     */
    private void registerFlutterEngine() {

        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());

        FlutterEngineCache.getInstance().put("module_engine", flutterEngine);
    }

    public static final AtomicReference<MethodChannel.Result> pendingSignResult = new AtomicReference<>();
    public static final AtomicReference<MethodChannel.Result> pendingDocumentResult = new AtomicReference<>();
    public static final AtomicReference<ForwardingResult<String>> pendingReferenceResult = new AtomicReference<>();
    public static final AtomicReference<MethodChannel.Result> pendingInvoiceResult = new AtomicReference<>();
    /**
     * changePeriod takes this Result and clears it in one step, so a stored calendar call is
     * answered at most once.
     */
    public static final AtomicReference<MethodChannel.Result> pendingCalendarResult = new AtomicReference<>();

    /**
     * Dispatches on the method name by string equality, and a name with no branch gets no reply.
     * Branches that pass r to the navigator, a subject or a request object leave the answer to
     * that receiver; the other branches do not answer r here.
     */
    private void handleMethodCall(AppContextProvider contextProvider, MethodCall methodCall, MethodChannel.Result r) {
        if (navigator == null) {
            return;
        }

        if ("openDetailsScreen".equals(methodCall.method)) {
            navigator.openDetailsScreen();
        } else if ("closeDetailsScreen".equals(methodCall.method)) {
            navigator.closeDetailsScreen();
        } else if ("showSideMenu".equals(methodCall.method)) {
            navigator.showSideMenu();
        } else if ("showCalendar".equals(methodCall.method)) {
            showCalendar(methodCall.arguments, r);
        } else if ("showToast".equals(methodCall.method)) {
            Toast.makeText(contextProvider.getContext(), methodCall.arguments.toString(), Toast.LENGTH_SHORT).show();
        } else if ("ready".equals(methodCall.method)) {
            // Replays the state stored while nothing was listening; sendState still applies
            // skipNextUpdate to this replay.
            if (pendingState != null) {
                sendState(pendingState);
            }
        } else if ("sessionExpired".equals(methodCall.method)) {
            // Clears cached account data first, then asks the host to refresh.
            companyStorage.clear();
            refreshCallback.onRefresh();
        } else if ("googleAnalyticsEvent".equals(methodCall.method)) {
            trackAnalyticsEvent(methodCall.arguments);
        } else if ("defaultGoogleAnalyticsEvent".equals(methodCall.method)) {
            trackDefaultAnalyticsEvent(methodCall.arguments);
        } else if ("googleAnalyticsScreenView".equals(methodCall.method)) {
            // Screen views are not tracked.
        } else if ("showSignDialog".equals(methodCall.method)) {
            // Arguments are read by key; a missing key yields null, which is passed on to the
            // navigator as it is.
            String ref = methodCall.argument("ref");
            Map<String, String> dataToSign = methodCall.argument("dataToSign");
            String wrmCookie = methodCall.argument("wrmCookie");
            navigator.showSignDialog(r, ref, dataToSign, wrmCookie);
        } else if ("showSignElectronicDocumentDialog".equals(methodCall.method)) {

            // Each document map becomes one signed-data entry tagged with the same edrpou, so two
            // documents give two entries that share one edrpou. A null list still emits a request,
            // with an empty list.
            String edrpou = methodCall.argument("edrpou");
            List<ElectronicDocumentsSignedData> documentsSignedData = new ArrayList<>();
            List<Map<String, Object>> documents =
                    methodCall.argument("documents");

            if (documents != null) {
                for (Map<String, Object> document : documents) {
                    documentsSignedData.add(new ElectronicDocumentsSignedData(
                            (String) document.get("id"),
                            (String) document.get("number"),
                            edrpou));
                }
            }
            String docsCookie = methodCall.argument("docsCookie");
            electronicDocumentSignRequests.onNext(new ElectronicDocumentsArgs(docsCookie, documentsSignedData, r));
        } else if ("showSignCloseAccountDocumentDialog".equals(methodCall.method)) {
            Map<String, Object> document =
                    methodCall.argument("document");
            String ammCookie = methodCall.argument("ammCookie");
            // The cookie is stored as AMM_UK for the amm_base_url entry before any request is
            // emitted; requireNonNull makes a missing base URL throw here rather than inside
            // URI.create.
            if (ammCookie != null) {
                String ammBaseUrl = NetworkConfig.baseUrls.get("amm_base_url");
                Objects.requireNonNull(ammBaseUrl);
                URI url = URI.create(ammBaseUrl);
                cookieStore.setCookie(url, "AMM_UK", ammCookie);
            }
            // With no document map no request is emitted, although the cookie above may already
            // have been stored.
            if (document != null) {
                String id = (String) document.get("id");
                String data = (String) document.get("data");
                CloseAccountDocumentSignedData closeAccountDocumentSignedData = new CloseAccountDocumentSignedData(id, data);
                closeAccountSignRequests.onNext(new CloseAccountArgs(closeAccountDocumentSignedData, r));
            }
        } else if ("showSignPaymentRevokeDocumentDialog".equals(methodCall.method)) {
            Map<String, Object> document =
                    methodCall.argument("document");
            // A null document emits nothing; otherwise payment_ref and data are wrapped together
            // with the Result.
            if (document != null) {
                String paymentRef = (String) document.get("payment_ref");
                String data = (String) document.get("data");
                PaymentRevokeSignedData paymentRevokeSignedData = new PaymentRevokeSignedData(paymentRef, data);
                paymentRevokeSignRequests.onNext(new PaymentRevokeArgs(paymentRevokeSignedData, r));
            }
        } else if ("showSignPaymentsDialog".equals(methodCall.method)) {
            List<String> jsonPayments = methodCall.argument("payments");
            String jsonPaymentSource = methodCall.argument("paymentSource");
            String fastPayment = methodCall.argument("fastPayment");
            // Only a Boolean TRUE allows signing without sending; null or any other value gives
            // false.
            boolean twoSign = Boolean.TRUE.equals(methodCall.argument("availableSignWithoutSendingForTwoSignLevelCompanies"));

            List<Payment> payments = new ArrayList<>();
            // Each list element is a separate JSON string, parsed to a Payment in list order.
            for (String json : jsonPayments) {
                payments.add(new Gson().fromJson(json, Payment.class));
            }

            // The source arrives as JSON in response form and is mapped to the entity that the
            // signing observer receives.
            PaymentSourceResponse paymentSourceResponse = new Gson().fromJson(jsonPaymentSource, PaymentSourceResponse.class);
            PaymentSourceEntity source = new PaymentSourceMapper().map(paymentSourceResponse);

            paymentsSignRequests.onNext(new PaymentSignArgs(r, payments, source, twoSign, fastPayment));
        } else if ("createElectronicDocument".equals(methodCall.method)) {
            String docsCookie = methodCall.argument("docsCookie");
            navigator.createElectronicDocument(docsCookie, r);
        } else if ("editElectronicDocument".equals(methodCall.method)) {
            String documentId = methodCall.argument("documentId");
            String docsCookie = methodCall.argument("docsCookie");
            navigator.editElectronicDocument(documentId, docsCookie, r);
        } else if ("copyElectronicDocument".equals(methodCall.method)) {
            String documentId = methodCall.argument("documentId");
            String docsCookie = methodCall.argument("docsCookie");
            navigator.copyElectronicDocument(documentId, docsCookie, r);
        } else if ("createPaymentByInvoice".equals(methodCall.method)) {
            String documentId = methodCall.argument("documentId");
            String docsCookie = methodCall.argument("docsCookie");
            navigator.createPaymentByInvoice(documentId, docsCookie, r);
        } else if ("showTaxServiceRequestDialog".equals(methodCall.method)) {
            String docsCookie = methodCall.argument("docsCookie");
            String edrpou = methodCall.argument("edrpou");
            // The cast unboxes the argument, so a missing year throws NullPointerException and a
            // value that is not an Integer throws ClassCastException.
            int year = (int) methodCall.argument("year");
            taxServiceRequests.onNext(new TaxServiceRequestArguments(docsCookie, edrpou, year, r));
        } else if ("createBudgetPayment".equals(methodCall.method)) {
            String documentId = methodCall.argument("documentId");
            String payment = methodCall.argument("payment");
            String docsCookie = methodCall.argument("docsCookie");
            // The payment arrives as a JSON string; the navigator receives the parsed Payment
            // object.
            Payment p = new Gson().fromJson(payment, Payment.class);
            navigator.createBudgetPayment(documentId, p, docsCookie, r);
        } else if ("createPaymentByRequisites".equals(methodCall.method)) {
            String payment = methodCall.argument("payment");
            String jsonPaymentSource = methodCall.argument("paymentSource");
            Payment p = new Gson().fromJson(payment, Payment.class);
            PaymentSourceResponse ps = new Gson().fromJson(jsonPaymentSource, PaymentSourceResponse.class);
            PaymentSourceEntity source = new PaymentSourceMapper().map(ps);
            navigator.createPaymentByRequisites(p, source, r);
        } else if ("showSearchInvoiceAgentDialog".equals(methodCall.method)) {
            String typeField = methodCall.argument("typeField");
            String name = methodCall.argument("name");
            String edrpou = methodCall.argument("edrpou");
            String account = methodCall.argument("account");
            // Kept boxed, so a missing flag reaches PendingCallArgs as null.
            Boolean isSupplier = methodCall.argument("isSupplier");
            invoiceAgentSearchRequests.onNext(new PendingCallArgs(typeField, name, edrpou, account, isSupplier, r));
        } else if ("launchUrl".equals(methodCall.method)) {
            String url = methodCall.argument("url");
            // Opens the URL as a router screen command, with no reply to Dart.
            router.executeCommand(new UrlScreen(url));
        } else if ("change_company".equals(methodCall.method)) {
            // The count is saved before any company is applied. If a launch is waiting, its own
            // company is selected and its screen is run, and the company sent by Dart is parsed
            // but not applied; otherwise the company from Dart becomes current.
            String companyPayload = methodCall.argument("company_payload");
            Integer count = methodCall.argument("companies_length");
            preferences.setCompaniesCount(count);
            Company selectedCompany = new Gson().fromJson(companyPayload, Company.class);
            if (pendingModule != null) {
                // A module opened before any company was selected is launched now.
                selectCompany(pendingModule.pendingCompany);

                router.executeCommand(pendingModule.pendingCommand);
                pendingModule = null;
            } else {
                selectCompany(selectedCompany);
            }
        } else if ("open_module".equals(methodCall.method)) {
            // Compares the name with every NativeModule value, and the last match wins. A name
            // that matches nothing, null included, leaves module null, so nothing is routed.
            String moduleName = methodCall.argument("name");
            NativeModule module = null;

            for (NativeModule m : NativeModule.values()) {
                if (m.getValue().equals(moduleName)) {
                    module = m;
                }
            }

            Screen command = null;
            if (module != null) {

                // A company argument, sent as JSON, overrides the current company for this request
                // only; currentCompany itself stays as it was.
                Company company = currentCompany;
                boolean containsKey = methodCall.hasArgument("company");

                if (containsKey) {
                    String companyPayload = methodCall.argument("company");
                    company = new Gson().fromJson(companyPayload, Company.class);
                }

                FlutterRequest request = new FlutterRequest(module, company, methodCall, r);
                command = nativeModuleMapper.map(request);

            }

            // Unlike change_company, the count is saved here only when it is present.
            Integer count = methodCall.argument("companies_length");
            if (count != null) {
                preferences.setCompaniesCount(count);
            }

            if (command != null) {
                // An AuthScreen goes through replaceCommands; every other screen goes through
                // executeCommand.
                if (command instanceof AuthScreen) {
                    router.replaceCommands(command);
                } else {
                    router.executeCommand(command);
                }
            }

        } else if ("setShowWhatsNewDisabled".equals(methodCall.method)) {
            // Turns off the what's-new flag in preferences; Dart gets no reply.
            preferences.setShowWhatsNew(false);
        } else if ("openAppReviewDialog".equals(methodCall.method)) {
            navigator.openAppReviewDialog(r);
        } else if ("enableBiometrics".equals(methodCall.method)) {
            navigator.enableBiometrics(r);
        } else if ("checkAccessToBiometrics".equals(methodCall.method)) {
            navigator.checkAccessToBiometrics(r);
        } else if ("changeTheme".equals(methodCall.method)) {
            String theme = methodCall.argument("theme");
            navigator.changeTheme(r, theme);
        } else if ("changeLanguage".equals(methodCall.method)) {
            String lang = methodCall.argument("lang");
            navigator.changeLanguage(r, lang);
        } else if ("getDeviceInfo".equals(methodCall.method)) {
            navigator.getDeviceInfo(r);
        }
    }

    /**
     * Each time the skip flag is set, exactly one call is dropped and the flag is reset. Otherwise
     * the state goes to the sink, or is stored for replay on "ready" while no listener exists.
     */
    public void sendState(OpenModuleParams openModuleParams) {
        if (skipNextUpdate) {
            skipNextUpdate = false;
            return;
        }

        if (eventSink != null) {
            eventSink.success(openModuleParams.toMap());
        } else {
            pendingState = openModuleParams;
        }
    }

    /**
     * Builds the screen without a Result, because native code rather than Dart starts this launch.
     * With no company applied yet, the command and company wait for the next "change_company", and
     * a second such call before then replaces the first. A null command does nothing.
     */
    public void openModule(NativeModule module, Company company) {
        FlutterRequest request = new FlutterRequest(module, company, null);
        Screen command = nativeModuleMapper.map(request);
        if (command != null) {

            if (currentCompany == null) {
                // Launched once Flutter reports the selected company.
                pendingModule = new PendingModuleLaunch(command, company);
            } else {
                selectCompany(company);
                router.executeCommand(command);
            }

        }
    }

    /**
     * Sends a deeplink such as {destination: payments, company_id: id, ref: ref}. The id comes
     * from getCurrentCompany, so if no company can be resolved, getId throws.
     */
    public void openPaymentsWithRef(String ref) {
        openDeeplink(new HashMap<String, Object>() {{
            put("destination", "payments");
            put("company_id", getCurrentCompany().getId());
            put("ref", ref);
        }});
    }

    /**
     * Same payments deeplink as openPaymentsWithRef, but without a ref.
     */
    public void openPayments() {
        openDeeplink(new HashMap<String, Object>() {{
            put("destination", "payments");
            put("company_id", getCurrentCompany().getId());
        }});
    }

    public void selectCompany(Company company) {
        applyCompany(company, true);
    }

    /**
     * Cookie changes are saved first only when the company is changing. The company is then
     * written to memory, the mapped session entity and the saved JSON, in that order;
     * getCurrentCompany falls back to that saved JSON. The review manager starts for the company
     * id unless preferences say to skip it.
     */
    public void applyCompany(Company company, boolean forACompanyChange) {

        if (forACompanyChange) {
            cookieStore.saveChanges();
        }
        currentCompany = company;

        CompanyEntity companyEntity = companyMapper.map(company);

        companyEntityStore.setCompany(companyEntity);

        if (!preferences.shouldSkipCompanyInit()) {
            reviewManager.init(company.getId(), flutterEngine);
        }

        String companyPayload = new Gson().toJson(company);
        preferences.saveCompanyJson(companyPayload);
    }

    public void setNavigator(ModuleNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Clears the navigator only when the caller is the one attached, so a screen that detaches
     * late cannot remove a newer screen's navigator.
     */
    public void clearNavigator(ModuleNavigator navigator) {
        if (this.navigator == navigator) {
            this.navigator = null;
        }
    }

    /**
     * Copies the counter map before adding action=update_counter, so the caller's map is left
     * unchanged; with no sink the update is dropped, not stored.
     */
    public void updateCounter(Map<?, ?> counter) {
        Map<Object, Object> updatedCounter = new HashMap<>(counter);
        updatedCounter.put("action", "update_counter");
        if (eventSink != null) {
            eventSink.success(updatedCounter);
        }

    }

    /**
     * The company is applied natively before Dart is told, and Dart receives the same JSON form
     * that applyCompany saves.
     */
    public void changeCompany(Company newCompany) {
        selectCompany(newCompany);

        if (eventSink != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("action", "change_company");
            data.put("company", new Gson().toJson(newCompany));
            eventSink.success(data);
        }
    }

    /**
     * skipNextUpdate is set only when the message was actually sent, so the next sendState is
     * dropped; with no sink, neither happens.
     */
    public void changeLanguage() {
        if (eventSink != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("action", "change_language");
            data.put("language", preferences.getLanguage());
            eventSink.success(data);
            skipNextUpdate = true;
        }

    }

    /**
     * Dates use the same dd.MM.yyyy US format as showCalendar, and a null start or end is left
     * out. A period with only a start yields {action: change_period, start: ...}. The same map
     * goes to the event sink and to any waiting calendar Result.
     */
    public void changePeriod(PeriodEntity periodEntity) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        Map<String, Object> data = new HashMap<>();
        data.put("action", "change_period");
        if (periodEntity.getStart() != null) {
            data.put("start", format.format(periodEntity.getStart()));
        }
        if (periodEntity.getEnd() != null) {
            data.put("end", format.format(periodEntity.getEnd()));
        }
        if (eventSink != null) {
            eventSink.success(data);
        }

        // getAndSet(null) takes the stored Result and clears it in one step, so a second
        // changePeriod cannot answer the same call again.
        MethodChannel.Result result = pendingCalendarResult.getAndSet(null);
        if (result != null) {
            result.success(data);
        }
    }

    /**
     * Uses themeName, so a light green theme is sent as "light_green"; like changeLanguage, it
     * sets skipNextUpdate only after sending.
     */
    public void changeTheme(ThemeColors themeColors) {
        if (eventSink != null) {
            Map<String, String> data = new HashMap<>();
            data.put("action", "change_theme");
            data.put("theme", themeName(themeColors));
            eventSink.success(data);
            skipNextUpdate = true;
        }
    }

    /**
     * Sends the bare string "logout" instead of an action map.
     */
    public void notifyLogout() {
        if (eventSink != null) {
            eventSink.success("logout");
        }
    }

    /**
     * Looks in this order: the current company, then the company of a waiting launch, then the
     * JSON saved by applyCompany. Gson returns null for null input, so with nothing saved the
     * result is null.
     */
    public Company getCurrentCompany() {

        Company company = currentCompany != null ? currentCompany :
                pendingModule != null ? pendingModule.pendingCompany : null;
        if (company == null) {
            String companyPayload = preferences.getCompanyJson();
            company = new Gson().fromJson(companyPayload, Company.class);
        }
        return company;
    }

    /**
     * Maps the resolved company again on each call; returns null when no company can be resolved.
     */
    public CompanyEntity getCompanyEntity() {
        Company company = getCurrentCompany();
        return company != null ? companyMapper.map(company) : null;
    }

    /**
     * Reads from the preferences channel's store rather than from currentCompany; an absent key
     * gives the empty string.
     */
    public String getCompanyId() {
        return sharedPreferences.getPreferences().getString("company_id", "");
    }

    /**
     * hide() exposes the subject as a plain Observable, so callers can subscribe but cannot emit
     * into it.
     */
    public Observable<PeriodArgs> getCalendarRequests() {
        return calendarRequests.hide();
    }

    public Observable<PendingCallArgs> getInvoiceAgentSearchRequests() {
        return invoiceAgentSearchRequests.hide();
    }

    public Observable<CloseAccountArgs> getCloseAccountSignRequests() {
        return closeAccountSignRequests;
    }

    public Observable<ElectronicDocumentsArgs> getElectronicDocumentSignRequests() {
        return electronicDocumentSignRequests;
    }

    public Observable<PaymentRevokeArgs> getPaymentRevokeSignRequests() {
        return paymentRevokeSignRequests;
    }

    public Observable<PaymentSignArgs> getPaymentsSignRequests() {
        return paymentsSignRequests;
    }

    public Observable<TaxServiceRequestArguments> getTaxServiceRequests() {
        return taxServiceRequests.hide();
    }

    /**
     * Implemented by the host screen. Each method that takes a Result gets the Dart call's Result,
     * so the implementation is what answers that call.
     */
    public interface ModuleNavigator {
        void openDetailsScreen();

        void closeDetailsScreen();

        void showSideMenu();

        void showSignDialog(MethodChannel.Result r, String ref, Map<String, String> dataToSign, String wrmCookie);

        void createElectronicDocument(String docsCookie, MethodChannel.Result r);

        void editElectronicDocument(String documentId, String docsCookie, MethodChannel.Result r);

        void copyElectronicDocument(String documentId, String docsCookie, MethodChannel.Result r);

        void createPaymentByInvoice(String documentId, String docsCookie, MethodChannel.Result r);

        void createBudgetPayment(String documentId, Payment payment, String docsCookie, MethodChannel.Result r);

        void createPaymentByRequisites(Payment payment, PaymentSourceEntity source, MethodChannel.Result r);

        void enableBiometrics(MethodChannel.Result r);

        void checkAccessToBiometrics(MethodChannel.Result r);

        void getDeviceInfo(MethodChannel.Result r);

        void openAppReviewDialog(MethodChannel.Result r);

        void changeTheme(MethodChannel.Result r, String theme);

        void changeLanguage(MethodChannel.Result r, String lang);
    }

    /**
     * If an engine is already cached under "module_engine", this bridge's engine is neither
     * started nor cached here.
     */
    public void ensureEngineRegistered() {
        if (!FlutterEngineCache.getInstance().contains("module_engine")) {
            registerFlutterEngine();
        }
    }

    /**
     * Wraps the params under queryParams with action open_deeplink. Without a listener, only the
     * latest deeplink is kept for onListen to send.
     */
    public void openDeeplink(Map<String, Object> queryParams) {
        Map<String, Object> data = new HashMap<>();
        data.put("action", "open_deeplink");
        data.put("queryParams", queryParams);

        if (eventSink != null) {
            eventSink.success(data);
        } else {
            pendingDeeplinkParams = data;
        }
    }
}
