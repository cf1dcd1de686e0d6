/*
 * Specialises the shared Smart-ID signing flow for deposit orders by supplying its two steps:
 * preparing the data to sign and submitting the signature. Preparation pairs the document with its
 * own content and makes no remote call. Submission sends the signature through the deposits
 * storage, then hands the superclass the original document back as the result.
 */
package ua.renlalix.cb.ui.smart_id_deposit_order;

import app.labels.SmartIdResources;

import app.config.DeviceInfo;
import app.config.UserSession;

import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import repository.PaymentService;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import data.repository.DepositsStorage;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.utils.rest.models.DepositOrderDocument;

import io.reactivex.Observable;

import javax.inject.Provider;

import signing.SmartIdSigningApi;

public class SmartIdDepositOrderViewModel extends SmartIdViewModel {

    /**
     * Used only in the submission step, to send the signed deposit order.
     */
    private final DepositsStorage depositsStorage;

    public SmartIdDepositOrderViewModel(final ProfileAccountRouter router,
                                        final ResourceProvider resourceProvider,
                                        final PaymentService service,
                                        final PaymentTemplatesRepository templatesService,
                                        final FeaRepository feaService,
                                        final UserSession userProfile,
                                        final SmartIdResources smartIdResources,
                                        final Provider<SmartIdSigningApi> smartIdServiceProvider,
                                        final CompanyEntity companyEntity,
                                        final DeviceInfo deviceInfo,
                                        final DepositsStorage depositsStorage,
                                        final SessionClient analytics) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdServiceProvider, companyEntity, deviceInfo, analytics);
        this.depositsStorage = depositsStorage;
    }

    @Override
    protected Observable<PreparedPayment> preparedSignedDataObservable(final ExchangeDocument originalData) {
        // Emits at once with no remote call. The document must be a DepositOrderDocument;
        // otherwise the cast throws ClassCastException before any observable is returned. Its
        // content becomes the data the user signs.
        return Observable.just(new PreparedPayment(originalData, ((DepositOrderDocument) originalData).getContent()));
    }

    @Override
    protected Observable<ExchangeDocument> signObservable(final PreparedPayment preparedPayment, final boolean signWithEdoc) {
        // The HTTP status reported by the storage is discarded and replaced by the original
        // document, so callers get back the object they started with. A failed request reaches the
        // subscriber as an error, and nothing is mapped.
        return depositsStorage.signDepositOrder(preparedPayment.getRef(), preparedPayment.getSignedDocument())
                .toObservable()
                .map(httpStatus -> preparedPayment.getOriginalData());
    }
}
