/*
 * Connects the Play Core in-app update API to Flutter over a method channel. Flutter calls reach
 * onMethodCall, which queries AppUpdateInfo or starts, completes or rejects an update. Query
 * results and InstallState callbacks become UpdateState values on stateSubject. The constructor
 * subscribes pushState to the de-duplicated stream, so each accepted state is logged and sent to
 * Flutter as "setState". Each state also starts or stops a five-second network poll, which reports
 * FAILED with NETWORK_ERROR once the network is gone. checkUpdate registers the install listener
 * and lifecycle observer, so it must run before install callbacks arrive, and a REJECTED state
 * removes both.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallState;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.Subject;

import ua.renlalix.cb.utils.common.AppLifecycleObserver;

import io.reactivex.SingleEmitter;

public class InAppUpdateManager implements com.google.android.play.core.install.InstallStateUpdatedListener {
    private static final String TAG = "AppUpdateManager";

    /**
     * Holds the subscriptions made by the constructor, startFlexibleUpdate and checkUpdate.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private final MethodChannel channel;
    private final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    private final Context context;
    /**
     * Added to the process lifecycle in checkUpdate and removed on REJECTED. onStateUpdate asks it
     * whether the app is in the foreground.
     */
    private final AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver();

    /**
     * Being a BehaviorSubject, it replays the latest state to any later stateStream subscriber.
     */
    private final Subject<UpdateState> stateSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Non-null exactly while polling runs, an invariant that startPolling and stopPolling keep
     * between them.
     */
    private io.reactivex.disposables.Disposable updateTimer;
    /**
     * Stays 0 until a checkUpdate query succeeds, and is sent along with every pushed state.
     */
    private int availableVersionCode;

    /**
     * Maps numeric install error codes received through InstallState to names. NETWORK_ERROR is a
     * local code that only checkNetwork emits.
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
        NO_ERROR(INSTALL_ERROR_CODE_NO_ERROR),
        NETWORK_ERROR(NETWORK_ERROR_CODE);

        private final int code;

        InstallErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Linear search over the constants: -7 gives ERROR_DOWNLOAD_NOT_PRESENT, while an
         * unmatched code such as 42 falls back to ERROR_UNKNOWN.
         */
        public static InstallErrorCode fromCode(int code) {
            for (InstallErrorCode v : values())
                if (v.getCode() == code)
                    return v;

            return ERROR_UNKNOWN;
        }
    }

    /**
     * One state as sent to Flutter. The byte counts stay 0 unless the three-argument constructor
     * is used, and installError stays NO_ERROR unless the two-argument one is.
     */
    public static class UpdateState {
        private final UpdateStatus state;
        private long bytesDownloaded;
        private long totalBytesToDownload;
        private InstallErrorCode installError = InstallErrorCode.NO_ERROR;

        public UpdateState(UpdateStatus state) {
            this.state = state;
        }

        public UpdateState(UpdateStatus state, InstallErrorCode installError) {
            this(state);
            this.installError = installError;
        }

        public UpdateState(UpdateStatus state, long bytesDownloaded, long totalBytesToDownload) {
            this(state);

            this.bytesDownloaded = bytesDownloaded;
            this.totalBytesToDownload = totalBytesToDownload;
        }

        public long getBytesDownloaded() {
            return bytesDownloaded;
        }

        public InstallErrorCode getInstallError() {
            return installError;
        }

        public UpdateStatus getState() {
            return state;
        }

        public long getTotalBytesToDownload() {
            return totalBytesToDownload;
        }

        @Override
        public String toString() {
            return "UpdateState{" +
                    "state=" + state +
                    ", bytesDownloaded=" + bytesDownloaded +
                    ", totalBytesToDownload=" + totalBytesToDownload +
                    ", installError=" + installError +
                    '}';
        }
    }

    public enum UpdateStatus {
        NOT_AVAILABLE,
        AVAILABLE,
        PENDING,
        DOWNLOADING,
        DOWNLOADED,
        FAILED,
        CANCELED,
        INSTALLING,
        REJECTED
    }

    public InAppUpdateManager(
            com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager,
            FlutterEngine flutterEngine,
            Context context) {

        this.appUpdateManager = appUpdateManager;
        this.context = context;

        // The channel name must match the one the Dart side uses. The call handler is installed
        // here, so Flutter can call in as soon as the object exists.
        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),
                "ua.renlalix.cb/in_app_update");
        channel.setMethodCallHandler(this::onMethodCall);

        // Subscribing before any emission means the first state ever emitted is also the first one
        // pushed. For each state, logState runs before pushState.
        disposables.add(stateStream()
                .doOnNext(InAppUpdateManager::logState)
                .subscribe(this::pushState));
    }

    private void pushState(UpdateState updateState) throws Exception {
        UpdateStatus state = updateState.getState();

        // After a rejection, install progress callbacks and lifecycle tracking stop until a later
        // checkUpdate registers them again.
        if (state == UpdateStatus.REJECTED) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            appUpdateManager.unregisterListener(this);
        }

        // Polling runs only while a download is pending or in progress. Any other status,
        // including the FAILED state from checkNetwork, stops it.
        switch (state) {
            case DOWNLOADING:
            case PENDING:
                startPolling();
                break;
            default:
                stopPolling();
                break;
        }

        // These keys are what the Dart side reads. installError is sent as its numeric code, for
        // example -1000 for NETWORK_ERROR.
        Map<String, Object> params = new HashMap<>();
        params.put("state", state.name());
        params.put("availableVersionCode", availableVersionCode);
        params.put("bytesDownloaded", updateState.getBytesDownloaded());
        params.put("totalBytesToDownload", updateState.getTotalBytesToDownload());
        params.put("installError", updateState.getInstallError().getCode());

        channel.invokeMethod("setState", params);
    }

    /* Polling (network monitoring) */

    private void checkNetwork(Long l) throws Exception {
        // Runs on each poll tick, and the tick value is unused. stopPolling runs first, so when
        // the FAILED state reaches pushState, its own stopPolling finds updateTimer null and does
        // nothing.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            stopPolling();
            stateSubject.onNext(new UpdateState(UpdateStatus.FAILED,
                            InstallErrorCode.NETWORK_ERROR));
        }
    }

    private void startPolling() {
        // Every DOWNLOADING progress update calls startPolling again, and the null check keeps it
        // to a single timer. The first tick fires at once, and ticks move to the main looper, so
        // checkNetwork and its emission run on the main thread.
        if (updateTimer == null)
            updateTimer = io.reactivex.Observable.interval(0, 5, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.schedulers.Schedulers.from(
                            new Handler(Looper.getMainLooper())::post))
                    .subscribe(this::checkNetwork);
    }

    private void stopPolling() {
        if (updateTimer != null) {
            updateTimer.dispose();
            updateTimer = null;
        }
    }

    private static void logState(InAppUpdateManager.UpdateState state) throws Exception {
        Log.d(TAG, "new updateState, state: " + state.toString());
    }

    /**
     * Comparator for distinctUntilChanged. Consecutive states with the same status collapse into
     * one, except DOWNLOADING, so each progress update gets through. Two FAILED states in a row
     * also collapse, even when their installError differs.
     */
    private static boolean isSameState(UpdateState upd1, UpdateState upd2) throws Exception {
        return upd1.getState() == upd2.getState() &&
                upd1.getState() != UpdateStatus.DOWNLOADING;
    }

    private static String describeUpdateInfo(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append("AppUpdateInfo{");
        sb.append("availableVersionCode=").append(info.availableVersionCode());
        sb.append(", installStatus=").append(info.installStatus());
        sb.append(", updateAvailability=").append(info.updateAvailability());
        sb.append(", updatePriority=").append(info.updatePriority());
        sb.append(", bytesDownloaded=").append(info.bytesDownloaded());
        sb.append(", totalBytesToDownload=").append(info.totalBytesToDownload());
        sb.append(", clientVersionStalenessDays=").append(info.clientVersionStalenessDays());
        sb.append(", packageName=").append(info.packageName());
        sb.append('}');

        return sb.toString();
    }

    private static String describeInstallState(InstallState state) {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallState{");
        sb.append("installErrorCode=").append(state.installErrorCode());
        sb.append(", installStatus=").append(state.installStatus());
        sb.append(", bytesDownloaded=").append(state.bytesDownloaded());
        sb.append(", totalBytesToDownload=").append(state.totalBytesToDownload());
        sb.append(", packageName=").append(state.packageName());
        sb.append('}');

        return sb.toString();
    }

    private static final int INSTALL_ERROR_CODE_NO_ERROR = 0;
    private static final int NETWORK_ERROR_CODE = -1000;

    /**
     * Single.create runs fetchUpdateInfo once per subscription, so each call makes a fresh query
     * that either emits once or fails.
     */
    private io.reactivex.Observable<com.google.android.play.core.appupdate.AppUpdateInfo> requestUpdateInfo() {
        return io.reactivex.Single.create(this::fetchUpdateInfo)
                .toObservable();
    }

    /**
     * Emitting REJECTED makes pushState unregister the listener and the lifecycle observer, and
     * report the state to Flutter.
     */
    public void rejectUpdate() {
        stateSubject.onNext(new UpdateState(UpdateStatus.REJECTED));
    }

    /**
     * The lambda adapts the Play Core starter callback to this class's startIntentSender. A failed
     * query is only logged.
     */
    public void startFlexibleUpdate(int appUpdateType) {
        disposables.add(requestUpdateInfo()
                .subscribe(info -> startUpdate(appUpdateType,
                                (intentSender, requestCode, fillInIntent,
                                 flagsMask, flagValues, extraFlags, options) -> startIntentSender(
                                        intentSender,
                                        requestCode,
                                        fillInIntent,
                                        flagsMask,
                                        flagValues,
                                        extraFlags,
                                        options),
                        info), InAppUpdateManager::logStartUpdateError));
    }

    protected void checkUpdate() {
        // Registration happens before the query, so install updates that arrive while the query
        // runs are not missed.
        appUpdateManager.registerListener(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

        // storeVersionCode runs before handleUpdateInfo, so availableVersionCode is already set
        // when the resulting state is pushed.
        disposables.add(requestUpdateInfo()
                .doOnNext(this::storeVersionCode)
                .subscribe(this::handleUpdateInfo,
                        InAppUpdateManager::logCheckUpdateError));
    }

    private void storeVersionCode(com.google.android.play.core.appupdate.AppUpdateInfo info) throws Exception {
        availableVersionCode = info.availableVersionCode();
    }

    private void handleUpdateInfo(com.google.android.play.core.appupdate.AppUpdateInfo info) throws Exception {
        Log.d(TAG, "checkUpdate, " + describeUpdateInfo(info));

        // Some cases emit nothing: an available update that does not allow the flexible type, an
        // unhandled availability code, and an unhandled install status under an update in
        // progress.
        switch (info.updateAvailability()) {
            case 2: // update available
                if (info.isUpdateTypeAllowed(0)) // flexible update type
                    stateSubject.onNext(new UpdateState(UpdateStatus.AVAILABLE));
                break;
            case 1: // update not available
                stateSubject.onNext(new UpdateState(UpdateStatus.NOT_AVAILABLE));
                break;
            case 3: // update already in progress
                switch (info.installStatus()) {
                    case 1: // pending
                        stateSubject.onNext(new UpdateState(UpdateStatus.PENDING));
                        break;
                    case 2: // downloading
                        stateSubject.onNext(new UpdateState(UpdateStatus.DOWNLOADING,
                                info.bytesDownloaded(),
                                info.totalBytesToDownload()));
                        break;
                    case 11: // downloaded
                        stateSubject.onNext(new UpdateState(UpdateStatus.DOWNLOADED));
                        break;
                }
                break;
            default:
                break;
        }
    }

    private static void logCheckUpdateError(Throwable e) throws Exception {
        Log.e(TAG, "checkUpdate", e);
    }

    public void completeFlexibleUpdate() {
        appUpdateManager.completeUpdate();
    }

    public io.reactivex.Observable<UpdateState> stateStream() {
        // hide() stops callers from emitting into the subject through the returned stream.
        return stateSubject.hide()
                .distinctUntilChanged(InAppUpdateManager::isSameState);
    }

    /**
     * Bridges the Play Core Task into the Single: the success listener completes the emitter and
     * the failure listener fails it.
     */
    private void fetchUpdateInfo(SingleEmitter<com.google.android.play.core.appupdate.AppUpdateInfo> singleEmitter) throws Exception {
        Task<com.google.android.play.core.appupdate.AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(singleEmitter::onSuccess);
        task.addOnFailureListener(singleEmitter::onError);
    }

    private void startIntentSender(IntentSender intentSender, int requestCode, Intent fillInIntent,
                                   int flagsMask, int flagValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        // Context.startIntentSender takes no request code, so requestCode is dropped and no
        // activity result comes back here.
        context.startIntentSender(intentSender, fillInIntent, flagsMask, flagValues, extraFlags, options);
    }

    private void startUpdate(int appUpdateType,
                             com.google.android.play.core.common.IntentSenderForResultStarter st,
                             com.google.android.play.core.appupdate.AppUpdateInfo info) throws Exception {
        Log.d(TAG, "startUpdate, " + describeUpdateInfo(info));

        // Returns without logging anything unless availability is 2.
        if (info.updateAvailability() != 2) // update available
            return;

        if (!info.isUpdateTypeAllowed(appUpdateType)) {
            Log.e(TAG, "startUpdate, updateType not allowed");
            return;
        }

        // Passes request code 0. A false return is only logged and emits no state.
        if (!appUpdateManager.startUpdateFlowForResult(
                info,
                appUpdateType,
                st,
                0))
            Log.e(TAG, "startUpdate, request failed");
    }

    private static void logStartUpdateError(Throwable e) throws Exception {
        Log.e(TAG, "startUpdate", e);
    }

    @Override
    public void onStateUpdate(InstallState state) {
        Log.d(TAG, "onStateUpdate, " + describeInstallState(state));

        switch (state.installStatus()) {
            case 1: // pending
                stateSubject.onNext(new UpdateState(UpdateStatus.PENDING));
                break;
            case 2: // downloading
                stateSubject.onNext(new UpdateState(UpdateStatus.DOWNLOADING,
                        state.bytesDownloaded(),
                        state.totalBytesToDownload()));
                break;
            case 11: // downloaded
                // In the foreground, Flutter receives DOWNLOADED and decides when to install. In
                // the background, installation starts at once.
                if (lifecycleObserver.isInForeground())
                    stateSubject.onNext(new UpdateState(UpdateStatus.DOWNLOADED));
                else
                    completeFlexibleUpdate();
                break;
            case 3: // installing
                stateSubject.onNext(new UpdateState(UpdateStatus.INSTALLING));
                break;
            case 5: // failed
                // The raw code goes through fromCode, so codes it does not know arrive in Flutter
                // as ERROR_UNKNOWN's code.
                stateSubject.onNext(new UpdateState(UpdateStatus.FAILED
                        , InstallErrorCode.fromCode(state.installErrorCode())));
                break;
            case 6: // canceled
                stateSubject.onNext(new UpdateState(UpdateStatus.CANCELED));
                break;
            // Any other install status emits nothing.
            default:
                break;
        }
    }

    private void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // Method names it does not recognise are ignored, and startFlexibleUpdate always requests
        // type 0.
        if ("checkUpdate".equals(methodCall.method))
            checkUpdate();
        else if ("startFlexibleUpdate".equals(methodCall.method))
            startFlexibleUpdate(0); // flexible update type
        else if ("completeFlexibleUpdate".equals(methodCall.method))
            completeFlexibleUpdate();
        else if ("rejectUpdate".equals(methodCall.method))
            rejectUpdate();
    }
}
