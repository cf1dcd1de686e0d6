/*
 * Wraps the Play in-app update client so the app can find out whether a flexible update exists,
 * offer it at most once per version, start the update flow and follow download and install
 * progress as a stream of UpdateState values. start() registers this object as install listener
 * and adds the lifecycle observer, then fetches update info. Both handleUpdateInfo and
 * onStateUpdate push states into one BehaviorSubject, which observeState exposes with repeats
 * removed. The constructor subscribes onStateChanged to that same stream: PENDING or DOWNLOADING
 * starts a five-second connectivity poll, and REJECTED unregisters everything and stores the
 * cached availableVersion as skipped. A check must therefore succeed before reject(), or 0 is
 * stored.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.livedata.SingleLiveEvent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.utils.common.AppLifecycleObserver;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

/**
 * Helps to update the app. It combines the Google Play update library with app logic.
 * Logic:
 * 1. On start, we check if there is an update (start method)
 * 2. The available version code is cached each time update info is fetched
 * 3. When the update is rejected, this version is saved as skipped and is not offered again (checked in handleUpdateInfo)
 * 4. When the update is accepted, the update flow is started (startUpdate method)
 */

@Deprecated
public class AppUpdateManager implements InstallStateUpdatedListener {

    /**
     * Collects the fetch subscriptions made by start, startUpdate and checkForUpdate.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Added in start and removed on REJECTED; onStateUpdate asks it whether the app is in the
     * foreground when a download finishes.
     */
    private final AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver();

    /**
     * Carries string resource ids for one-shot error messages; setValue is called from Task
     * listeners, which run on the main thread when no executor is given.
     */
    private final SingleLiveEvent<Integer> errorMessages = new SingleLiveEvent<>();

    private final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    private final UpdatePrefs skipStore;
    /**
     * Non-null only while a poll runs, so startPolling can tell whether one is already active.
     */
    private io.reactivex.disposables.Disposable pollDisposable;
    private final Context context;

    /**
     * A BehaviorSubject replays the latest state to each new subscriber, so a screen that
     * subscribes late still gets the current status.
     */
    private final io.reactivex.subjects.Subject<UpdateState> statusSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Version code from the last successful check; it stays 0 until start or checkForUpdate gets
     * an answer.
     */
    private int availableVersion;

    @SuppressLint("CheckResult")
    public AppUpdateManager(com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager, SharedPreferences sharedPreferences, Context context) {
        this.appUpdateManager = appUpdateManager;
        this.skipStore = new UpdatePrefs(sharedPreferences);
        this.context = context;

        // Subscribing before any emission lets onStateChanged see every distinct state; the
        // Disposable is ignored, which is why the CheckResult lint warning is suppressed.
        observeState().subscribe(this::onStateChanged);
    }

    // Checks connectivity every 5 seconds while an update is pending or downloading
    private void startPolling() {
        // Repeated PENDING and DOWNLOADING states would otherwise stack several intervals.
        if (pollDisposable == null) {
            // An initial delay of 0 checks at once; the scheduler posts to the main looper, so
            // onPollTick and any state it emits run on the main thread.
            pollDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS,
                            Schedulers.from(new Handler(Looper.getMainLooper())::post))
                    .subscribe(this::onPollTick);
        }
    }

    private void stopPolling() {
        if (pollDisposable != null) {
            pollDisposable.dispose();
            // Resetting to null lets a later startPolling begin a new poll.
            pollDisposable = null;
        }
    }

    private Observable<AppUpdateInfo> fetchUpdateInfo() {
        // Single.create adapts the Task callbacks, and toObservable lets start chain doOnNext
        // before the subscriber.
        return Single.create(this::requestUpdateInfo).toObservable();
    }

    private void cacheAvailableVersion(AppUpdateInfo info) throws Exception {
        // doOnNext runs this before handleUpdateInfo, so a later REJECTED saves the version that
        // was actually offered.
        availableVersion = info.availableVersionCode();
    }

    private void handleUpdateInfo(AppUpdateInfo info) throws Exception {
        int updateAvailability = info.updateAvailability();
        Log.d("AppUpdateManager", "checkUpdate, updateAvailability: " + updateAvailability);
        if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
            // Only flexible updates are offered, and only if not skipped: with 41 saved as
            // skipped, version 42 emits AVAILABLE while version 41 emits nothing.
            if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && skipStore.shouldOfferVersion(info.availableVersionCode())) {
                statusSubject.onNext(new UpdateState(UpdateStatus.AVAILABLE));
            }
        } else if (updateAvailability == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            // clearSkipped clears every key in the given preferences, not only the skip key, so a
            // later release is offered again.
            skipStore.clearSkipped();
            statusSubject.onNext(new UpdateState(UpdateStatus.NOT_AVAILABLE));
        } else if (updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // An update this app started is still running; its install status maps to the same
            // states onStateUpdate emits, and any other status emits nothing.
            int installStatus = info.installStatus();
            if (installStatus == InstallStatus.DOWNLOADED) {
                statusSubject.onNext(new UpdateState(UpdateStatus.DOWNLOADED));
            } else if (installStatus == InstallStatus.DOWNLOADING) {
                statusSubject.onNext(new UpdateState(UpdateStatus.DOWNLOADING, info.bytesDownloaded(), info.totalBytesToDownload()));
            } else if (installStatus == InstallStatus.PENDING) {
                statusSubject.onNext(new UpdateState(UpdateStatus.PENDING));
            }
        }
    }

    private static void logCheckError(Throwable throwable) throws Exception {
        Log.e("AppUpdateManager", "checkUpdate", throwable);
    }

    private void requestUpdateInfo(SingleEmitter<AppUpdateInfo> e) throws Exception {
        Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();
        task
                .addOnSuccessListener((OnSuccessListener<? super AppUpdateInfo>) e::onSuccess)
                .addOnFailureListener(throwable -> e.onError(throwable));
    }

    /**
     * Used by distinctUntilChanged, where true drops the new item. Equal consecutive statuses are
     * dropped except DOWNLOADING, so PENDING then PENDING passes once while DOWNLOADING at 10%
     * then 20% passes both. UpdateState has no equals, so only statuses are compared.
     */
    private static boolean isSameState(UpdateState oldState, UpdateState newState) throws Exception {
        UpdateStatus oldStateStatus = oldState.getStatus();
        UpdateStatus newStateStatus = newState.getStatus();
        return oldStateStatus == newStateStatus && oldStateStatus != UpdateStatus.DOWNLOADING;
    }

    private void onStateChanged(UpdateState updateState) throws Exception {
        UpdateStatus updateStatus = updateState.getStatus();
        if (updateStatus == UpdateStatus.REJECTED) {
            // After a rejection this object stops listening to install events and lifecycle
            // changes until start is called again.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            appUpdateManager.unregisterListener(this);
            // Stores whatever the last check cached; 0 if no check has succeeded.
            skipStore.saveSkippedVersion(availableVersion);
        }
        // Every other status, including the FAILED that onPollTick emits, ends the poll.
        if (updateStatus == UpdateStatus.PENDING || updateStatus == UpdateStatus.DOWNLOADING) {
            startPolling();
        } else {
            stopPolling();
        }
    }

    private void onPollTick(Long aLong) throws Exception {
        // Only connectivity is checked; losing it ends the poll and reports FAILED with
        // NETWORK_ERROR.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            stopPolling();
            statusSubject.onNext(new UpdateState(UpdateStatus.FAILED, InstallErrorCode.NETWORK_ERROR));
        }
    }

    private void startUpdateFlow(int updateType, IntentSenderForResultStarter starter, AppUpdateInfo info) throws Exception {
        int updateAvailability = info.updateAvailability();
        Log.d("AppUpdateManager", "startUpdate, updateAvailability: " + updateAvailability);

        // For any other availability value the method returns without starting a flow or showing
        // an error.
        if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
            if (info.isUpdateTypeAllowed(updateType)) {
                // Request code 0 is passed to the starter; a false return means no flow was
                // launched, so the user gets the generic error.
                if (!appUpdateManager.startUpdateFlowForResult(info, updateType, starter, 0)) {
                    errorMessages.setValue(R.string.update_app_error);
                }
            } else {
                Log.e("AppUpdateManager", "startUpdate, isUpdateTypeAllowed is false");
                errorMessages.setValue(R.string.update_app_error);
            }
        }
    }

    private void onStartUpdateError(Throwable throwable) throws Exception {
        Log.e("AppUpdateManager", "startUpdate", throwable);
        errorMessages.setValue(R.string.update_app_error);
    }

    /**
     * The caller picks the update type here, unlike handleUpdateInfo, which offers only flexible
     * updates.
     */
    public void startUpdate(IntentSenderForResultStarter starter, int updateType) {
        disposables.add(
                fetchUpdateInfo()
                        .subscribe(
                                info -> startUpdateFlow(updateType, starter, info),
                                throwable -> onStartUpdateError(throwable)
                        )
        );
    }

    /**
     * Must run before install events can reach onStateUpdate and before the lifecycle observer can
     * report foreground state.
     */
    public void start() {
        appUpdateManager.registerListener(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

        disposables.add(
                fetchUpdateInfo()
                        .doOnNext(this::cacheAvailableVersion)
                        .subscribe(
                                this::handleUpdateInfo,
                                throwable -> logCheckError(throwable)
                        )
        );
    }

    public void completeUpdate() {
        // Asks the Play client to install an update that has finished downloading.
        appUpdateManager.completeUpdate();
    }

    public LiveData<Integer> getErrorMessages() {
        return errorMessages;
    }

    public Observable<UpdateState> observeState() {
        // hide() keeps callers from casting back to the Subject and emitting states; each call
        // returns a new filtered view.
        return statusSubject.hide().distinctUntilChanged(AppUpdateManager::isSameState);
    }

    @Override
    public void onStateUpdate(InstallState state) {

        int status = state.installStatus();
        // A finished download installs at once while the app is in the background; in the
        // foreground DOWNLOADED is emitted so the UI can ask before calling completeUpdate.
        if (status == InstallStatus.DOWNLOADED) {
            if (lifecycleObserver.isInForeground()) {
                statusSubject.onNext(new UpdateState(UpdateStatus.DOWNLOADED));
            } else {
                completeUpdate();
            }
        } else if (status == InstallStatus.DOWNLOADING) {
            statusSubject.onNext(new UpdateState(UpdateStatus.DOWNLOADING, state.bytesDownloaded(), state.totalBytesToDownload()));
        } else if (status == InstallStatus.PENDING) {
            statusSubject.onNext(new UpdateState(UpdateStatus.PENDING));
        } else if (status == InstallStatus.FAILED) {
            int errorCode = state.installErrorCode();
            // Codes not in InstallErrorCode become ERROR_UNKNOWN.
            statusSubject.onNext(new UpdateState(UpdateStatus.FAILED, InstallErrorCode.fromCode(errorCode)));
        } else if (status == InstallStatus.CANCELED) {
            statusSubject.onNext(new UpdateState(UpdateStatus.CANCELED));
        } else if (status == InstallStatus.INSTALLING) {
            statusSubject.onNext(new UpdateState(UpdateStatus.INSTALLING));
        }
    }

    public void reject() {
        // The effects of rejecting live in onStateChanged, which reacts to this state.
        statusSubject.onNext(new UpdateState(UpdateStatus.REJECTED));
    }

    /**
     * Keeps the skipped version code under one key in the SharedPreferences given to the manager.
     */
    private static class UpdatePrefs {

        private final SharedPreferences prefs;

        public UpdatePrefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void clearSkipped() {
            prefs.edit().clear().apply();
        }

        public boolean shouldOfferVersion(int updateVersionCode) {
            // With no saved key every version is offered; otherwise only a strictly higher one, so
            // saved 42 offers 43 but not 42.
            boolean emptyDic = !prefs.contains("do_not_offer_version_for_update");
            int savedVersionCode = prefs.getInt("do_not_offer_version_for_update", 0);
            return emptyDic || updateVersionCode > savedVersionCode;
        }

        public void saveSkippedVersion(int updateVersion) {
            prefs.edit().putInt("do_not_offer_version_for_update", updateVersion).apply();
        }
    }

    public static class UpdateState {
        private final UpdateStatus status;
        /**
         * States built without an error keep NO_ERROR.
         */
        private InstallErrorCode errorCode = InstallErrorCode.NO_ERROR;
        private long bytesDownloaded;
        private long totalBytes;

        public UpdateState(UpdateStatus status) {
            this.status = status;
        }

        public UpdateState(UpdateStatus status, InstallErrorCode errorCode) {
            this(status);
            this.errorCode = errorCode;
        }

        public UpdateState(UpdateStatus status, long bytesDownloaded, long totalBytes) {
            this(status);
            this.bytesDownloaded = bytesDownloaded;
            this.totalBytes = totalBytes;
        }

        public long getProgressPercent() {
            // For example 512 of 2048 bytes gives 25; states without byte counts have totalBytes 0
            // and return 0 instead of dividing by zero.
            return totalBytes != 0 ? Math.round((double) bytesDownloaded / totalBytes * 100) : 0;
        }

        public InstallErrorCode getErrorCode() {
            return errorCode;
        }

        public UpdateStatus getStatus() {
            return status;
        }
    }

    /**
     * fromCode maps the int from InstallState.installErrorCode(); NETWORK_ERROR is emitted only by
     * onPollTick.
     */
    public enum InstallErrorCode {
        ERROR_API_NOT_AVAILABLE(-3),
        ERROR_APP_NOT_OWNED(-10),
        ERROR_DOWNLOAD_NOT_PRESENT(-7),
        ERROR_INSTALL_IN_PROGRESS(-8),
        ERROR_INSTALL_NOT_ALLOWED(-6),
        ERROR_INSTALL_UNAVAILABLE(-5),
        ERROR_INTERNAL_ERROR(-100),
        ERROR_INVALID_REQUEST(-4),
        ERROR_PLAY_STORE_NOT_FOUND(-9),
        ERROR_UNKNOWN(-2),
        NO_ERROR(0),
        NETWORK_ERROR(-1000);

        private final int code;

        InstallErrorCode(int code) {
            this.code = code;
        }

        public static InstallErrorCode fromCode(int code) {
            // A linear scan; a code that matches no constant yields ERROR_UNKNOWN, never null.
            InstallErrorCode[] values = InstallErrorCode.values();
            for (InstallErrorCode errorCode : values) {
                if (errorCode.getCode() == code) {
                    return errorCode;
                }
            }
            return ERROR_UNKNOWN;
        }

        public int getCode() {
            return code;
        }

    }

    public enum UpdateStatus {
        NOT_AVAILABLE, AVAILABLE, PENDING, DOWNLOADING, DOWNLOADED, FAILED, CANCELED, INSTALLING, REJECTED
    }

    /**
     * Checks again without registering anew, as start() does on the first check.
     */
    public void checkForUpdate() {
        // Same fetch chain as start, so availableVersion is refreshed and results reach the same
        // subject.
        disposables.add(
                fetchUpdateInfo()
                        .doOnNext(this::cacheAvailableVersion)
                        .subscribe(this::handleUpdateInfo, throwable -> logCheckError(throwable))
        );
    }
}
