/*
 * Implements ElectronicDocumentsClient on top of ElectronicDocumentApi. Most methods hand a
 * Retrofit Single to DocsAuth.execute, map the response to a domain value and then apply the error
 * handler's default transformer. Write operations reduce the server status to a Boolean through
 * isSuccess and record an analytics event through SessionClient. Because the logging map runs
 * before the error transformer, an event is tracked only when a response arrives, whatever its
 * status. getNextDocumentNumber differs from the rest: it turns every failure into an empty string
 * instead of an error.
 */
package documents;

import java.math.BigDecimal;

import app.analytics.SessionClient;

import rest.errors.ServiceErrorHandler;

import ua.renlalix.cb.core.entity.ElectronicDocumentEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.core.entity.PaymentEntity;
import ua.renlalix.cb.data.network.mappers.CreateInvoiceRequestMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceDetailsDocumentMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentPaymentMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentsFilterMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceDetailsMapper;
import ua.renlalix.cb.data.network.request.BudgetPaymentCreatedRequest;
import ua.renlalix.cb.data.network.request.CreateInvoiceRequest;
import ua.renlalix.cb.data.network.request.TaxServiceRequest;
import ua.renlalix.cb.data.network.response.CreateInvoiceResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentForSignResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentNumberResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentOperationResponse;

import io.reactivex.Single;

import app.auth.DocsAuth;


public class ElectronicDocumentRepository implements ElectronicDocumentsClient {

    private final ElectronicDocumentMapper documentMapper;
    private final ElectronicDocumentPaymentMapper paymentMapper;
    private final ElectronicDocumentsFilterMapper electronicDocumentMapper;
    private final CreateInvoiceRequestMapper createInvoiceMapper;
    private final InvoiceDetailsMapper invoiceDetailsMapper;
    private final InvoiceDetailsDocumentMapper electronicDocumentEntityMapper;

    /**
     * Retrofit interface whose Singles are only passed through network.execute, never subscribed
     * to directly here.
     */
    private final ElectronicDocumentApi docsApi;
    private final DocsAuth network;
    private final ServiceErrorHandler errorHandler;
    private final SessionClient sessionClient;

    public ElectronicDocumentRepository(DocsAuth network,
                                        ElectronicDocumentApi docsApi,
                                        ElectronicDocumentMapper documentMapper,
                                        ElectronicDocumentPaymentMapper paymentMapper,
                                        ElectronicDocumentsFilterMapper electronicDocumentMapper,
                                        CreateInvoiceRequestMapper createInvoiceMapper,
                                        InvoiceDetailsMapper invoiceDetailsMapper,
                                        InvoiceDetailsDocumentMapper electronicDocumentEntityMapper,
                                        ServiceErrorHandler errorHandler,
                                        SessionClient sessionClient) {

        this.network = network;
        this.docsApi = docsApi;
        this.documentMapper = documentMapper;
        this.paymentMapper = paymentMapper;
        this.electronicDocumentMapper = electronicDocumentMapper;
        this.createInvoiceMapper = createInvoiceMapper;
        this.invoiceDetailsMapper = invoiceDetailsMapper;
        this.electronicDocumentEntityMapper = electronicDocumentEntityMapper;
        this.errorHandler = errorHandler;
        this.sessionClient = sessionClient;
    }

    /**
     * The path is request, then paymentMapper, then the error transformer. A failure at any step
     * reaches the transformer as an error.
     */
    @Override
    public Single<PaymentEntity> getPayment(final String paymentId) {
        return network.execute(docsApi.getPaymentInfo(paymentId))
                .map(paymentMapper::map)
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<String> getDocumentForSign(String docId, String okpo) {
        return network.execute(docsApi.getDocumentForSign(docId, okpo))
                .map(ElectronicDocumentForSignResponse::getOriginalDoc)
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> uploadSignedDocument(long docId, String okpo, String base64Body) {
        return network.execute(docsApi.uploadSignedDocument(docId, okpo, base64Body))
                .map(this::isSuccess)
                .compose(errorHandler.defaultErrorTransformer());
    }

    /**
     * equalsIgnoreCase treats "SUCCESS" and "Success" as success and returns false for a null
     * status. Any other text, including an empty status, yields false rather than an error.
     */
    private Boolean isSuccess(ElectronicDocumentOperationResponse response) {
        return "success".equalsIgnoreCase(response.getStatus());
    }

    @Override
    public Single<InvoiceDetailsEntity> getInvoiceDetails(String docId) {
        return network.execute(docsApi.getDocument(docId))
                .map(invoiceDetailsMapper::map)
                .compose(errorHandler.defaultErrorTransformer());
    }

    /**
     * The mapper runs when createInvoice is called, not on subscription, so a mapping exception is
     * thrown directly to the caller instead of travelling through the Single.
     */
    @Override
    public Single<String> createInvoice(InvoiceDetailsEntity invoiceDetails) {
        CreateInvoiceRequest body = createInvoiceMapper.map(invoiceDetails);

        // The new id is logged and returned as the server gave it.
        return network.execute(docsApi.createDocument(body))
                .map(CreateInvoiceResponse::getId)
                .map(this::logInvoiceSaved)
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> editInvoice(InvoiceDetailsEntity invoiceDetails) {
        // As in createInvoice, the body is built eagerly. invoiceDetails.getId() becomes the path
        // id, so an entity without an id cannot be edited this way.
        CreateInvoiceRequest body = createInvoiceMapper.map(invoiceDetails);

        // logInvoiceEdited receives the isSuccess result and tracks the event even when that
        // result is false.
        return network.execute(docsApi.editDocument(invoiceDetails.getId(), body))
                .map(this::isSuccess)
                .map(this::logInvoiceEdited)
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> pullTaxData(int tabType, String taxNumber, String okpo) {
        // tabType and taxNumber travel in the JSON body and okpo as a query parameter.
        return network.execute(docsApi.pullDataFromCabinet(new TaxServiceRequest(tabType, taxNumber), okpo))
                .map(this::isSuccess)
                .map(this::logBudgetRequested)
                .compose(errorHandler.defaultErrorTransformer());
    }

    /**
     * Passes the flag through unchanged so it can sit inside a map chain. The event is tracked for
     * both true and false.
     */
    private Boolean logBudgetRequested(Boolean success) throws Exception {
        sessionClient.trackEvent("ElDocBudget", "RequestBudget");
        return success;
    }

    @Override
    public Single<Boolean> createBudgetPayment(String amount, String paymentNumber, String period, String purpose, String budgetDate, String okpo) {
        // Callers pass the document id, payment ref and amount here as amount, paymentNumber and
        // period (see ElectronicDocumentsClient.signBudgetDocument), so the double is parsed from
        // period; a non-numeric period throws NumberFormatException before any request is made.
        double paymentAmount = Double.parseDouble(period);
        BudgetPaymentCreatedRequest body = new BudgetPaymentCreatedRequest(
                amount, paymentNumber, paymentAmount, purpose, budgetDate);

        // okpo goes in the query string and everything else in the JSON body built above.
        return network.execute(docsApi.addBudgetPayment(body, okpo))
                .map(this::isSuccess)
                .map(this::logBudgetPaymentSaved)
                .compose(errorHandler.defaultErrorTransformer());
    }

    private Boolean logBudgetPaymentSaved(Boolean success) throws Exception {
        sessionClient.trackEvent("ElDocBudget", "SaveBudgetPayment");
        return success;
    }

    @Override
    public Single<Boolean> createPaymentInvoice(String paymentRef, String okpo, String senderOkpo) {
        return network.execute(docsApi.markPaymentCreated(paymentRef, okpo, senderOkpo, senderOkpo))
                .map(this::isSuccess)
                .map(this::logPaymentInvoiceSaved)
                .compose(errorHandler.defaultErrorTransformer());
    }

    /**
     * Uses the "ElDoc" category, while the budget operations above track under "ElDocBudget".
     */
    private Boolean logPaymentInvoiceSaved(Boolean success) throws Exception {
        sessionClient.trackEvent("ElDoc", "SavePaymentInvoice");
        return success;
    }

    /**
     * Prefixes a nine-character id with "1".
     *
     * @return the id, ten characters long if it had nine
     */
    private static String prefixTaxNumber(String taxNumber) throws Exception {
        if (taxNumber.length() == 9) {
            return "1" + taxNumber;
        }
        return taxNumber;
    }

    /**
     * Returns the id unchanged, so the logging step never alters the value the caller receives.
     */
    private String logInvoiceSaved(String id) throws Exception {
        sessionClient.trackEvent("ElDoc", "SaveInvoice");
        return id;
    }

    @Override
    public Single<ElectronicDocumentEntity> getInvoiceDocument(InvoiceDetailsEntity invoiceDetails) {
        // Single.just evaluates its argument immediately, so the mapping happens during this call.
        // Any mapper exception escapes from getInvoiceDocument itself, and no error transformer or
        // network step is involved.
        return Single.just(electronicDocumentEntityMapper.map(invoiceDetails));
    }

    @Override
    public Single<String> getNextDocumentNumber() {
        // The error transformer is applied before incrementDocNumber, so a parse failure bypasses
        // it. onErrorReturnItem then catches every error, from the request, the transformer, a
        // NumberFormatException or a null maxDocNum (which RxJava rejects in map), and emits ""
        // instead. This Single therefore never signals an error.
        return network.execute(docsApi.getLastDocumentNumber("2654"))
                .map(ElectronicDocumentNumberResponse::getMaxDocNum)
                .compose(errorHandler.defaultErrorTransformer())
                .map(ElectronicDocumentRepository::incrementDocNumber)
                .onErrorReturnItem("");
    }

    /**
     * Tracks the same "SaveInvoice" event as logInvoiceSaved, so analytics cannot tell an edit
     * from a creation.
     */
    private Boolean logInvoiceEdited(Boolean isInvoiceEdited) throws Exception {
        sessionClient.trackEvent("ElDoc", "SaveInvoice");
        return isInvoiceEdited;
    }

    /**
     * @param docNumber BigDecimal convertable document number
     * @return Incremented by BigDecimal.ONE docNumber.
     */
    private static String incrementDocNumber(String docNumber) throws Exception {
        // new BigDecimal rejects non-numeric text with NumberFormatException and keeps the scale.
        // For example, "0041" becomes 41 and returns "42" with its leading zeros gone, while
        // "12.50" returns "13.50".
        BigDecimal numberWithoutLastDigit = new BigDecimal(docNumber);
        BigDecimal numberToAdd = BigDecimal.ONE;
        BigDecimal result = numberWithoutLastDigit.add(numberToAdd);
        return result.toString();
    }
}
