/*
 * Handles logout and back navigation for the settings screen. exit() chooses one of two RxJava
 * chains based on the offline flag in SessionData. The offline chain only resets the Retrofit API
 * domain and clears that flag. The online chain stops session renewal, wipes local stores, logs
 * out both Flutter bridges, calls the server logout, and then clears tokens and cookies. Both
 * chains replace the navigation stack with AuthScreen, whether they succeed or fail. The progress
 * LiveData is true while the online chain runs, and onAllowBackPressed reads it to hold back
 * navigation during logout.
 */
package ua.renlalix.cb.ui.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.SessionClient;

import app.account.LoginRepository;

import app.context.AppContextProvider;

import app.core.AndroidUtils;
import app.core.PushTokenManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import logging.Logger;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import app.navigation2.ProfileAccountRouter;

import app.network.NetworkConfig;

import data.repository.OfflineStorage;

import app.domain.ProfileClient;

import app.screens3.AuthScreen;

import app.config.AccountCache;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.SessionData;

import ua.renlalix.cb.app.services.SessionService;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

/**
 * Each subscription that exit() starts is handed to untilCleared from the AppViewModel base class.
 */
public class SettingsViewModel extends AppViewModel {
    /**
     * exit() replaces this router's command stack with AuthScreen, and onAllowBackPressed asks it
     * to go back.
     */
    private final ProfileAccountRouter router;

    /**
     * exit() notifies both bridges only on the online path, switching to the main thread to do so.
     */
    private final FlutterBridge p24FlutterEngine;
    private final ModuleChannelBridge flutterModuleEngine;

    private final AppContextProvider app;
    private final ProfileClient profileClient;
    private final AccountCache sessionDataStorage;
    private final SessionData config;
    private final PushTokenManager pushNotificationsManager;
    private final LoginRepository authService;
    private final CookieStore cookieStore;
    private final CompanySession companyIdStorage;
    private final OfflineStorage offlineStorage;
    private final SessionClient analytics;

    /**
     * Posted true when the online logout chain is subscribed and false after it terminates. It
     * stays null until exit() takes the online path, and onAllowBackPressed treats null as not
     * busy.
     */
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();

    public SettingsViewModel(
            AppContextProvider app,
            SessionData config,
            ProfileAccountRouter router,
            ProfileClient profileClient,
            AccountCache sessionDataStorage,
            LoginRepository authService,
            CompanySession companyIdStorage,
            PushTokenManager pushNotificationsManager,
            CookieStore cookieStore,
            FlutterBridge p24FlutterEngine,
            ModuleChannelBridge flutterModuleEngine,
            OfflineStorage offlineStorage,
            SessionClient analytics
    ) {
        this.app = app;
        this.config = config;
        this.router = router;
        this.profileClient = profileClient;
        this.sessionDataStorage = sessionDataStorage;
        this.authService = authService;
        this.companyIdStorage = companyIdStorage;
        this.pushNotificationsManager = pushNotificationsManager;
        this.cookieStore = cookieStore;
        this.p24FlutterEngine = p24FlutterEngine;
        this.flutterModuleEngine = flutterModuleEngine;
        this.offlineStorage = offlineStorage;
        this.analytics = analytics;

        Logger.log("Session time: " + config.getSessionTime());
    }

    /**
     * Returns at once, while the work runs asynchronously. The screen sees progress only through
     * isProgress() and sees completion only as the router switching to AuthScreen.
     */
    public void exit() {
        // Offline sessions only reset the API domain and the offline flag; no server call is made and
        // the stored session is not cleared.
        if (this.config.isOffline()) {
            // The steps run in order on an io thread, and the subscriber runs on the main thread.
            // If a step throws, the later steps are skipped and the error callback still opens
            // AuthScreen.
            untilCleared(
                    Observable.just(true)
                            .doOnNext(b -> companyIdStorage.isActive())
                            // Restore the default API domain
                            .doOnNext(b -> {
                                String baseUrl = NetworkConfig.baseUrls.get("v3_base_url");
                                // Throws NullPointerException when NetworkConfig.baseUrls has no
                                // v3_base_url entry. That error goes to the error callback, which
                                // still opens AuthScreen without running the steps after this one.
                                Objects.requireNonNull(baseUrl);
                                RetrofitUrlManager manager = RetrofitUrlManager.getInstance();
                                // The same URL is set as the global domain and under the
                                // v3_base_url key, so both lookups resolve to the default host.
                                manager.setGlobalDomain(baseUrl);
                                manager.putDomain("v3_base_url", baseUrl);
                            })
                            .doOnNext(b -> this.config.setOffline(false))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    b -> this.router.replaceCommands(new AuthScreen()),
                                    e -> this.router.replaceCommands(new AuthScreen())
                            )
            );
        } else {
            // Computed once on the calling thread before the chain is built, and used later by the
            // server logout request.
            String deviceId = AndroidUtils.formatDeviceId(this.app.getContext());
            // Local stores are cleared first, then the Flutter bridges log out on the main thread.
            // Any error up to that point becomes a single empty-string item, so the server logout
            // still runs. That logout reads config.getLogin() and the push token, which is why
            // config, tokens and cookies are cleared only after it. A failure in logout or in
            // isUserRegistered becomes true, so the final clearing and navigation always follow.
            // progress is posted true on subscribe and false after termination.
            untilCleared(
                    Observable.just(true)
                            .doOnNext(b -> SessionService.stopRenewalService(app.getContext()))
                            .doOnNext(b -> sessionDataStorage.clear())
                            .doOnNext(b -> companyIdStorage.isActive())
                            .doOnNext(b -> config.clearRememberMeData())
                            .doOnNext(b -> config.setLoginType(null))
                            .doOnNext(b -> offlineStorage.clearAll())
                            .flatMap(
                                    b -> Observable.just(b)
                                            .doOnNext(v -> p24FlutterEngine.logout())
                                            .doOnNext(v -> flutterModuleEngine.notifyLogout())
                                            .subscribeOn(AndroidSchedulers.mainThread())
                            )
                            .map(b -> "")
                            .onErrorReturnItem("")
                            .flatMapSingle(
                                    updateToken -> this.profileClient
                                            .logout(config.getLogin(), pushNotificationsManager.getToken(), deviceId)
                                            .flatMap(success -> authService.isUserRegistered())
                                            .onErrorReturnItem(true)
                                            .subscribeOn(Schedulers.io())
                            )
                            .doOnNext(b -> pushNotificationsManager.dispose())
                            .doOnNext(b -> config.clearAll())
                            .doOnNext(b -> analytics.removeSession(null))
                            .doOnNext(b -> config.setLoginUser(""))
                            .doOnNext(b -> config.setAuthToken(""))
                            .doOnNext(b -> cookieStore.clear())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(b -> progress.postValue(true))
                            .doAfterTerminate(() -> progress.postValue(false))
                            .subscribe(
                                    b -> this.router.replaceCommands(new AuthScreen()),
                                    e -> this.router.replaceCommands(new AuthScreen())
                            )
            );
        }
    }

    public boolean onAllowBackPressed() {
        // Back navigation is skipped only while progress holds true.
        if (progress.getValue() == null || !progress.getValue()) {
            router.navigateBack();
        }
        // Returns false in every case, because any navigation has already been done through the
        // router above.
        return false;
    }

    public CompanyEntity getCompany() {
        return this.companyIdStorage.getCompany();
    }

    /**
     * Exposed only as LiveData so observers cannot change it. The postValue calls in exit()
     * deliver updates on the main thread.
     */
    public LiveData<Boolean> isProgress() {
        return this.progress;
    }
}
