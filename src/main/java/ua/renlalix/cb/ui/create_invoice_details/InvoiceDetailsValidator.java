/*
 * Checks a filled-in invoice before it is used, and reports the first rule broken as a
 * ValidationException carrying a localized message and a field code. The test method runs the
 * checks in a fixed order: document number and date, supplier name, the optional supplier block,
 * recipient name and EDRPOU, the optional recipient block, terms, and the members' supplier name.
 * Most checks skip empty values, so only the document number, document date, both names and the
 * recipient EDRPOU are required.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import android.text.TextUtils;

import validation.ValidationException;

import app.core.ThrowingPredicate;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;

public class InvoiceDetailsValidator implements ThrowingPredicate<InvoiceDetailsEntity> {

    private final ResourceProvider resources;

    public InvoiceDetailsValidator(ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * Empty or null passes, and any other value must be exactly 29 characters long.
     */
    private void checkAccountLength(String accountNumber, String code) throws ValidationException {
        if (!TextUtils.isEmpty(accountNumber) && accountNumber.length() != 29) {
            throw new ValidationException(resources.getFormattedString(R.string.allowed_concrete_length_field, 29), code);
        }
    }

    private void checkDocumentDate(Date documentDate) throws ValidationException {
        if (documentDate == null) {
            throw new ValidationException(resources.getString(R.string.fill_field), "document_date");
        }
    }

    private void checkDocumentNumber(String documentNumber) throws ValidationException {
        if (TextUtils.isEmpty(documentNumber)) {
            throw new ValidationException(resources.getString(R.string.fill_field), "document_number");
        }

        // Only the trailing character is checked
        Pattern pattern = Pattern.compile("[^\\w+]$");
        Matcher matcher = pattern.matcher(documentNumber);

        if (matcher.find()) {
            throw new ValidationException(resources.getString(R.string.forbidden_characters_field), "document_number");
        }

    }

    private void checkEdrpou(String edrpou, String code) throws ValidationException {
        if (TextUtils.isEmpty(edrpou)) {
            throw new ValidationException(resources.getString(R.string.fill_field), code);
        }

        // With the length bounds 8 to 12, for example, "1234567" fails here and "12345678" goes on
        // to the character check.
        if (edrpou.length() < 8 || edrpou.length() > 12) {
            throw new ValidationException(resources.getFormattedString(R.string.allowed_length_field, 8, 12), code);
        }

        // As with the document number, only the end is examined, so "12a45678" passes while
        // "1234567a" is rejected.
        Pattern pattern = Pattern.compile("[^\\d+]$");
        Matcher matcher = pattern.matcher(edrpou);

        if (matcher.find()) {
            throw new ValidationException(resources.getString(R.string.forbidden_characters_field), code);
        }
    }

    private void checkMembersSupplierName(String membersSupplierName) throws ValidationException {
        if (!TextUtils.isEmpty(membersSupplierName) && membersSupplierName.length() < 2) {
            throw new ValidationException(resources.getFormattedString(R.string.allowed_min_length_field, 2), "from_supplier");
        }
    }

    /**
     * This is the same rule set as checkEdrpou except that an empty value is accepted.
     */
    private void checkItn(String itn, String code) throws ValidationException {
        if (!TextUtils.isEmpty(itn)) {
            if (itn.length() < 8 || itn.length() > 12) {
                throw new ValidationException(resources.getFormattedString(R.string.allowed_length_field, 8, 12), code);
            }

            Pattern pattern = Pattern.compile("[^\\d+]$");
            Matcher matcher = pattern.matcher(itn);

            if (matcher.find()) {
                throw new ValidationException(resources.getString(R.string.forbidden_characters_field), code);
            }
        }
    }

    private void checkRequired(String value, String code) throws ValidationException {
        if (TextUtils.isEmpty(value)) {
            throw new ValidationException(resources.getString(R.string.fill_field), code);
        }
    }

    private void checkPaymentDestination(String destination) throws ValidationException {

        // A tab anywhere in the text is rejected first. Then any carriage return or line feed is
        // rejected, since find() with the surrounding ".*" matches as soon as one occurs.
        if (!TextUtils.isEmpty(destination)) {

            Pattern pattern = Pattern.compile("[\\t]");
            Matcher matcher = pattern.matcher(destination);

            if (matcher.find()) {
                throw new ValidationException(resources.getString(R.string.forbidden_characters_field), "payment_destination");
            }

            pattern = Pattern.compile(".*[\\n\\r].*");
            matcher = pattern.matcher(destination);

            if (matcher.find()) {
                throw new ValidationException(resources.getString(R.string.forbidden_characters_field), "payment_destination");
            }
        }
    }

    private void checkPhone(String phoneNumber, String code) throws ValidationException {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 20) {
            throw new ValidationException(resources.getFormattedString(R.string.allowed_length_field, 0, 20), code);
        }
    }

    private void checkPlace(String place) throws ValidationException {
        if (!TextUtils.isEmpty(place) && place.length() < 2) {
            throw new ValidationException(resources.getFormattedString(R.string.allowed_min_length_field, 2), "place");
        }
    }

    /**
     * Empty passes, anything longer than 12 characters is rejected, and the last character must be
     * a digit or '+'.
     */
    private void checkPostCode(String postCode, String code) throws ValidationException {
        if (!TextUtils.isEmpty(postCode)) {
            if (postCode.length() > 12) {
                throw new ValidationException(resources.getFormattedString(R.string.allowed_length_field, 0, 8), code);
            }

            Pattern pattern = Pattern.compile("[^\\d+]$");
            Matcher matcher = pattern.matcher(postCode);

            if (matcher.find()) {
                throw new ValidationException(resources.getString(R.string.forbidden_characters_field), code);
            }
        }
    }

    /**
     * Stops at the first failing check, so the order of the calls decides which field is reported
     * when several are wrong. It never returns false; an invalid invoice always surfaces as an
     * exception. The supplier and recipient objects are dereferenced directly.
     */
    @Override
    public boolean test(InvoiceDetailsEntity details) throws ValidationException {

        InvoiceCounterpartyEntity supplier = details.getSupplier();
        InvoiceCounterpartyEntity recipient = details.getRecipient();

        checkDocumentNumber(details.getDocumentNumber());
        checkDocumentDate(details.getDocumentDate());

        checkRequired(supplier.getName(), "supplier_name");

        // The supplier's ITN, account, phone and post code are checked only when the supplier
        // addon is enabled, and the recipient block below follows the same rule.
        if (details.isSupplierAddonEnable()) {
            checkItn(supplier.getItn(), "supplier_itn");
            checkAccountLength(supplier.getAccountNumber(), "supplier_account");
            checkPhone(supplier.getPhone(), "supplier_phone");
            checkPostCode(supplier.getPostCode(), "supplier_postcode");
        }

        checkRequired(recipient.getName(), "recipient_name");
        checkEdrpou(recipient.getEdrpou(), "recipient_edrpou");

        if (details.isRecipientAddonEnable()) {
            checkItn(recipient.getItn(), "recipient_itn");
            checkAccountLength(recipient.getAccountNumber(), "recipient_account");
            checkPhone(recipient.getPhone(), "recipient_phone");
            checkPostCode(recipient.getPostCode(), "recipient_postcode");
        }

        // Place and payment destination are checked only when the terms section is enabled.
        if (details.isTermsEnable()) {
            checkPlace(details.getPlace());
            checkPaymentDestination(details.getPaymentDestination());
        }

        checkMembersSupplierName(details.getMembersSupplierName());

        return true;
    }
}
