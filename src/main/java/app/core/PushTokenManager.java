/*
 * Keeps on/off flags for six push notification categories, saved in SharedPreferences, and keeps
 * the server and the Flutter side supplied with the device push token. start() fills the category
 * list and subscribes a pipeline to tokenSubject. Each trigger, debounced by one second, fetches a
 * token from Firebase or a fallback provider, stores it, uploads it with the flags through
 * ProfileClient, and then hands it to the bridge. start() must come before any flag call, and
 * setApi must come before the first debounced trigger.
 */
package app.core;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.domain.ProfileClient;

import logging.Logger;

import push.HmsTokenProvider;

import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.entity.MessageType;
import ua.renlalix.cb.core.entity.PushToken;
import ua.renlalix.cb.core.entity.PushType;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

public class PushTokenManager {

    private final Application application;
    private final SharedPreferences preferences;
    private final FlutterBridge bridge;
    private final ArrayList<PushType> pushTypes = new ArrayList<>();
    /**
     * Each emitted value is only a trigger, and its content is ignored.
     */
    private final io.reactivex.subjects.PublishSubject<Integer> tokenSubject = io.reactivex.subjects.PublishSubject.create();

    private ProfileClient api;
    private io.reactivex.disposables.Disposable disposable;
    private PushToken token;

    public PushTokenManager(
        Application application,
        SharedPreferences preferences,
        FlutterBridge bridge
    ) {
        this.application = application;
        this.preferences = preferences;
        this.bridge = bridge;
    }

    /**
     * Reads the saved flag, where the two VED session types default to off and every other type to
     * on.
     */
    private PushType createPushType(PushType.Type type) {
        boolean defaultValue;
        switch (type) {
            case VED_SESSION_NORMAL:
            case VED_SESSION_EXTENDED:
                defaultValue = false;
                break;
            default:
                defaultValue = true;
                break;
        }
        String key = preferenceKey(type);
        return new PushType(type, preferences.getBoolean(key, defaultValue));
    }

    private Single<PushToken> fetchFirebaseToken() {
        return new HmsTokenProvider(application).getToken();
    }

    /**
     * Built from the type's toString(), so changing what that returns orphans the saved flag.
     */
    public static String preferenceKey(PushType.Type type) {
        return "notifications_" + type;
    }

    /**
     * Linear search that returns null before start() and after dispose(), when the list is empty;
     * callers turn that null into IllegalArgumentException.
     */
    private PushType findPushType(PushType.Type type) {
        for (PushType item : pushTypes) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    private Single<PushToken> createFirebaseTokenSingle() {
        return Single.create(PushTokenManager::requestFirebaseToken);
    }

    private static void emitToken(SingleEmitter<PushToken> emitter, com.google.firebase.iid.InstanceIdResult result) {
        emitter.onSuccess(new PushToken(MessageType.FIREBASE, result.getToken()));
    }

    /**
     * Bridges the Play services Task into the Single: success emits a FIREBASE-typed token, and
     * failure emits the error that switches to the fallback.
     */
    private static void requestFirebaseToken(SingleEmitter<PushToken> emitter) throws Exception {
        Task task = FirebaseInstanceId.getInstance().getInstanceId();
        task.addOnSuccessListener((OnSuccessListener<com.google.firebase.iid.InstanceIdResult>) result -> emitToken(emitter, result));
        task.addOnFailureListener(emitter::onError);
    }

    // Falls back to the other token provider when the Firebase request fails.
    private SingleSource<PushToken> fallbackToken(Throwable throwable) throws Exception {
        // The alternate provider is subscribed on Schedulers.io().
        return fetchFirebaseToken().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Runs once per debounced trigger. The Firebase request starts on the thread debounce emits on
     * (RxJava's computation scheduler), and only the fallback is moved to io.
     */
    private SingleSource<PushToken> retrieveToken(Integer trigger) throws Exception {
        return createFirebaseTokenSingle().onErrorResumeNext(this::fallbackToken);
    }

    private void storeToken(PushToken value) throws Exception {
        token = value;
    }

    private static SingleSource<? extends Boolean> emptyOnError(Throwable throwable) throws Exception {
        return Single.never();
    }

    /**
     * Sends the token field, which storeToken has just set to this same value, together with all
     * category flags. The call runs on io and delivers on the main thread, so the bridge is
     * updated there. On failure the inner Single never emits, so that trigger skips the bridge
     * update while the pipeline stays subscribed.
     */
    private SingleSource<? extends Boolean> uploadToken(PushToken value) throws Exception {
        return api.addPushToken(token, pushTypes)
            .onErrorResumeNext(PushTokenManager::emptyOnError)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void onTokenUploaded(Boolean result) throws Exception {
        bridge.updateToken(token);
        Logger.debug("token updated: " + result);
    }

    private static void logTokenError(Throwable throwable) throws Exception {
        Logger.error("token updated error: " + throwable);
    }

    /**
     * Saves each changed flag with apply(), which writes asynchronously, and fires a trigger even
     * when nothing changed. An unknown type throws partway through, leaving earlier types already
     * changed and no trigger fired.
     */
    public void setActivities(List<PushType.Type> types, boolean activity) {
        for (PushType.Type type : types) {
            PushType pushType = findPushType(type);
            if (pushType == null) {
                throw new IllegalArgumentException("Push type not found: " + type);
            }
            if (pushType.isActivity() != activity) {
                pushType.setActivity(activity);
                preferences
                    .edit()
                    .putBoolean(
                        preferenceKey(pushType.getType()),
                        pushType.isActivity()
                    )
                    .apply();
            }
        }
        tokenSubject.onNext(0);
    }

    /**
     * Unlike setActivities, this fires a trigger only when the flag actually changes.
     */
    public void setActivity(PushType.Type type, boolean activity) {
        PushType pushType = findPushType(type);
        if (pushType == null) {
            throw new IllegalArgumentException("Push type not found: " + type);
        }
        if (pushType.isActivity() != activity) {
            pushType.setActivity(activity);
            preferences
                .edit()
                .putBoolean(
                    preferenceKey(pushType.getType()),
                    pushType.isActivity()
                )
                .apply();

            tokenSubject.onNext(0);
        }
    }

    public void setApi(ProfileClient api) {
        this.api = api;
    }

    /**
     * Stops the pipeline and forgets the categories and token. tokenSubject stays, so start() can
     * rebuild both.
     */
    public void dispose() {
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        pushTypes.clear();
        token = null;
    }

    public boolean isActivity(PushType.Type type) {
        PushType pushType = findPushType(type);
        if (pushType == null) {
            throw new IllegalArgumentException("Push type not found: " + type);
        }
        return pushType.isActivity();
    }

    /**
     * Null until the first token has been retrieved, and again after dispose().
     */
    public String getToken() {
        return token != null ? token.getToken() : null;
    }

    public void start() {
        pushTypes.add(createPushType(PushType.Type.SIGNATURE));
        pushTypes.add(createPushType(PushType.Type.PAYMENT_REJECTED));
        pushTypes.add(createPushType(PushType.Type.INVOICE));
        pushTypes.add(createPushType(PushType.Type.PAYMENT_REFINEMENT_REQUISITES));
        pushTypes.add(createPushType(PushType.Type.VED_SESSION_NORMAL));
        pushTypes.add(createPushType(PushType.Type.VED_SESSION_EXTENDED));

        // An error that reaches the subscriber, such as both providers failing or api still being
        // null, is logged and ends the subscription, so later triggers are ignored until start()
        // runs again.
        disposable = tokenSubject
            .hide()
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .flatMapSingle(this::retrieveToken)
            .doOnNext(this::storeToken)
            .flatMapSingle(this::uploadToken)
            .subscribe(this::onTokenUploaded, PushTokenManager::logTokenError);

        // Initial trigger, so a token is fetched and uploaded about a second after start without
        // waiting for a flag change.
        tokenSubject.onNext(0);
    }
}
