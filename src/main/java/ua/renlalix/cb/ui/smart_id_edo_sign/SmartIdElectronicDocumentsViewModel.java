/*
 * Specialises the shared Smart-ID signing flow for electronic documents. The preparation step
 * fetches the content to sign from the documents client. The signing step uploads the signature
 * under the company's code and records an analytics event. Both steps pass the original document
 * onward as their result. The class also rewrites the error text shown when a signed action fails,
 * naming the document number when one is known.
 */
package ua.renlalix.cb.ui.smart_id_edo_sign;

import app.labels.SmartIdResources;

import app.config.DeviceInfo;
import app.config.UserSession;

import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import repository.PaymentService;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import app.payments.exceptions.DocumentNumberException;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsSignedData;

import io.reactivex.Observable;

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;

import app.payment.model.ExchangeDocument;

import signing.SmartIdSigningApi;

public class SmartIdElectronicDocumentsViewModel extends SmartIdViewModel {

    private final ElectronicDocumentsClient client;

    /**
     * Kept in addition to being passed to the superclass, so the signing step can record its own
     * events.
     */
    private final SessionClient analytics;

    public SmartIdElectronicDocumentsViewModel(final ProfileAccountRouter router,
                                               final ResourceProvider resourceProvider,
                                               final PaymentService service,
                                               final PaymentTemplatesRepository templatesService,
                                               final FeaRepository feaService,
                                               final UserSession userSession,
                                               final SmartIdResources smartIdResources,
                                               final Provider<SmartIdSigningApi> smartIdServiceProvider,
                                               final CompanyEntity companyEntity,
                                               final DeviceInfo deviceInfo,
                                               final ElectronicDocumentsClient client,
                                               final SessionClient analytics) {
        super(router, resourceProvider, service, templatesService, feaService, userSession, smartIdResources, smartIdServiceProvider, companyEntity, deviceInfo, analytics);
        this.client = client;
        this.analytics = analytics;
    }

    @Override
    protected String getActionSignedDataExceptionMessage(final DocumentNumberException throwable) {
        final String documentNumber = throwable.getDocNumber();
        final Throwable originalThrowable = throwable.getCause();
        // The custom text needs both a document number and an underlying cause; if either is null,
        // the superclass message is used. For example, number "17" with cause message "timeout"
        // gives sent_document_error formatted with "17" and "timeout". An empty number gives
        // sign_document_error with only "timeout".
        if (documentNumber != null && originalThrowable != null) {
            if (documentNumber.isEmpty()) {
                return resourceProvider.getFormattedString(R.string.sign_document_error, originalThrowable.getMessage());
            } else {
                return resourceProvider.getFormattedString(R.string.sent_document_error, documentNumber, originalThrowable.getMessage());
            }
        }
        return super.getActionSignedDataExceptionMessage(throwable);
    }

    @Override
    protected Observable<PreparedPayment> preparedSignedDataObservable(final ExchangeDocument originalData) {
        // The company code is sent only for ElectronicDocumentsSignedData that carries one. Any
        // other document type, or an absent value, passes null to the client.
        final String edrpou = originalData instanceof ElectronicDocumentsSignedData ? ((ElectronicDocumentsSignedData) originalData).getEdrpou().orElse(null) : null;
        return client.getDocumentForSign(originalData.getRef(), edrpou)
                .toObservable()
                .map(result -> new PreparedPayment(originalData, result));
    }

    @Override
    protected Observable<ExchangeDocument> signObservable(final PreparedPayment preparedPayment, final boolean signWithEdoc) {
        // The prepared payment must wrap ElectronicDocumentsSignedData, or the cast throws
        // ClassCastException. Its ref must parse as a long, or Long.parseLong throws
        // NumberFormatException before any upload starts. A ref of "-42" becomes order id -42.
        final ElectronicDocumentsSignedData originalData = (ElectronicDocumentsSignedData) preparedPayment.getOriginalData();
        final long orderId = Long.parseLong(originalData.getRef());
        // Uses the company entity's code held by the superclass, not the code read from the
        // document in the preparation step.
        return client.uploadSignedDocument(orderId, companyEntity.getEdrpou(), preparedPayment.getSignedDocument())
                .toObservable()
                .doOnNext(body -> {
                    // Refs starting with "-" are logged as bank documents
                    if (originalData.getRef().startsWith("-")) {
                        analytics.trackEvent("ElDocBank", "SignDocBank");
                    } else {
                        analytics.trackEvent("ElDoc", "SignDoc");
                    }
                })
                .map(result -> originalData);
    }
}
