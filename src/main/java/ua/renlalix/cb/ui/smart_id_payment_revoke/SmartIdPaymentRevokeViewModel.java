/*
 * Adapts the shared Smart ID signing flow to revoking a payment. The data to sign is taken from
 * the revocation document itself. After signing, the signature is sent through
 * PaymentService.hasCompanyAccess in place of the base signing step, and the original document is
 * passed downstream once that request emits.
 */
package ua.renlalix.cb.ui.smart_id_payment_revoke;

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

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.utils.rest.models.PaymentRevokeSignedData;

import io.reactivex.Observable;

import javax.inject.Provider;

public class SmartIdPaymentRevokeViewModel extends SmartIdViewModel {

    /**
     * Kept here so signObservable can call the same PaymentService that was handed to the
     * superclass.
     */
    private final PaymentService service;

    public SmartIdPaymentRevokeViewModel(ProfileAccountRouter router,
                                         ResourceProvider resourceProvider,
                                         PaymentService service,
                                         PaymentTemplatesRepository templatesService,
                                         FeaRepository feaService,
                                         UserSession userProfile,
                                         SmartIdResources smartIdResources,
                                         Provider<SmartIdSigningApi> smartIdService,
                                         CompanyEntity companyEntity,
                                         DeviceInfo deviceInfo,
                                         SessionClient analytics) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
        this.service = service;
    }

    /**
     * Precondition: the document must be a PaymentRevokeSignedData, otherwise the cast throws
     * ClassCastException. Its content becomes the data to sign and is emitted once, immediately,
     * by Observable.just.
     */
    @Override
    protected Observable<PreparedPayment> preparedSignedDataObservable(ExchangeDocument payment) {
        return Observable.just(new PreparedPayment(payment, ((PaymentRevokeSignedData) payment).getContent()));
    }

    /**
     * The boolean emitted by hasCompanyAccess is not inspected: every emission is mapped back to
     * the original document, and errors from the request reach the subscriber unchanged.
     */
    @Override
    protected Observable<ExchangeDocument> signObservable(PreparedPayment payment, boolean couldBeSync) {
        return service.hasCompanyAccess(payment.getRef(), payment.getSignedDocument())
                .map(aBoolean -> payment.getOriginalData());
    }
}
