/*
 * Supplies the two hooks that turn the shared Smart-ID signing view model into one for a
 * terms-and-conditions document. preparedSignedDataObservable wraps the document's content as the
 * payload of a PreparedPayment, and signObservable hands the signed document to the storage and
 * then emits the original document again. The storage is the only dependency kept here; every
 * other dependency goes to the superclass.
 */
package ua.renlalix.cb.ui.smart_id_terms_conditions_doc;

import app.labels.SmartIdResources;

import data.repository.MelsaTraStorage;

import app.config.UserSession;

import app.account.PaymentTemplatesRepository;
import app.account.FeaRepository;
import repository.PaymentService;

import app.payment.model.ExchangeDocument;

import app.resources.ResourceProvider;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.utils.rest.models.RaltaTiaSignTermsConditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;
import app.config.DeviceInfo;
import app.analytics.SessionClient;
import signing.SmartIdSigningApi;

public class SmartIdRaltaTiaSignTermsConditionsViewModel extends SmartIdViewModel {

    /**
     * Receives the signed document in signObservable; no other member of this class uses it.
     */
    private final MelsaTraStorage melsaTraStorage;

    /**
     * The storage parameter comes just before analytics, while the superclass call omits it, so
     * the argument order differs between the two lists.
     */
    public SmartIdRaltaTiaSignTermsConditionsViewModel(ProfileAccountRouter router, ResourceProvider resourceProvider, PaymentService service, PaymentTemplatesRepository templatesService, FeaRepository feaService, UserSession userProfile, SmartIdResources smartIdResources, Provider<SmartIdSigningApi> smartIdService, CompanyEntity entity, DeviceInfo deviceInfo, MelsaTraStorage melsaTraStorage, SessionClient analytics) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, entity, deviceInfo, analytics);
        this.melsaTraStorage = melsaTraStorage;
    }

    /**
     * Observable.just evaluates its argument at call time, so a failed cast throws directly from
     * this method instead of arriving as an onError to a subscriber.
     */
    @Override
    protected Observable<PreparedPayment> preparedSignedDataObservable(ExchangeDocument exchangeDocument) {
        // The cast assumes every document reaching this screen is a RaltaTiaSignTermsConditions;
        // any other ExchangeDocument fails here with ClassCastException.
        return Observable.just(new PreparedPayment(exchangeDocument, ((RaltaTiaSignTermsConditions) exchangeDocument).getContent()));
    }

    /**
     * The withObligatory flag is not used here, and the value the storage emits is discarded by
     * the map; if the storage call fails, the error propagates and the original document is never
     * emitted.
     */
    @Override
    protected Observable<ExchangeDocument> signObservable(PreparedPayment payment, boolean withObligatory) {
        // once the storage has accepted the signed document, emit the original one
        return melsaTraStorage.signTermsConditions(payment.getSignedDocument())
                .toObservable()
                .map(b -> payment.getOriginalData());
    }
}
