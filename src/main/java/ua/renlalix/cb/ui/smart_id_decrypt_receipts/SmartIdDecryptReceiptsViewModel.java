/*
 * Specializes the Smart-ID view model for decrypting receipts. Once the parent flow reports a
 * completed approval, it polls the reporting client for the sign status of the injected operation
 * id. It passes the approval result on only when that status turns true. A successful result is
 * logged to analytics, a status that does not arrive within the time limit becomes a translated
 * user-facing error, and other errors pass through unchanged.
 */
package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import rest.errors.TranslatedErrorHandler;

import signing.SmartIdSigningApi;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.SmartIdGenerateKeyResultEntity;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Provider;

import reporting.ValviVelClient;

public class SmartIdDecryptReceiptsViewModel extends SmartIdViewModel {
    /**
     * Pause between polls, in seconds, started after each status response completes.
     */
    private final int DELAY_SECONDS = 1;
    /**
     * Upper bound, in seconds, for the whole polling chain. It is counted from subscription, not
     * per request.
     */
    private final int TIME_OUT_SECONDS = 30;
    private final ValviVelClient client;
    private final OperationId data;
    private final SessionClient analytics;

    public SmartIdDecryptReceiptsViewModel(
            ProfileAccountRouter router,
            ResourceProvider resourceProvider,
            PaymentService service,
            PaymentTemplatesRepository templatesService,
            FeaRepository feaService,
            UserSession userProfile,
            SmartIdResources smartIdResources,
            Provider<SmartIdSigningApi> smartIdService,
            CompanyEntity companyEntity,
            DeviceInfo deviceInfo,
            ValviVelClient client,
            OperationId data,
            SessionClient analytics
    ) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
        this.client = client;
        this.data = data;
        this.analytics = analytics;
    }

    /**
     * Worked example with the statuses false, false, true. Each false passes takeUntil but is
     * dropped by filter, and after each completion the timer waits one second before
     * resubscribing. The true both stops the repeat and passes the filter, so exactly one value
     * reaches singleOrError. An error from checkSignStatus is not retried and goes straight to
     * onErrorResumeNext.
     */
    @Override
    protected SingleSource<SmartIdGenerateKeyResultEntity> approveSignComplete(SmartIdGenerateKeyResultEntity smartIdGenerateKeyResultEntity) {
        // Re-checks the status once per second until it reports true, giving up after the timeout
        return client.checkSignStatus(data.getOperationId())
                .toObservable()
                .repeatWhen(notification -> notification.flatMap(o -> Observable.timer(DELAY_SECONDS, TimeUnit.SECONDS)))
                .takeUntil(isSigned -> isSigned)
                .filter(isSigned -> isSigned)
                .map(isSigned -> smartIdGenerateKeyResultEntity)
                .doOnNext(_null -> analytics.trackEvent("Report", "DecryptReport"))
                .singleOrError()
                .timeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .onErrorResumeNext(e -> {
                    // Only a TimeoutException, such as the one emitted when the 30-second limit
                    // passes, is turned into the translated message. Every other error keeps its
                    // original type.
                    if (e instanceof TimeoutException) {
                        return Single.error(new TranslatedErrorHandler.TranslatedError(resourceProvider.getString(R.string.failed_to_get_signature_result_check_the_status_document_in_a_few_minutes)));
                    } else {
                        return Single.error(e);
                    }
                });
    }
}
