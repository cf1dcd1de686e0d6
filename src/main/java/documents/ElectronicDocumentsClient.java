/*
 * Reactive contract for electronic documents in which every call returns a Single. The three
 * default methods give the signing screens their own names for existing calls and forward their
 * arguments by position, so an implementation only has to provide the abstract methods.
 */
package documents;

import io.reactivex.Single;

import ua.renlalix.cb.core.entity.ElectronicDocumentEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.core.entity.PaymentEntity;

/**
 * Electronic documents (invoices, budget documents) on the docs service; implemented by
 * ElectronicDocumentRepository.
 */
public interface ElectronicDocumentsClient {

    /** The payment prepared from an incoming invoice. */
    Single<PaymentEntity> getPayment(String paymentId);

    /** The document body to be signed, as base64. */
    Single<String> getDocumentForSign(String docId, String okpo);

    /**
     * Here docId is a long, while getDocumentForSign and getInvoiceDetails take a String id.
     */
    Single<Boolean> uploadSignedDocument(long docId, String okpo, String base64Body);

    /**
     * Loads an invoice that editInvoice or getInvoiceDocument can later take back.
     */
    Single<InvoiceDetailsEntity> getInvoiceDetails(String docId);

    /** Saves a new invoice and gives its id. */
    Single<String> createInvoice(InvoiceDetailsEntity invoiceDetails);

    /**
     * Reports only success or failure, unlike createInvoice, which returns the new id.
     */
    Single<Boolean> editInvoice(InvoiceDetailsEntity invoiceDetails);

    /**
     * tabType is a plain int that is passed through; sendTaxServiceRequest forwards to this
     * method.
     */
    Single<Boolean> pullTaxData(int tabType, String taxNumber, String okpo);

    /** Links a created payment to a budget document. */
    Single<Boolean> createBudgetPayment(String amount, String paymentNumber, String period, String purpose, String budgetDate, String okpo);

    /** Marks an invoice as paid by the payment with the given ref. */
    Single<Boolean> createPaymentInvoice(String paymentRef, String okpo, String senderOkpo);

    Single<ElectronicDocumentEntity> getInvoiceDocument(InvoiceDetailsEntity invoiceDetails);

    /** The next free document number, or "" when it can't be had. */
    Single<String> getNextDocumentNumber();

    /** The name the signing screens use for createPaymentInvoice. */
    default Single<Boolean> signInvoiceDocument(String documentId, String paymentRef, String okpo) {
        return createPaymentInvoice(documentId, paymentRef, okpo);
    }

    /** The name the signing screens use for createBudgetPayment (same argument order). */
    default Single<Boolean> signBudgetDocument(String documentId, String paymentRef, String amount,
                                               String destination, String naming, String okpo) {
        return createBudgetPayment(documentId, paymentRef, amount, destination, naming, okpo);
    }

    /** The name the signing screens use for pullTaxData. */
    default Single<Boolean> sendTaxServiceRequest(int tabType, String taxNumber, String okpo) {
        // The argument order matches pullTaxData exactly, so this is a pure alias.
        return pullTaxData(tabType, taxNumber, okpo);
    }
}
