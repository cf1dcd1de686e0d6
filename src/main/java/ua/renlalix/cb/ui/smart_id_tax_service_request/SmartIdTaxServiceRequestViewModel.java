/*
 * Specializes the shared Smart-ID signing flow for one request. The prepare step casts the
 * document, stores its year and edrpou in fields, and passes the UTF-8 bytes of the edrpou to
 * Base64Decoder.encode to make the payload. The send step then reads those fields back to call the
 * documents client. So preparedSignedDataObservable must run before signObservable on the same
 * instance: the fields start as null and 0, and each prepare overwrites them.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.core.Base64Decoder;
import app.resources.ResourceProvider;

import java.nio.charset.StandardCharsets;

import javax.inject.Provider;

import signing.SmartIdSigningApi;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsTaxServiceRequestSignedData;

import io.reactivex.Observable;

import documents.ElectronicDocumentsClient;

public class SmartIdTaxServiceRequestViewModel extends SmartIdViewModel {

    /**
     * Written by preparedSignedDataObservable and read by signObservable; they are null and 0
     * until the first prepare.
     */
    private String edrpou;
    private int year;
    private final ElectronicDocumentsClient client;

    public SmartIdTaxServiceRequestViewModel(
            ProfileAccountRouter router,
            ResourceProvider resources,
            PaymentService service,
            PaymentTemplatesRepository paymentTemplatesRepository,
            FeaRepository feaService,
            UserSession userSession,
            SmartIdResources smartIdResources,
            Provider<SmartIdSigningApi> encodedService,
            CompanyEntity selectedCompanyEntity,
            DeviceInfo deviceInfo,
            ElectronicDocumentsClient client,
            SessionClient sessionClient) {
        super(router, resources, service, paymentTemplatesRepository, feaService, userSession, smartIdResources, encodedService, selectedCompanyEntity, deviceInfo, sessionClient);
        this.client = client;
    }

    @Override
    protected Observable<PreparedPayment> preparedSignedDataObservable(ExchangeDocument document) {
        // The cast is outside the try, so a document of another type throws ClassCastException
        // directly instead of producing an error Observable.
        ElectronicDocumentsTaxServiceRequestSignedData taxServiceRequestSignedData = (ElectronicDocumentsTaxServiceRequestSignedData) document;
        year = taxServiceRequestSignedData.getYear();
        edrpou = taxServiceRequestSignedData.getEdrpou();

        String encoded;
        // A null edrpou fails here with NullPointerException, which is caught and returned as
        // Observable.error rather than thrown.
        try {
            encoded = Base64Decoder.encode(edrpou.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return Observable.error(e);
        }

        // The encoded edrpou becomes the payload, and the original document travels with it so the
        // sign step can return it.
        return Observable.just(new PreparedPayment(document, encoded));
    }

    @Override
    protected Observable<ExchangeDocument> signObservable(PreparedPayment signedData, boolean flag) {
        // Sends the signed document from the payload with the stored year and edrpou. Each
        // response is discarded and replaced by the original document.
        return client
                .sendTaxServiceRequest(year, signedData.getSignedDocument(), edrpou)
                .toObservable()
                .map(correctionDoneResponse -> signedData.getOriginalData());
    }
}
