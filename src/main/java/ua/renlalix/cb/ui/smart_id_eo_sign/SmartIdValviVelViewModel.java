/*
 * Extends SmartIdViewModel with a sign-completion step that asks ValviVelClient for the status of
 * the operation named by the injected OperationId. The request repeats until the client reports
 * the operation as signed or the time limit runs out. On success it records an analytics event and
 * passes the incoming key result through unchanged; on timeout it replaces the error with a
 * localized message.
 */
package ua.renlalix.cb.ui.smart_id_eo_sign;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rest.errors.TranslatedErrorHandler;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.SmartIdGenerateKeyResultEntity;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Provider;

import reporting.ValviVelClient;

public class SmartIdValviVelViewModel extends SmartIdViewModel {
    private final ValviVelClient client;
    private final OperationId data;
    private final SessionClient analytics;

    /**
     * With a one-second pause between status checks and a thirty-second limit, fast responses
     * allow roughly thirty checks before the timeout.
     */
    private final int DELAY_SECONDS = 1;
    private final int TIME_OUT_SECONDS = 30;

    public SmartIdValviVelViewModel(ProfileAccountRouter router,
                                        ResourceProvider resourceProvider, PaymentService service,
                                        PaymentTemplatesRepository templatesService, FeaRepository feaService,
                                        UserSession userSession,
                                        SmartIdResources smartIdResources, Provider<SmartIdSigningApi> smartIdService,
                                        CompanyEntity companyEntity,
                                        DeviceInfo deviceInfo, ValviVelClient client, OperationId data, SessionClient analytics
    ) {
        super(router, resourceProvider, service, templatesService, feaService, userSession, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);

        this.client = client;
        this.data = data;
        this.analytics = analytics;
    }

    // Polls the signing status every second until the report is signed, giving up after the timeout.
    @Override
    protected SingleSource<SmartIdGenerateKeyResultEntity> approveSignComplete(SmartIdGenerateKeyResultEntity resultEntity) {
        // repeatWhen resubscribes only after a status call completes, waiting DELAY_SECONDS first;
        // an error from checkSignStatus is not retried and ends the chain. takeUntil stops at the
        // first true and filter drops false values, so singleOrError receives exactly one item.
        // For example, false, false, true produces one emission after about two seconds of delays.
        // The timeout covers the whole polling run, not each request.
        return client.checkSignStatus(data.getOperationId())
                .toObservable()
                .repeatWhen(o -> o.flatMap(k -> Observable.timer(DELAY_SECONDS, TimeUnit.SECONDS)))
                .takeUntil(signed -> signed)
                .filter(signed -> signed)
                .map(signed -> resultEntity)
                .doOnNext(signResult -> analytics.trackEvent("Report", "SignReport"))
                .singleOrError()
                .timeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .onErrorResumeNext(error -> {
                    // Only a timeout becomes a TranslatedError with the localized message; every
                    // other error, including failures of the status call, passes through as is.
                    if (error instanceof TimeoutException) {
                        return Single.error(new TranslatedErrorHandler.TranslatedError(resourceProvider.getString(R.string.failed_to_get_signature_result_check_the_status_document_in_a_few_minutes_in_the_log)));
                    } else {
                        return Single.error(error);
                    }
                });
    }
}
