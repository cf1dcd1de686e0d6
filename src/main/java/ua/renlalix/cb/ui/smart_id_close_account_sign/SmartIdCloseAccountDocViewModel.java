/*
 * Adapts the shared Smart-ID signing view model to account-closing documents. The incoming
 * document becomes the payload of the prepared payment. The signature produced by the parent flow
 * is posted to the close-account client together with the document id and the company id. Each
 * response is logged to analytics and then replaced by the original document, so later steps keep
 * working with that document. Failures that carry a document number get their own message text.
 */
package ua.renlalix.cb.ui.smart_id_close_account_sign;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.payments.exceptions.DocumentNumberException;
import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.utils.rest.models.CloseAccountDocumentSignedData;

import io.reactivex.Observable;

import javax.inject.Provider;

import clients.CloseAccountClient;

public class SmartIdCloseAccountDocViewModel extends SmartIdViewModel {
    /**
     * Backend that receives the signature; in this class only signObservable calls it.
     */
    private final CloseAccountClient client;
    private final SessionClient analytics;

    public SmartIdCloseAccountDocViewModel(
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
            CloseAccountClient client,
            SessionClient analytics
    ) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
        this.client = client;
        this.analytics = analytics;
    }

    /**
     * Chooses the message by how complete the exception is. A null number or a null cause falls
     * back to the parent's text. An empty number uses the sign-error string with only the cause
     * message. Any other number, say "42", fills the sent-error string with "42" and the cause
     * message.
     */
    @Override
    protected String getActionSignedDataExceptionMessage(DocumentNumberException e) {
        String docNumber = e.getDocNumber();
        Throwable cause = e.getCause();
        // The null checks run first, so isEmpty is only ever called on a non-null number.
        if (docNumber == null || cause == null) {
            return super.getActionSignedDataExceptionMessage(e);
        } else if (docNumber.isEmpty()) {
            return resourceProvider.getFormattedString(R.string.sign_document_error, cause.getMessage());
        } else {
            return resourceProvider.getFormattedString(R.string.sent_document_error, docNumber, cause.getMessage());
        }
    }

    @Override
    protected Observable<PreparedPayment> preparedSignedDataObservable(ExchangeDocument document) {
        // The cast assumes every document given to this view model is a
        // CloseAccountDocumentSignedData. Any other type throws ClassCastException as soon as this
        // method runs, before the Observable is built.
        return Observable.just(new PreparedPayment(document, ((CloseAccountDocumentSignedData) document).getData()));
    }

    @Override
    protected Observable<ExchangeDocument> signObservable(PreparedPayment payment, boolean continueFrozen) {
        CloseAccountDocumentSignedData closeAccountDocumentSignedData = (CloseAccountDocumentSignedData) payment.getOriginalData();
        // The id arrives as a string. Long.parseLong throws NumberFormatException for null or
        // non-numeric text such as "12a", and it does so before any request is made.
        long id = Long.parseLong(closeAccountDocumentSignedData.getId());
        // The client's response value is discarded. The analytics event fires once per emitted
        // response, and map then re-emits the same document object taken from the payment.
        return client.signDocument(id, companyEntity.getId(), payment.getSignedDocument())
                .toObservable()
                .doOnNext(result -> analytics.trackEvent("CloseAccountDoc", "SignDoc"))
                .map(result -> closeAccountDocumentSignedData);
    }
}
