/*
 * Checks a payment form and returns true only when every rule passes; otherwise it throws a
 * ValidationException carrying a user message and a tag that names the failing field. Rules run in
 * a fixed order: payer account, recipient account or card, payer differing from recipient, then
 * template name or document number, amount, and destination. The first failure stops the check.
 * Account strings in card format are first reduced with CardNumberUtils.extractAccountTail, so the
 * length and equality rules see the reduced value.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import android.content.Context;
import android.text.TextUtils;

import validation.ValidationException;

import app.core.NdsFormatter;
import app.core.ThrowingPredicate;

import java.math.BigDecimal;

import app.util2.CardNumberUtils;
import app.util2.StringUtils;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;
import ua.renlalix.cb.utils.rest.models.Payment;

import util.CyrillicDetector;

public class PaymentByAccountValidator implements ThrowingPredicate<PaymentFormState> {

    private final Context context;
    /**
     * Parses the amount text into a BigDecimal using the context's formatting.
     */
    private final NdsFormatter amountFormatter;

    public PaymentByAccountValidator(Context context) {
        this.context = context;
        amountFormatter = new NdsFormatter(context);
    }


    @Override
    public boolean test(PaymentFormState data) throws ValidationException {
        Payment payment = data.getPayment();
        String payer = payment.getPayer_account();
        // Values in card format are cut down to their account tail, so the length and equality
        // rules below compare the reduced strings.
        if (CardNumberUtils.isCardNumberFormat(payer)) {
            payer = CardNumberUtils.extractAccountTail(payer);
        }
        String receiverAccount = payment.getRecipient_account();
        String receiverCard = payment.getRecipient_card();
        if (CardNumberUtils.isCardNumberFormat(receiverAccount)) {
            receiverAccount = CardNumberUtils.extractAccountTail(receiverAccount);
        }
        String destination = payment.getPayment_destination();
        // The amount is parsed before any rule runs; the empty-text rule further down checks the
        // raw string, not this value.
        BigDecimal amount = amountFormatter.parseAmount(payment.getPayment_amount());
        // catching input data validation constraints
        
        if (payer == null || payer.trim().length() < 6 ) {
            String message = context.getString(R.string.select_payers_account);
            throw new ValidationException(message, "TAG_ACCOUNT_PAYER");
        } else if ((StringUtils.isNullOrEmpty(receiverAccount) || receiverAccount.trim().length() < 6) && StringUtils.isNullOrEmpty(receiverCard)) {
            String message = context.getString(R.string.select_receivers_account_card);
            throw new ValidationException(message, "TAG_ACCOUNT_RECIPIENT");
        } else if (StringUtils.equalsNullSafe(payer, receiverAccount)) {
            String message = context.getString(R.string.receivers_account_must_be_different_from_payers_account);
            throw new ValidationException(message, "TAG_ACCOUNT_RECIPIENT");
        } else if (data.isTemplate()) {
            String templateName = data.getTemplate().getName();
            // A name made only of spaces trims to length 0 and fails; a name containing Cyrillic
            // is rejected by the next branch.
            if (templateName == null || templateName.trim().length() < 1) {
                String fieldName = context.getString(R.string.template_name);
                String message = context.getString(R.string.validation_fill_field, fieldName);
                throw new ValidationException(message, "TAG_DOC_NUMBER");
            } else if (CyrillicDetector.containsCyrillic(templateName)) {
                String message = context.getString(R.string.please_fill_in_the_information_in_ukrainian);
                throw new ValidationException(message, "TAG_DOC_NUMBER");
            }
        } else {
        String docNumber = payment.getDocNumber();
            // Text made only of spaces and line feeds counts as empty: " \n " trims to "" and
            // fails.
            if (TextUtils.isEmpty(docNumber) || TextUtils.isEmpty(docNumber.trim().replace("\n", ""))) {
                String fieldName = context.getString(R.string.doc_number_hint);
                String message = context.getString(R.string.validation_fill_field, fieldName);
                throw new ValidationException(message, "TAG_DOC_NUMBER");
            } else if (CyrillicDetector.containsCyrillic(docNumber)) {
                String message = context.getString(R.string.please_fill_in_the_information_in_ukrainian);
                throw new ValidationException(message, "TAG_DOC_NUMBER");
            }
        }
        if(TextUtils.isEmpty(payment.getPayment_amount())){
            String fieldName = context.getString(R.string.amount);
            String message = context.getString(R.string.validation_fill_field, fieldName);
            throw new ValidationException(message, "TAG_SUM_AMOUNT");
        }else if (amount.compareTo(BigDecimal.ZERO)<1 ) {
            String message = context.getString(R.string.payment_validation_amount);
            throw new ValidationException(message, "TAG_SUM_AMOUNT");
        }

        if (TextUtils.isEmpty(destination)) {
            String message = context.getString(R.string.payment_validation_destination);
            throw new ValidationException(message, "TAG_DESTINATION");
        } else if (CyrillicDetector.containsCyrillic(destination)) {
            String message = context.getString(R.string.please_fill_in_the_information_in_ukrainian);
            throw new ValidationException(message, "TAG_DESTINATION");
        }
        // Line breaks are removed before counting, so "ab\ncd" counts as 4 characters and fails
        // the 5-character minimum.
        String trimmedDestination = destination.trim().replace("\n","").replace("\r","");
        if(trimmedDestination.length() < 5 ){
            String fieldName = context.getString(R.string.hint_payment_destination);
            String message = context.getString(R.string.validation_min_field, fieldName, 5);
            throw new ValidationException(message, "TAG_DESTINATION");
        }
        // Reached only when every rule has passed; a failure always throws and never returns
        // false.
        return true;
    }
}
