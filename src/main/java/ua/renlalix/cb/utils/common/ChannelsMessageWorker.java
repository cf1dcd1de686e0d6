/*
 * Background job that acknowledges a push message by handing its company, channel and message ids
 * to the FlutterBridge. enqueue packs the three ids into WorkManager input Data.
 * ChannelsMessageWorkerFactory builds workers that carry the bridge Provider. createWork reads the
 * Data back, calls acknowledgePush on the main thread and reports success. The Provider is passed
 * from factory to worker unchanged and is resolved only at delivery time.
 */
package ua.renlalix.cb.utils.common;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import logging.Logger;

import ua.renlalix.cb.bridge.FlutterBridge;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import workers.ChildWorkerFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import javax.inject.Provider;

public class ChannelsMessageWorker extends RxWorker {

    /**
     * WORK_TAG serves as the unique work name, and the Data keys extend it, so they can't clash
     * with keys used by other workers.
     */
    public static final String WORK_TAG = ChannelsMessageWorker.class.getCanonicalName() + ":tag";

    public static final String COMPANY_ID_KEY = WORK_TAG + ":company_id";

    public static final String CHANNEL_ID_KEY = WORK_TAG + ":channel_id";

    public static final String MESSAGE_ID_KEY = WORK_TAG + ":message_id";

    private final Provider<FlutterBridge> bridgeProvider;

    public ChannelsMessageWorker(Context context,
                                 WorkerParameters workerParams,
                                 Provider<FlutterBridge> bridgeProvider) {
        super(context, workerParams);
        this.bridgeProvider = bridgeProvider;
    }

    @Override
    public Single<Result> createWork() {

        // Any exception from acknowledgePush errors the Single and skips toSuccessResult, so
        // success is reported only after the bridge call returns.
        return Single.just(getInputData())
                .flatMap(this::processInput)
                .map(ChannelsMessageWorker::toSuccessResult);
    }

    /**
     * The Data argument is ignored; a delivered message always maps to Result.success().
     */
    private static Result toSuccessResult(Data data) throws Exception {

        return Result.success();
    }

    /**
     * The request runs only while a network is connected. Work is unique under WORK_TAG with
     * APPEND_OR_REPLACE, so a later message is queued behind a pending one instead of dropped.
     */
    public static void enqueue(Context context, String companyId, String channelId, String messageId) {

        Logger.debug("ChannelsMessageWorker enqueue");

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putString(COMPANY_ID_KEY, companyId)
                .putString(CHANNEL_ID_KEY, channelId)
                .putString(MESSAGE_ID_KEY, messageId)
                .build();

        WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                        WORK_TAG, ExistingWorkPolicy.APPEND_OR_REPLACE,
                        new OneTimeWorkRequest.Builder(ChannelsMessageWorker.class)
                                .setConstraints(constraints)
                                .setInputData(inputData)
                                .build());
    }

    /**
     * Hands the same bridge Provider to every worker it creates.
     */
    public static class ChannelsMessageWorkerFactory implements ChildWorkerFactory {

        private final Provider<FlutterBridge> bridgeProvider;

        public ChannelsMessageWorkerFactory(Provider<FlutterBridge> bridgeProvider) {

            this.bridgeProvider = bridgeProvider;
        }

        @Override
        public ListenableWorker create(Context appContext, WorkerParameters params) {

            return new ChannelsMessageWorker(appContext, params, bridgeProvider);
        }
    }

    /**
     * subscribeOn moves the subscription, and with it the map that runs deliverMessage, onto the
     * Android main thread instead of the worker's background thread.
     */
    private SingleSource<Data> processInput(Data data) throws Exception {
    
        return Single.just(data)
                .map(this::deliverMessage)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private Data deliverMessage(Data data) throws Exception {

        // Data.getString yields null for a missing key, and any such null goes to acknowledgePush
        // unchanged.
        String companyId = data.getString(ChannelsMessageWorker.COMPANY_ID_KEY);
        String channelId = data.getString(ChannelsMessageWorker.CHANNEL_ID_KEY);
        String messageId = data.getString(ChannelsMessageWorker.MESSAGE_ID_KEY);

        // The bridge is fetched from the Provider on each delivery, not when the worker is
        // constructed.
        FlutterBridge bridge = bridgeProvider.get();

        bridge.acknowledgePush(companyId, channelId, messageId);

        return data;
    }
}
