/*
 * Holds the recipient-identification part of a new payment form. The constructor seeds observable
 * flags and text fields from the payment held by the shared PaymentFormState, and views bind to
 * them and change them through the setters. The two getRecipientDocument methods split the edited
 * passport text back into series and number.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import androidx.lifecycle.LiveData;

import app.settings3.PaymentEditChecker;

import adapters.ObservableString;

import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.utils.rest.models.Payment;

public class NewPaymentByRequisitesDetailsViewModel extends AppViewModel {

    private final ObservableString recipientName = new ObservableString();
    private final ObservableBoolean useEDRPOU;
    private final ObservableBoolean usePassport;
    private final ObservableBoolean idPassport;
    private final ObservableString passportId;
    private final ObservableString passport;

    private final PaymentFormState newPaymentData;
    private final PaymentEditChecker newPaymentEditInteractor;

    private Payment payment;

    public NewPaymentByRequisitesDetailsViewModel(PaymentFormState newPaymentData,
                                                  PaymentEditChecker newPaymentEditInteractor) {
        this.newPaymentData = newPaymentData;
        // The payment is read once here, and both the field seeding and isPartialEdit use this
        // same reference.
        this.payment = newPaymentData.getPayment();

        this.newPaymentEditInteractor = newPaymentEditInteractor;

        // an all-zero code means the recipient is identified by a document instead of an EDRPOU
        useEDRPOU = new ObservableBoolean(!"0000000000".equals(payment.getRecipient_nceo()));
        // Without an EDRPOU exactly one document flag ends up set: an ID number that is present,
        // e.g. "123456789", selects idPassport, and a missing one selects usePassport.
        if (!useEDRPOU.get()) {
            if (payment.getRecipient_document_id_number() != null) {
                idPassport = new ObservableBoolean(true);
                usePassport = new ObservableBoolean(false);
            } else {
                idPassport = new ObservableBoolean(false);
                usePassport = new ObservableBoolean(true);
            }
        } else {
            // With an EDRPOU the two flags are set independently, so both or neither can be true;
            // usePassport needs both series and number to be non-null.
            idPassport = new ObservableBoolean(payment.getRecipient_document_id_number() != null);
            usePassport = new ObservableBoolean(payment.getRecipient_document_series() != null &&
                    payment.getRecipient_document_number() != null);
        }

        // The name is prefilled only when no EDRPOU is used or a document flag is set; otherwise
        // it stays empty.
        if (!useEDRPOU.get() || usePassport.get() || idPassport.get()) {
            recipientName.set(payment.getPayment_naming());
        }

        String id = payment.getRecipient_document_id_number() != null
                ? payment.getRecipient_document_id_number() : "";
        passportId = new ObservableString(id);

        // If either part is null or empty the text is "", otherwise series and number are joined
        // by one space, e.g. "AB" and "123456" give "AB 123456".
        String passportString = (TextUtils.isEmpty(payment.getRecipient_document_series()) ||
                TextUtils.isEmpty(payment.getRecipient_document_number()))
                ? "" : String.format("%s %s", payment.getRecipient_document_series(),
                payment.getRecipient_document_number());
        passport = new ObservableString(passportString);
    }

    public ObservableBoolean getIdPassport() {
        return idPassport;
    }

    public ObservableString getPassport() {
        return passport;
    }

    public ObservableString getPassportId() {
        return passportId;
    }

    public LiveData<DestinationLimit> getPaymentType() {
        return newPaymentData.getDestinationLimitData();
    }

    /**
     * Keeps only the digit characters of the passport text, so "AB 123456" yields "123456"; text
     * with no digits yields null rather than "".
     */
    public String getRecipientDocumentNumber() {
        StringBuilder number = new StringBuilder();
        for (char c : passport.get().toCharArray()) {
            if (!Character.isSpaceChar(c) && Character.isDigit(c)) {
                number.append(c);
            }
        }

        String result = number.toString();
        return TextUtils.isEmpty(result) ? null : result;
    }

    public String getRecipientDocumentSeries() {
        // Takes the first two characters whatever they are, so "AB 123456" gives "AB"; text
        // shorter than two characters gives null.
        return passport.get().length() >= 2 ? passport.get().substring(0, 2) : null;
    }

    public ObservableString getRecipientName() {
        return recipientName;
    }

    public ObservableBoolean getUseEDRPOU() {
        return useEDRPOU;
    }

    public ObservableBoolean getUsePassport() {
        return usePassport;
    }

    public boolean isPartialEdit() {
        return newPaymentEditInteractor.isEditable(payment);
    }

    /**
     * The setters change the observables in place and leave the other flags as they were, so
     * nothing here keeps them exclusive.
     */
    public void setIdPassport(boolean idPassport) {
        this.idPassport.set(idPassport);
    }

    public void setUseEDRPOU(boolean useEDRPOU) {
        this.useEDRPOU.set(useEDRPOU);
    }

    public void setUsePassport(boolean usePassport) {
        this.usePassport.set(usePassport);
    }
}
