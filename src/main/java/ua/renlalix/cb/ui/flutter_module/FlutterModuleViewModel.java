/*
 * Prepares and sends the state that opens an embedded module, and records analytics for four menu
 * entries. tryOpenModule is the entry point: it ignores a null module, sends an AuthScreen through
 * the root-chain event when no user is stored, and otherwise builds OpenModuleParams from session,
 * cookie, theme and device data and hands them to the channel bridge. After sending the state, it
 * publishes the module name, refreshes the push token and forwards deeplink data. The constructor
 * starts the analytics stream, which tracks an event only after both a matching menu event and a
 * module open have been seen.
 */
package ua.renlalix.cb.ui.flutter_module;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.config.CookieStore;
import app.config.UserSession;
import app.core.PushTokenManager;
import app.dialog.MenuCallback;
import app.livedata.SingleLiveEvent;
import app.screens3.AuthScreen;
import logging.Logger;
import subjects.SerializedPublishSubject;
import io.reactivex.Observable;
import theme.ThemeManager;
import ru.terrakok.cicerone.Screen;

import ua.renlalix.cb.R;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.entity.MenuEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.data.network.mappers.UserMapper;
import ua.renlalix.cb.data.network.response.UserResponse;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.home.HomeIntentParser;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FlutterModuleViewModel extends AppViewModel {

    /**
     * Carries each opened module name from tryOpenModule into the analytics stream; it is fed only
     * after the state has been sent.
     */
    private final SerializedPublishSubject<String> openModuleAnalyticsPublishSubject = SerializedPublishSubject.create();
    /**
     * Fires once per value; it is the only output used to redirect to authentication when no user
     * is stored.
     */
    private final SingleLiveEvent<Screen> openNewRootChainSingleLiveEvent = new SingleLiveEvent<>();
    private final MenuCallback openMenuEventPipelines;
    private final SessionClient analytics;
    private final SessionData config;
    private final DeviceInfo deviceInfo;
    private final CookieStore cookieStore;
    private final ThemeManager themeManager;
    private final ModuleChannelBridge flutterModuleEngine;
    private final UserSession userProfile;
    private final UserMapper userEntityMapper;
    private final PushTokenManager pushNotificationsManager;
    private final FlutterBridge p24FlutterEngine;

    public FlutterModuleViewModel(SessionClient analytics,
                                  MenuCallback openMenuEventPipelines,
                                  SessionData config,
                                  DeviceInfo deviceInfo,
                                  CookieStore cookieStore,
                                  ThemeManager themeManager,
                                  ModuleChannelBridge flutterModuleEngine,
                                  UserSession userProfile,
                                  UserMapper userEntityMapper,
                                  PushTokenManager pushNotificationsManager,
                                  FlutterBridge p24FlutterEngine) {
        this.analytics = analytics;
        this.openMenuEventPipelines = openMenuEventPipelines;
        this.config = config;
        this.deviceInfo = deviceInfo;
        this.cookieStore = cookieStore;
        this.themeManager = themeManager;
        this.flutterModuleEngine = flutterModuleEngine;
        this.userProfile = userProfile;
        this.userEntityMapper = userEntityMapper;
        this.pushNotificationsManager = pushNotificationsManager;
        this.p24FlutterEngine = p24FlutterEngine;
        setupAnalytics();
    }

    /**
     * A null payload gives a null info map in the params; a malformed JSON payload makes Gson
     * throw, and the exception propagates out of tryOpenModule.
     */
    private Map<String, Object> convertPayloadToOpenModuleInfo(String payload) {
        if (payload == null) return null;
        return new Gson().fromJson(payload, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * Supports only the four ids that the filter in setupAnalytics lets through, so the throw is
     * not reached from there; keep both lists in step when adding a menu entry.
     */
    private String getActionByMenu(MenuEntity menu) {
        if (menu.getId() == R.id.menu_id_salary_payouts) {
            return "Salary";
        } else if (menu.getId() == R.id.menu_id_docs) {
            return "ElDoc";
        } else if (menu.getId() == R.id.menu_id_budget_docs) {
            return "ElDocBudget";
        } else if (menu.getId() == R.id.menu_id_inquiries) {
            return "Inquiry";
        } else {
            throw new IllegalArgumentException("unknown action for menuId: " + menu.getId());
        }
    }

    /**
     * combineLatest emits nothing until both sources have emitted, then emits on each new item
     * from either. throttleFirst keeps the first pair and drops any others within the next 200 ms.
     * Example: a menu tap at 0 ms emits nothing, a module open at 50 ms tracks one event, and
     * another open at 120 ms is dropped. An error is logged and ends the subscription.
     */
    private void setupAnalytics() {
        untilCleared(Observable.combineLatest(openMenuEventPipelines.observeMenuEvents()
                        .filter(menu -> {
                            boolean id_salary_payouts = menu.getId() == R.id.menu_id_salary_payouts;
                            boolean id_docs = menu.getId() == R.id.menu_id_docs;
                            boolean id_budget_docs = menu.getId() == R.id.menu_id_budget_docs;
                            boolean id_inquiries = menu.getId() == R.id.menu_id_inquiries;
                            return id_salary_payouts || id_docs || id_budget_docs || id_inquiries;
                        }),
                openModuleAnalyticsPublishSubject.hide(),
                Pair::create)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(
                        pair -> {
                            MenuEntity menu = pair.first;
                            // The event name comes from the menu's entry source and the action
                            // from its id; the module name in pair.second is not used.
                            analytics.trackEvent(menu.getEntrySource().getName(), getActionByMenu(menu));
                        },
                        Logger::d
                ));
    }

    /**
     * TextUtils.isEmpty is true for null or an empty token; in either case the manager is disposed
     * and then started again.
     */
    private void updatePushToken() {
        if (TextUtils.isEmpty(pushNotificationsManager.getToken())) {
            pushNotificationsManager.dispose();
            pushNotificationsManager.start();
        }
    }

    /**
     * Exposed as read-only LiveData, so observers cannot post screens themselves.
     */
    public LiveData<Screen> getOpenNewRootChaiLiveEvent() {
        return openNewRootChainSingleLiveEvent;
    }

    public UserEntity getUserEntity() {
        return userProfile.getUser();
    }

    /**
     * Order matters: the offline session init runs before the user check, the state is sent before
     * the analytics emission, and the deeplink is opened only after the state it relies on has
     * been sent.
     */
    public void tryOpenModule(String module, String payload, Intent intent) {
        if (module == null) return;
        if (config.isOffline()) {
            p24FlutterEngine.initSession("");
        }
        UserEntity userEntity = getUserEntity();
        // With no user, no state is sent and no analytics or push-token step runs.
        if (userEntity == null) {
            openNewRootChainSingleLiveEvent.setValue(new AuthScreen());
            return;
        }
        // Converts the stored entity back to the response shape that OpenModuleParams expects.
        UserResponse userResponse = userEntityMapper.reverseMap(userEntity);
        // The third argument is always null here, and the environment, version and package strings
        // are fixed values.
        OpenModuleParams openModuleParams = new OpenModuleParams(
                module,
                cookieStore.getToken(),
                null,
                userResponse,
                "prod",
                config.getFlutterProxy(),
                config.getAppLanguage(),
                themeManager.getTheme(),
                "3.10.0",
                "com.example.business",
                convertPayloadToOpenModuleInfo(payload),
                config.isOffline(),
                config.isWhatsNewAvailable(),
                deviceInfo.getDeviceId(),
                deviceInfo.getDeviceName()
        );
        flutterModuleEngine.sendState(openModuleParams);
        openModuleAnalyticsPublishSubject.onNext(module);
        updatePushToken();
        // With a null intent, no deeplink is sent; otherwise the intent extras are parsed into a
        // map for the bridge.
        if (intent != null) {
            Map<String, Object> map = HomeIntentParser.parseIntentData(intent);
            flutterModuleEngine.openDeeplink(map);
        }
    }
}
