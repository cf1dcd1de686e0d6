/*
 * Decides when the user should be asked to rate the app and reports that decision to Flutter as a
 * boolean. loadReview fetches the review record for a rating key once, mirrors it to shared
 * preferences, and falls back to that copy when the fetch fails. The loaded record lives in the
 * review field, which the other methods read and change. Recorded answers go through updateReview,
 * which sets the answer type and date, publishes the enabled flag and saves the record both
 * remotely and locally. init must run before anything is published, because pushReviewState writes
 * to the channel that init creates.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.dateutil.DateUtils;
import app.navigation2.ProfileAccountRouter;
import app.melsatra.ReviewRepository;
import app.screens3.RateAppScreen;
import app.util.Maybe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import feedback.screen.LeaveFeedbackScreen;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.Subject;

import ua.renlalix.cb.core.entity.ReviewEntity;
import ua.renlalix.cb.core.entity.ReviewTypeEntity;
import ua.renlalix.cb.data.network.mappers.ReviewMapper;
import ua.renlalix.cb.data.network.response.GetReviewResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class ReviewManager {
    private final ReviewRepository reviewRepository;
    private final SessionData settings;
    private final SessionClient analytics;
    private final ProfileAccountRouter router;
    private final ReviewStorage storage;

    /**
     * Being a BehaviorSubject, it hands the last value to late observeReviewEnabled subscribers.
     * init forwards each value to Flutter on the main thread.
     */
    private final Subject<Boolean> reviewEnabledSubject = io.reactivex.subjects.BehaviorSubject.create();
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private ReviewEntity review;
    private String ratingKey;
    private MethodChannel channel;
    /**
     * Set by the first loadReview and never cleared, so later calls, and the ratingKey they pass,
     * have no effect.
     */
    private io.reactivex.disposables.Disposable loadSubscription;

    public ReviewManager(ReviewRepository reviewRepository,
                         SessionData settings,
                         SessionClient analytics,
                         ProfileAccountRouter router,
                         SharedPreferences reviewSp, ReviewMapper reviewMapper) {
        this.reviewRepository = reviewRepository;
        this.settings = settings;
        this.analytics = analytics;
        this.router = router;

        storage = new ReviewStorage(reviewSp, reviewMapper);
    }

    public void init(String ratingKey, FlutterEngine flutterEngine) {
        // The channel and its subscription are created only on the first call. Later calls only
        // reach loadReview.
        if (channel == null) {
            channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),
                    "privat24business/in_app_review");
            channel.setMethodCallHandler(this::onReviewCall);

            disposables.add(reviewEnabledSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::pushReviewState));
        }

        loadReview(ratingKey);
    }

    private void pushReviewState(Boolean enable) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("isReviewAvailable", enable);

        channel.invokeMethod("setReviewState", params);
    }

    private void onReviewCall(MethodCall call,
                              MethodChannel.Result result) {
        // A positive answer only opens the rating screen here. This method records nothing for it,
        // whereas negative and later answers are saved.
        if ("reviewPositive".equals(call.method)) {
            router.executeCommand(new RateAppScreen());
        } else if ("reviewNegative".equals(call.method)) {
            reviewNegative();
            router.executeCommand(new LeaveFeedbackScreen());
        } else if ("reviewLater".equals(call.method))
            reviewLater();
    }

    /**
     * Re-enables the prompt: enabled becomes true, the type is cleared and the date is set to now.
     */
    public void showReviewIfNeeded() {
        if (shouldShowReview())
            updateReview(true, null).subscribe(shown -> {}, error -> {});
    }

    public void reviewNegative() {
        // The event labels are Y, N and L for positive, negative and later answers.
        analytics.trackEvent("Rating", "GetRating", "N");
        updateReview(false, ReviewTypeEntity.NEGATIVE).subscribe(shown -> {}, error -> {});
    }

    public void reviewLater() {
        analytics.trackEvent("Rating", "GetRating", "L");
        updateReview(false, ReviewTypeEntity.LATER).subscribe(shown -> {}, error -> {});
    }

    public void reviewPositive() {
        analytics.trackEvent("Rating", "GetRating", "Y");
        updateReview(false, ReviewTypeEntity.POSITIVE).subscribe(shown -> {}, error -> {});
    }

    /** A signing went through: the moment to offer the review, when the user is eligible. */
    public void onSignCompleted() {
        showReviewIfNeeded();
    }

    public void onPaymentSigned() {
        showReviewIfNeeded();
    }

    /** The user goes to write feedback instead of rating, as with the negative answer. */
    public void onLeaveFeedback() {
        reviewNegative();
    }

    public void onReviewAccepted() {
        reviewPositive();
    }

    public void onReviewDismissed() {
        reviewLater();
    }

    /*
     1. Collects loaded REVIEW.
     2. Stores loaded REVIEW to prefs.
     3. If loading failed, takes REVIEW from prefs.
     4. If the user is eligible, updates REVIEW as POSITIVE.
     5. Publishes whether REVIEW is enabled.
     */

    protected boolean shouldShowReview() {
        boolean result = false;

        // Only a loaded record that is currently disabled can be shown again, and a POSITIVE type
        // never qualifies.
        if (review != null && !review.isEnabled()) {
            ReviewTypeEntity type = review.getType();

            if (type == null) {
                result = true;
            } else if (type == ReviewTypeEntity.LATER) {
                if (review.getDateReview() != null) {
                    // The gap must strictly exceed the configured days: with dayReviewLater at 30,
                    // a daysBetween of 30 keeps the prompt hidden and 31 shows it.
                    result = DateUtils.daysBetween(now(), review.getDateReview()) > review.getDayReviewLater();
                }
            } else if (type == ReviewTypeEntity.NEGATIVE) {
                // A NEGATIVE answer with no stored date never qualifies.
                result = review.getDateReview() != null &&
                        DateUtils.daysBetween(now(), review.getDateReview()) > review.getDayReviewNegative();
            }
        }

        return result;
    }

    /**
     * Protected, so subclasses can supply a different clock.
     */
    protected Date now() {
        return GregorianCalendar.getInstance().getTime();
    }

    public io.reactivex.Observable<Boolean> observeReviewEnabled() {
        return reviewEnabledSubject.hide();
    }

    @SuppressLint("CheckResult")
    protected Single<Boolean> updateReview(boolean enabled, ReviewTypeEntity reviewType) {
        // Without a loaded record, the Single fails with IllegalArgumentException and nothing
        // changes.
        if (review == null)
            return Single.error(new IllegalArgumentException());

        Date today = now();

        // The record and the published flag change in memory before the remote save runs, so they
        // keep their new values even if the save fails.
        review.setEnabled(enabled);
        review.setType(reviewType);
        review.setDateReview(today);
        reviewEnabledSubject.onNext(enabled);

        // doOnEvent runs on both success and error, so the local copy is written whether or not
        // the remote save succeeds.
        return reviewRepository.saveReview(ratingKey, review)
                .doOnEvent((s, t) -> storage.saveReview(review))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Ignores its argument and reads the review field, which setReview filled earlier in the
     * chain.
     */
    private void updateReviewEnabled(Maybe<ReviewEntity> reviewMaybe) throws Exception {
        reviewEnabledSubject.onNext(review != null && review.isEnabled());
    }

    public void loadReview(String ratingKey) {
        if (loadSubscription == null) {
            this.ratingKey = ratingKey;

            // Order matters here. onErrorReturn comes after saveReview, so only a fetched value is
            // cached, and the fallback never writes preferences back onto themselves. setReview
            // runs before promptIfEligible, which reads the field. Errors are swallowed at the
            // end.
            loadSubscription = reviewRepository.getReview(ratingKey)
                    .map(Maybe::ofNullable)
                    .doOnSuccess(this::saveReview)
                    .onErrorReturn(this::fallbackReview)
                    .doOnSuccess(this::setReview)
                    .flatMap(this::promptIfEligible)
                    .doOnSuccess(this::updateReviewEnabled)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> {}, error -> {});
        }
    }

    private void setReview(Maybe<ReviewEntity> mbReview) throws Exception {
        this.review = mbReview.orElse(null);
    }

    private Maybe<ReviewEntity> fallbackReview(Throwable throwable) throws Exception {
        return Maybe.ofNullable(storage.loadReview());
    }

    private void saveReview(Maybe<ReviewEntity> maybeReview) throws Exception {
        if (maybeReview.isPresent())
            storage.saveReview(maybeReview.get());
    }

    /**
     * Passes the loaded Maybe through unchanged and discards the result of the save.
     */
    private static Maybe<ReviewEntity> keepReview(Maybe<ReviewEntity> review, Boolean shown) throws Exception {
        return review;
    }

    private SingleSource<Maybe<ReviewEntity>> promptIfEligible(Maybe<ReviewEntity> mbReview) throws Exception {
        int counter = settings.getSignCounter();

        // Eligible means a loaded, disabled record with no answer yet and a sign counter from 5 to
        // 60 inclusive, so 5 qualifies and 61 does not. Such a record is marked POSITIVE without
        // asking the user.
        if (review != null && !review.isEnabled() && review.getType() == null &&
                counter >= 5 && counter <= 60) {
            return updateReview(false, ReviewTypeEntity.POSITIVE)
                    .map(shown -> keepReview(mbReview, shown));
        }
        return Single.just(mbReview);
    }

    /**
     * Persists one review record as GetReviewResponse JSON under "key_review", converting with the
     * mapper in both directions.
     */
    static class ReviewStorage {
        private final SharedPreferences prefs;
        private final ReviewMapper mapper;

        public ReviewStorage(SharedPreferences prefs, ReviewMapper mapper) {
            this.prefs = prefs;
            this.mapper = mapper;
        }

        public ReviewEntity loadReview() {
            if (prefs.contains("key_review")) {
                // Any parse or mapping failure returns null, the same as when the key is absent.
                try {
                    String json = prefs.getString("key_review", null);
                    Type type = new TypeToken<GetReviewResponse>() {}.getType();
                    GetReviewResponse response = new Gson().fromJson(json, type);
                    return mapper.map(response);

                } catch (Exception ignored) {
                }
            }

            return null;
        }

        public void saveReview(ReviewEntity review) {
            // Failures are swallowed, and the previously stored value stays in place.
            try {
                GetReviewResponse response = mapper.reverseMap(review);
                String json = new Gson().toJson(response);
                prefs.edit().putString("key_review", json).apply();
            } catch (Exception ignored) {
            }
        }
    }
}
