package ua.renlalix.cb.ui.payment_new_by_requisites;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;

/**
 * Mutable state of a single payment form. It holds the edited payment, a snapshot taken when the
 * payment is set (used by isUnchanged), and the destination limit, which is kept both as a field
 * and as LiveData.
 */
public class PaymentFormState {
    private final Company company;

    private String title;
    private Payment payment;
    private app.statement.template.Template selectedTemplate;
    private DestinationLimit destinationLimit;

    private boolean isCopy;
    private boolean isTemplate;
    private boolean isReadOnly;
    private boolean isSigned;
    private boolean isInvoicePayment;
    private boolean isPaymentByBudgetDocument;
    private String reference;

    private Payment originalPayment;
    private final MutableLiveData<DestinationLimit> destinationLimitData;
    private PaymentSourceEntity sourceEntity;

    public PaymentFormState(Company company) {
        // The LiveData starts at DEFAULT, while the plain destinationLimit field stays null until
        // setDestinationLimit is called, so isBudget is false until then.
        destinationLimitData = new MutableLiveData<>(DestinationLimit.DEFAULT);
        this.company = company;
    }

    public app.statement.template.Template getSelectedTemplate() {
        return selectedTemplate;
    }

    public Company getCompany() {
        return company;
    }

    public String getTitle() {
        return title;
    }

    public Payment getPayment() {
        return payment;
    }

    public PaymentSourceEntity getSourceEntity() {
        return sourceEntity;
    }

    public LiveData<DestinationLimit> getDestinationLimitData() {
        return destinationLimitData;
    }

    /**
     * Unchecked cast: it fails with ClassCastException unless the payment is a Template, so call
     * it only in template mode.
     */
    public Template getTemplate() {
        return (Template) payment;
    }

    public boolean isBudget() {
        return this.destinationLimit == DestinationLimit.BUDGET || this.destinationLimit == DestinationLimit.BUDGET_STRUCT;
    }

    /** The payment goes to the budget (plain or structured). */
    public boolean isBudgetCategory() {
        return isBudget();
    }

    public boolean isNewPayment() {
        return !isCopy && !isTemplate;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public boolean isCopy() {
        return isCopy;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    /**
     * Requires setPayment to have been called, otherwise originalPayment is null. Fields not
     * listed, such as the struct code and card, do not count as changes.
     */
    public boolean isUnchanged() {
        return TextUtils.equals(originalPayment.getPayer_account(), payment.getPayer_account()) &&
                TextUtils.equals(originalPayment.getDocument_number(), payment.getDocument_number()) &&
                TextUtils.equals(originalPayment.getPayment_naming(), payment.getPayment_naming()) &&
                TextUtils.equals(originalPayment.getRecipient_nceo(), payment.getRecipient_nceo()) &&
                TextUtils.equals(originalPayment.getRecipient_document_id_number(), payment.getRecipient_document_id_number()) &&
                TextUtils.equals(originalPayment.getRecipient_document_series(), payment.getRecipient_document_series()) &&
                TextUtils.equals(originalPayment.getRecipient_document_number(), payment.getRecipient_document_number()) &&
                TextUtils.equals(originalPayment.getRecipient_account(), payment.getRecipient_account()) &&
                TextUtils.equals(originalPayment.getPayment_amount(), payment.getPayment_amount()) &&
                TextUtils.equals(originalPayment.getPayment_destination(), payment.getPayment_destination()) &&
                TextUtils.equals(originalPayment.getDocument_type(), payment.getDocument_type());
    }

    public boolean isTemplate() {
        return isTemplate;
    }

    public void setSelectedTemplate(app.statement.template.Template selectedTemplate) {
        this.selectedTemplate = selectedTemplate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public void setCopy(boolean isCopy) {
        this.isCopy = isCopy;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
        this.originalPayment = new Payment(this.payment); // оригинальный платеж передан клоном, во избежании совместного использования
    }

    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public void setSourceEntity(PaymentSourceEntity paymentSourceEntity) {
        this.sourceEntity = paymentSourceEntity;
    }

    public void setDestinationLimit(DestinationLimit destinationLimit) {
        // Fills in a default struct code of "101" only when switching to BUDGET_STRUCT with no
        // code yet; payment must already be set. The code is written into the live payment, so it
        // also makes isUnchanged differ from the original only if this field were compared, which
        // it is not.
        if (destinationLimit == DestinationLimit.BUDGET_STRUCT && TextUtils.isEmpty(payment.getStructCode())) {
            payment.setStructCode("101");
        }
        this.destinationLimit = destinationLimit;

        // postValue is called after the field is updated, so observers see isBudget agree with the new
        // value.
        this.destinationLimitData.postValue(destinationLimit);
        if (payment instanceof Template) {
            final boolean isBudget = destinationLimit == DestinationLimit.BUDGET || destinationLimit == DestinationLimit.BUDGET_STRUCT;
            ((Template) payment).setBudget(isBudget);
        }
    }

    public void setTemplate(boolean isTemplate) {
        this.isTemplate = isTemplate;
    }

    public boolean isTemplateMode() {
        return isTemplate;
    }

    /** A new payment is neither a copy nor a template. */
    public void setNewPayment(boolean isNewPayment) {
        if (isNewPayment) {
            isCopy = false;
            isTemplate = false;
        }
    }

    public void setInvoicePayment(boolean isInvoicePayment) {
        this.isInvoicePayment = isInvoicePayment;
    }

    public void setPaymentByBudgetDocument(boolean isPaymentByBudgetDocument) {
        this.isPaymentByBudgetDocument = isPaymentByBudgetDocument;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /** Set from the invoice flag of the fragment arguments (KEY_IS_INVOICE_PAYMENT). */
    public boolean isInvoicePayment() {
        return isInvoicePayment;
    }

    /** Set from the budget document flag of the fragment arguments (KEY_BY_BUDGET_DOCUMENT_PAYMENT). */
    public boolean isPaymentByBudgetDocument() {
        return isPaymentByBudgetDocument;
    }

    /** The id of the invoice or budget document the payment is made by (KEY_DOCUMENT_ID). */
    public String getInvoiceDocumentId() {
        return reference;
    }

    /** Two sign levels: the company has a role for each level. */
    public boolean isTwoSignLevelCompany() {
        return company != null && company.getSignLevelRole() != null && company.getSignLevelRole().size() > 1;
    }

    /** A blank form, opened without a payment, is a new payment. */
    public void setBlank(boolean isBlank) {
        setNewPayment(isBlank);
    }

    /** The payment already carries struct fields, so only the structured budget form fits it. */
    public boolean isStructForced() {
        return !TextUtils.isEmpty(payment.getStructCode())
                || !TextUtils.isEmpty(payment.getStructCategory())
                || !TextUtils.isEmpty(payment.getStructType());
    }

    /** A payment by a budget document takes its struct fields from that document. */
    public boolean isStructFixed() {
        return isPaymentByBudgetDocument();
    }

    /** The form may still switch to the structured budget type: the payment is neither signed nor read-only. */
    public boolean isStructAllowed() {
        return !isSigned && !isReadOnly;
    }

    /**
     * In a two-sign-level company only a director's signature completes a payment, so only a
     * director may sign without sending.
     */
    public boolean isSignWithoutSendingAllowed() {
        return company != null && company.getSignScheme() != null && company.getSignScheme().getRole() != null
                && company.getSignScheme().getRole().isDirector();
    }
}
