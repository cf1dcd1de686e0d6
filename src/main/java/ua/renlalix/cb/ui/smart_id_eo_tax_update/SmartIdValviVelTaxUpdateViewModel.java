/*
 * Extends SmartIdViewModel so that, once a Smart-ID signature is approved, the view model waits
 * for the operation and then the tax update to finish before it returns the signing result.
 * approveSignComplete chains two polling loops against ValviVelClient and stores the final tax
 * update state for getTaxUpdateStateEntity. It fails after a fixed timeout with a localized
 * message. The operation id comes from the injected OperationId.
 */
package ua.renlalix.cb.ui.smart_id_eo_tax_update;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateStateEntity;
import ua.renlalix.cb.core.entity.SmartIdGenerateKeyResultEntity;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Provider;

import reporting.ValviVelClient;

import signing.SmartIdSigningApi;

public class SmartIdValviVelTaxUpdateViewModel extends SmartIdViewModel {

    /**
     * Pause in seconds between polls; each repeat starts this long after the previous request
     * completes.
     */
    private final int DELAY_SECONDS = 1;
    /**
     * Upper bound for the whole approval chain, both polling phases together, counted from
     * subscription.
     */
    private final int TIME_OUT_SECONDS = 60;
    private final ValviVelClient client;
    private final OperationId data;
    /**
     * Null until the tax update polling sees state S or A; from then on it holds that state.
     */
    private ValviVelDocumentTaxUpdateStateEntity taxUpdateStateEntity;

    public SmartIdValviVelTaxUpdateViewModel(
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
            SessionClient analytics,
            OperationId data
    ) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
        this.client = client;
        this.data = data;
    }

    /**
     * repeatWhen resubscribes only on completion, so any error from checkOperation or
     * getTaxUpdateState ends the chain at once and goes to onErrorResumeNext. Example:
     * checkOperation first returns true on its third call, after about 2 s, and the state becomes
     * S on the fifth call, about 4 s later. The Single then succeeds at roughly 6 s, tracks the
     * analytics event and emits the input entity unchanged.
     */
    @Override
    protected SingleSource<SmartIdGenerateKeyResultEntity> approveSignComplete(SmartIdGenerateKeyResultEntity entity) {
        // Polls the operation every DELAY_SECONDS until it reports true, then polls the tax update state until it is S or A
        return Observable.just(true)
                .flatMap(b -> client.checkOperation(data.getOperationId())
                        .toObservable()
                        .repeatWhen(repeats -> repeats.flatMap(o -> Observable.timer(DELAY_SECONDS, TimeUnit.SECONDS)))
                        .takeUntil(done -> done)
                        .filter(done -> done)
                )
                .flatMap(b -> client.getTaxUpdateState()
                        .toObservable()
                        .repeatWhen(repeats -> repeats.flatMap(o -> Observable.timer(DELAY_SECONDS, TimeUnit.SECONDS)))
                        .takeUntil(state -> state.getState() == ValviVelDocumentTaxUpdateStateEntity.State.S
                                || state.getState() == ValviVelDocumentTaxUpdateStateEntity.State.A)
                        .filter(state -> state.getState() == ValviVelDocumentTaxUpdateStateEntity.State.S
                                || state.getState() == ValviVelDocumentTaxUpdateStateEntity.State.A)
                        .doOnNext(state -> taxUpdateStateEntity = state)
                )
                .map(state -> entity)
                .firstOrError()
                .doOnSuccess(result -> analytics.trackEvent("Report", "UpdatingSettings"))
                .timeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .onErrorResumeNext(e -> {
                    // Only the timeout is replaced, by a new TimeoutException whose message is the
                    // localized tax_update_time_out text; other errors keep their original type.
                    if (e instanceof TimeoutException) {
                        return Single.error(new TimeoutException(resourceProvider.getString(R.string.tax_update_time_out)));
                    }
                    return Single.error(e);
                });
    }

    public ValviVelDocumentTaxUpdateStateEntity getTaxUpdateStateEntity() {
        return taxUpdateStateEntity;
    }
}
