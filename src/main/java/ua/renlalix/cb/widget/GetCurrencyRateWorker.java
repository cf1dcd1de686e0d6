/*
 * Runs under WorkManager to download currency rates over HTTP, keep them for the widget, and tell
 * the widget to redraw. The blocking request runs inside a Single; any failure, including an error
 * status or empty body, is retried after five seconds with no limit. On success the body is
 * parsed, mapped and written through CurrencyRateWidget.saveRates. Only then is the update action
 * broadcast, so the widget reads the new cache.
 */
package ua.renlalix.cb.widget;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.network.NetworkConfig;

import org.reactivestreams.Publisher;

import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.CurrencyRatesEntity;
import ua.renlalix.cb.data.network.mappers.CurrencyRatesMapper;
import ua.renlalix.cb.data.network.response.CurrencyRatesResponse;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class GetCurrencyRateWorker extends RxWorker {

    private final CurrencyRatesMapper mapper;

    public GetCurrencyRateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mapper = new CurrencyRatesMapper();
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // retryWhen re-subscribes the Single.create source, so fetchAndEmit runs again on each
        // retry. Errors thrown by the later steps are not retried because they come after
        // retryWhen, and they fail the whole Single.
        return createFetchObservable()
                .retryWhen(GetCurrencyRateWorker::retryOnError)
                .doOnSuccess(this::parseAndSaveRates)
                .doOnSuccess(this::sendUpdateBroadcast)
                .map(GetCurrencyRateWorker::successResult);
    }

    private Single<String> createFetchObservable() {
        return Single.create(this::fetchAndEmit);
    }

    private static OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Each upstream error maps to a timer. When the timer emits, the fetch is re-subscribed, and
     * this repeats until success or until the work is stopped.
     */
    private static Publisher<?> retryOnError(Flowable<Throwable> errorFlowable) {
        return errorFlowable.flatMap(GetCurrencyRateWorker::delayRetry);
    }

    // Every error is turned into a signal five seconds later, which restarts the request.
    private static Publisher<Long> delayRetry(Throwable throwable) throws Exception {
        return Flowable.timer(5, TimeUnit.SECONDS);
    }

    private String requestCurrencyRates() throws IOException {
        // Builds a new client on every attempt, configured with builder defaults.
        final OkHttpClient httpClient = createClientBuilder().build();
        final String baseUrl = NetworkConfig.baseUrls.get("auth_base_url");

        // A missing base URL throws here; fetchAndEmit catches that and it is retried like any
        // other failure.
        Objects.requireNonNull(baseUrl);

        final Request request = new Request
                .Builder()
                .url(baseUrl + "/v3/api/1/info/currency/get")
                .build();
        // The call is executed synchronously on the subscribing thread, through the Firebase
        // Performance wrapper.
        final Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
        // An error status or a missing body yields null, which fetchAndEmit reports as an error so
        // that the fetch is retried.
        return response.isSuccessful() && response.body() != null ? response.body().string() : null;
    }

    private void fetchAndEmit(SingleEmitter<String> emitter) throws Exception {
        try {
            final String data = requestCurrencyRates();
            // Skips emitting if the worker's subscription was already disposed, such as when the
            // work was cancelled.
            if (!emitter.isDisposed()) {
                if (data != null) {
                    emitter.onSuccess(data);
                } else {
                    emitter.onError(new Exception("Invalid response"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // tryOnError drops the error if the emitter is disposed, so it is not routed to the
            // global error handler.
            emitter.tryOnError(e);
        }
    }

    private void parseAndSaveRates(String body) throws Exception {
        // Parsing or mapping failures propagate out of doOnSuccess and fail the work without a
        // retry.
        final CurrencyRatesResponse response = new Gson().fromJson(body, CurrencyRatesResponse.class);
        final Map<CurrencyEntity, CurrencyRatesEntity> map = mapper.map(response);
        CurrencyRateWidget.saveRates(getApplicationContext(), map);
    }

    private void sendUpdateBroadcast(String body) throws Exception {
        // An explicit component intent reaches only CurrencyRateWidget. Its action matches the
        // string that onReceive checks.
        final Intent intent = new Intent(getApplicationContext(), CurrencyRateWidget.class);
        intent.setAction("ua.renlalix.cb.widget.ACTION_CURRENCY_RATE_UPDATE");
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Reached only after the rates were saved and the broadcast sent.
     */
    private static Result successResult(String s) throws Exception {
        return Result.success();
    }

}
