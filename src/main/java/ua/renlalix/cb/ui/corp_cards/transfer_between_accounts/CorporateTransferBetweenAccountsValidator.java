/*
 * Checks the data of a new transfer and reports the first problem as a ValidationException whose
 * tag names the failing field; the fragment's handleError maps that tag back to a view. Sender and
 * receiver are checked first according to their payment type, then the two cards must differ, then
 * the amount, then the destination text. test returns true only when every check passes.
 */
package ua.renlalix.cb.ui.corp_cards.transfer_between_accounts;

import app.core.ThrowingPredicate;

import app.text.format.AmountFormat;

import android.content.Context;
import android.text.TextUtils;

import validation.ValidationException;

import java.math.BigDecimal;

import ua.renlalix.cb.R;

import util.CyrillicDetector;

class CorporateTransferBetweenAccountsValidator implements ThrowingPredicate<CorporateTransferBetweenAccountsViewModel.NewPaymentData> {
    /**
     * The fragment compares these tags with TextUtils.equals to pick the view that shows the
     * message.
     */
    static final String TAG_SENDER_GROUP = "sender_group_tag";
    static final String TAG_SENDER_CARD = "sender_card_tag";
    static final String TAG_SENDER_ACCOUNT = "sender_account_tag";

    static final String TAG_RECIPIENT_CARD = "tag_recipient_card";
    static final String TAG_RECIPIENT_ACCOUNT = "tag_recipient_account";

    static final String TAG_AMOUNT = "amount_tag";
    static final String TAG_DESTINATION = "destination_tag";
    /**
     * Used only to load the localized messages.
     */
    private final Context context;

    public CorporateTransferBetweenAccountsValidator(Context context) {
        this.context = context;
    }

    @Override
    public boolean test(CorporateTransferBetweenAccountsViewModel.NewPaymentData data) throws ValidationException {
        CorporateTransferBetweenAccountsViewModel.Data sender = (data.getPayer());
        CorporateTransferBetweenAccountsViewModel.Data receiver = (data.getRecipient());

        // Card mode needs a corporate group and a card, account mode an account; checking stops at
        // the first failure, so the user sees one message at a time.
        if (sender.getType() == CorporateTransferBetweenAccountsViewModel.PaymentType.CARD) {
            if (sender.getCorporateEntity() == null)
                throw new ValidationException(context.getString(R.string.select_corporate), TAG_SENDER_GROUP);
            if (sender.getCardPaymentEntity() == null)
                throw new ValidationException(context.getString(R.string.select_card), TAG_SENDER_CARD);
        } else {
            if (sender.getAccountEntity() == null)
                throw new ValidationException(context.getString(R.string.select_account), TAG_SENDER_ACCOUNT);
        }

        if (receiver.getType() == CorporateTransferBetweenAccountsViewModel.PaymentType.CARD) {
            // A missing receiver group is reported under the sender group tag, so the message
            // appears on the single group field the fragment shows.
            if (receiver.getCorporateEntity() == null)
                throw new ValidationException(context.getString(R.string.select_corporate), TAG_SENDER_GROUP);
            if (receiver.getCardPaymentEntity() == null)
                throw new ValidationException(context.getString(R.string.select_card), TAG_RECIPIENT_CARD);
        } else {
            if (receiver.getAccountEntity() == null)
                throw new ValidationException(context.getString(R.string.select_account), TAG_RECIPIENT_ACCOUNT);
        }

        // Runs only when both sides hold a card, so account transfers skip it; equal numbers are
        // flagged on the recipient card field.
        if (sender.getCardPaymentEntity() != null && receiver.getCardPaymentEntity() != null && TextUtils.equals(sender.getCardPaymentEntity().getNumber(), receiver.getCardPaymentEntity().getNumber())) {
            throw new ValidationException(context.getString(R.string.senders_card_must_not_match_the_recipients_card), TAG_RECIPIENT_CARD);
        }

        // Parsing happens before the empty check. compareTo(...) < 1 rejects zero and negatives,
        // so "0" fails with the fill-field message; anything above 99999999.99 as a double, such
        // as 100000000, gets the maximum message.
        BigDecimal amount = AmountFormat.parseBigDecimal(data.getAmount());
        if (TextUtils.isEmpty(data.getAmount())) {
            String amountTitle = context.getString(R.string.amount);
            throw new ValidationException(context.getString(R.string.validation_fill_field, amountTitle), TAG_AMOUNT);
        } else if (amount.compareTo(BigDecimal.ZERO) < 1) {
            String amountTitle = context.getString(R.string.amount);
            throw new ValidationException(context.getString(R.string.validation_fill_field, amountTitle), TAG_AMOUNT);
        } else if (amount.doubleValue() > 99999999.99) {
            throw new ValidationException(context.getString(R.string.maximum_value, "99 999 999.99"), TAG_AMOUNT);
        }

        // The order is empty, then Cyrillic, then length; length is counted after trimming and
        // removing line breaks, so "ab\ncd" counts as 4 and fails the minimum of 5.
        if (TextUtils.isEmpty(data.getDestination())) {
            throw new ValidationException(context.getString(R.string.payment_validation_destination), TAG_DESTINATION);
        } else if (CyrillicDetector.containsCyrillic(data.getDestination())) {
            throw new ValidationException(context.getString(R.string.please_fill_in_the_information_in_ukrainian), TAG_DESTINATION);
        } else if (data.getDestination().trim().replace("\n", "").replace("\r", "").length() < 5) {
            String title = context.getString(R.string.hint_payment_destination);
            throw new ValidationException(context.getString(R.string.validation_min_field, title, 5), TAG_DESTINATION);
        }

        return true;
    }

}
