/*
 * Checks the server session in the background: enqueue schedules a one-off request,
 * SessionWorkerFactory creates workers with a Privat24Api taken from its provider, and doWork
 * calls checkSession synchronously. A successful HTTP response yields success. A non-2xx response
 * or any exception yields failure, and an expired session also stops the renewal service.
 */
package ua.renlalix.cb.utils.common;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.account.Privat24Api;

import exceptions.SessionExpiredException;

import logging.Logger;

import retrofit2.Response;

import ua.renlalix.cb.app.services.SessionService;

import workers.ChildWorkerFactory;
import javax.inject.Provider;

public class SessionWorker extends Worker {

    private final Privat24Api sessionApi;

    public SessionWorker(Context appContext,
                         WorkerParameters workerParams,
                         Privat24Api sessionApi) {
        super(appContext, workerParams);
        this.sessionApi = sessionApi;
    }

    @Override
    public Result doWork() {

        Logger.debug("Session doWork");

        try {

            // blockingGet parks the worker thread until checkSession finishes. On error, doOnError
            // runs handleError first; the error is then rethrown and logged by the catch below.
            Response<?> response = sessionApi.checkSession()
                    .doOnError(this::handleError)
                    .blockingGet();

            // isSuccessful covers only HTTP 2xx codes; any other status falls through to failure.
            if (response.isSuccessful()) {

                Logger.debug("Session success");

                return Result.success();
            }
        } catch (Exception e) {

            Logger.error(e);
        }

        Logger.debug("Session failure");

        return Result.failure();
    }

    /**
     * Only SessionExpiredException has an effect here; other errors reach doWork's catch with no
     * further action.
     */
    private void handleError(Throwable e) throws Exception {

        if (e instanceof SessionExpiredException) {

            SessionService.stopRenewalService(getApplicationContext());
        }
    }

    public static void enqueue(Context context) {

        Logger.debug("Session enqueue");

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // With KEEP, a request made while session work is still pending or running is dropped, so
        // at most one unfinished check exists.
        WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                        WORK_TAG, ExistingWorkPolicy.KEEP,
                        new OneTimeWorkRequest
                                .Builder(SessionWorker.class)
                                .setConstraints(constraints)
                                .build());
    }

    public static class SessionWorkerFactory implements ChildWorkerFactory {

        private final Provider<Privat24Api> sessionApiProvider;

        public SessionWorkerFactory(Provider<Privat24Api> sessionApiProvider) {

            this.sessionApiProvider = sessionApiProvider;
        }

        @Override
        public ListenableWorker create(Context appContext, WorkerParameters params) {

            // Each worker instance takes a fresh Privat24Api from the provider at creation time.
            return new SessionWorker(appContext, params, sessionApiProvider.get());
        }
    }

    /**
     * Unique work name passed to enqueueUniqueWork.
     */
    private static final String WORK_TAG = "SessionWorker:tag";
}
