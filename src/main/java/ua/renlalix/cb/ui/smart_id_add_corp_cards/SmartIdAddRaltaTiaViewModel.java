/*
 * Specialises the shared SmartIdViewModel signing flow for AddRaltaTiaDocument. The document's own
 * content becomes the data to sign, and the signed result is submitted through
 * MelsaTraStorage.addRaltaTia. After a successful submission it records an analytics event chosen
 * by the corporate entity's type, then emits the original document again.
 */
package ua.renlalix.cb.ui.smart_id_add_corp_cards;

import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import data.repository.MelsaTraStorage;

import app.payment.model.ExchangeDocument;

import io.reactivex.Observable;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.utils.rest.models.AddRaltaTiaDocument;

public class SmartIdAddRaltaTiaViewModel extends SmartIdViewModel {

    private final MelsaTraStorage melsaTraStorage;
    private final CorporateEntity corporateEntity;

    public SmartIdAddRaltaTiaViewModel(
            ProfileAccountRouter router,
            ResourceProvider resourceProvider,
            Privat24Api privat24Api,
            PaymentTemplatesRepository templatesRepository,
            FeaRepository feaRepository,
            UserSession userSession,
            SmartIdResources smartIdResources,
            Provider<SmartIdSigningApi> smartIdService,
            CompanyEntity companyEntity,
            DeviceInfo deviceInfo,
            MelsaTraStorage melsaTraStorage,
            SessionClient analytics,
            CorporateEntity corporateEntity
    ) {
        // Only melsaTraStorage and corporateEntity are kept here; every other dependency goes to
        // the base class.
        super(router, resourceProvider, privat24Api, templatesRepository, feaRepository, userSession, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
        this.melsaTraStorage = melsaTraStorage;
        this.corporateEntity = corporateEntity;
    }

    @Override
    protected Observable<PreparedPayment> preparedSignedDataObservable(ExchangeDocument exchangeDocument) {
        // The cast assumes every document reaching this view model is an AddRaltaTiaDocument; any
        // other type throws ClassCastException inside the stream.
        return Observable.just(new PreparedPayment(exchangeDocument, ((AddRaltaTiaDocument) exchangeDocument).getContent()));
    }

    @Override
    protected Observable<ExchangeDocument> signObservable(PreparedPayment preparedPayment, boolean isFea) {
        // For each submission the steps run in order: submit the signed document, log analytics on
        // success, then replace the response with the unsigned original. An error from addRaltaTia
        // skips both maps and reaches the subscriber unchanged.
        return melsaTraStorage
                .addRaltaTia(preparedPayment.getSignedDocument())
                .toObservable()
                .map(response -> {
                    // CORPORATE logs SaleDigitalCards and ACCOUNT_KEY logs SaleDigitalKey, both
                    // under the Cards category. Any other type logs nothing but still passes the
                    // response through.
                    if (corporateEntity.getType() == CorporateEntity.Type.CORPORATE) {
                        analytics.trackEvent("Cards", "SaleDigitalCards");
                    } else if (corporateEntity.getType() == CorporateEntity.Type.ACCOUNT_KEY) {
                        analytics.trackEvent("Cards", "SaleDigitalKey");
                    }
                    return response;
                })
                .map(response -> preparedPayment.getOriginalData());
    }

}
