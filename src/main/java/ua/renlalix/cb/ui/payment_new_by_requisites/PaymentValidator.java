/*
 * Checks a payment form state field by field and stops at the first failure by throwing a
 * ValidationException that carries a localized message and a field key. test() reads the payment
 * and the destination limit from PaymentFormState, then walks through the payer account, the
 * template name or document number, the recipient name and identity, the recipient account, the
 * amount and finally the purpose or budget payment code. Messages come from the Context's string
 * resources, and NdsFormatter parses the amount. SessionData only relaxes the template name check
 * in restricted mode. It returns true when every check passes and never returns false.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import android.content.Context;
import android.text.TextUtils;

import validation.ValidationException;

import app.core.NdsFormatter;
import app.core.ThrowingPredicate;

import java.math.BigDecimal;

import app.util2.CardNumberUtils;

import app.statement.template.Template;

import app.config.SessionData;

import util.CyrillicDetector;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.utils.rest.models.Payment;

import app.util2.CardUtils;

public class PaymentValidator implements ThrowingPredicate<PaymentFormState> {

    /**
     * Prefix for the public field keys, so each key reads as the canonical class name followed by
     * a colon and a suffix, e.g. ending in PaymentValidator:doc_number.
     */
    private static final String TAG = PaymentValidator.class.getCanonicalName();

    /**
     * Key of the document number field; the template name error uses it too.
     */
    public static final String docNumberKey = TAG + ":doc_number";
    public static final String recipientNameKey = TAG + ":recipient_name";
    public static final String recipientFioKey = TAG + ":recipient_fio";
    public static final String recipientEdrpouKey = TAG + ":recipient_edrpou";
    public static final String recipientIdPassportKey = TAG + ":recipient_id_passport";
    public static final String recipientPassportKey = TAG + ":recipient_passport";
    public static final String recipientAccountKey = TAG + ":recipient_account";
    public static final String recipientAmountKey = TAG + ":recipient_amount";
    public static final String recipientDestinationKey = TAG + ":recipient_destination";

    private final Context context;
    private final NdsFormatter ndsFormatter;
    private final SessionData sessionData;

    public PaymentValidator(Context context, SessionData sessionData) {
        this.context = context;
        // The formatter is built from the same Context and is used only to parse the amount
        // string.
        this.ndsFormatter = new NdsFormatter(context);
        this.sessionData = sessionData;
    }

    @Override
    public boolean test(PaymentFormState state) throws ValidationException {
        Payment payment = state.getPayment();
        final String payerAccount = payment.getPayer_account();
        // A missing payer account, or one under six characters after trimming, fails first; every
        // later step can then use payerAccount without a null check.
        if (payerAccount == null || payerAccount.trim().length() < 6) {
            // This error uses the literal tag TAG_ACCOUNT_PAYER rather than one of the key
            // constants above.
            throw new ValidationException(context.getString(R.string.select_payers_account), "TAG_ACCOUNT_PAYER");
        }

        // A template is checked for its name instead of a document number; getTemplate casts the
        // payment to Template, so in template mode the payment must be one.
        if (state.isTemplate()) {
            final String name = state.getTemplate().getName();
            // An empty or blank name is accepted in restricted mode; the Cyrillic check below runs
            // either way.
            if ((name == null || name.trim().length() < 1) && !sessionData.isRestrictedMode()) {
                final String hint = context.getString(R.string.template_name);
                throw new ValidationException(context.getString(R.string.validation_fill_field, hint), docNumberKey);
            }
            if (CyrillicDetector.containsCyrillic(name)) {
                throw new ValidationException(context.getString(R.string.please_fill_in_the_information_in_ukrainian), docNumberKey);
            }
        } else {
            final String docNumber = payment.getDocNumber();
            // The number counts as empty if it is empty, or if nothing remains after trimming and
            // removing line feeds, so a number made only of spaces and line breaks fails.
            if (TextUtils.isEmpty(docNumber) || TextUtils.isEmpty(docNumber.trim().replace("\n", ""))) {
                final String hint = context.getString(R.string.doc_number_hint);
                throw new ValidationException(context.getString(R.string.validation_fill_field, hint), docNumberKey);
            }
            if (CyrillicDetector.containsCyrillic(docNumber)) {
                throw new ValidationException(context.getString(R.string.please_fill_in_the_information_in_ukrainian), docNumberKey);
            }
        }

        // Comparing the recipient code with the fixed literal decides whether the recipient is
        // checked as a person (name, ID card or passport) or as a company (code length).
        final boolean isRecipientIndividual = "0000000000".equals(payment.getRecipient_nceo());
        // The current LiveData value is read through getValue(); since the state starts it at DEFAULT, it
        // is not null unless set to null later.
        final DestinationLimit destinationLimit = state.getDestinationLimitData().getValue();

        final String recipient_name = payment.getPayment_naming();
        final int recipientFieldPlaceholderRes;
        // The hint in the message follows the same split: person, a destination limit other than
        // DEFAULT, or the default recipient name; the error key is the person key or the name key.
        if (isRecipientIndividual) {
            recipientFieldPlaceholderRes = R.string.hint_fio;
        } else if (destinationLimit != DestinationLimit.DEFAULT) {
            recipientFieldPlaceholderRes = R.string.hint_recipient;
        } else {
            recipientFieldPlaceholderRes = R.string.hint_recipient_name;
        }
        if (TextUtils.isEmpty(recipient_name)) {
            final String hint = context.getString(recipientFieldPlaceholderRes);
            throw new ValidationException(context.getString(R.string.validation_fill_field, hint), isRecipientIndividual ? recipientFioKey : recipientNameKey);
        }
        if (CyrillicDetector.containsCyrillic(recipient_name)) {
            throw new ValidationException(context.getString(R.string.please_fill_in_the_information_in_ukrainian), isRecipientIndividual ? recipientFioKey : recipientNameKey);
        }
        // Length is measured after trimming and removing CR and LF, so a four-letter name padded
        // with spaces and a newline counts as 4 characters and fails the minimum of 5.
        final String trailed_recipient_name = recipient_name.trim().replace("\n", "").replace("\r", "");
        final int minNameLength = 5;
        if (trailed_recipient_name.length() < minNameLength) {
            final String hint = context.getString(recipientFieldPlaceholderRes);
            throw new ValidationException(context.getString(R.string.validation_min_field, hint, minNameLength), isRecipientIndividual ? recipientFioKey : recipientNameKey);
        }

        if (isRecipientIndividual) {
            // A non-null ID card number selects the ID card check, and a null one selects the
            // series-and-number passport check; an empty but non-null ID number is therefore
            // reported as unfilled rather than switching branches.
            if (payment.getRecipient_document_id_number() != null) {
                final String recipient_id_passport = payment.getRecipient_document_id_number();
                if (TextUtils.isEmpty(recipient_id_passport)) {
                    final String hint = context.getString(R.string.id_passport);
                    throw new ValidationException(context.getString(R.string.validation_fill_field, hint), recipientIdPassportKey);
                }
                final String trailed_recipient_id_passport = recipient_id_passport.trim();
                final int minPassportIdLength = 9;
                final int maxPassportIdLength = 9;
                final int passportIdLength = trailed_recipient_id_passport.length();
                // The trimmed ID card number must be exactly 9 characters; the min and max
                // constants are equal.
                if (passportIdLength != minPassportIdLength) {
                    final String hint = context.getString(R.string.id_passport);
                    throw new ValidationException(context.getString(R.string.validation_length_field, hint, maxPassportIdLength), recipientIdPassportKey);
                }
            } else {
                final String recipient_document_series = payment.getRecipient_document_series();
                if (TextUtils.isEmpty(recipient_document_series)) {
                    final String hint = context.getString(R.string.hint_recipient_passport);
                    throw new ValidationException(context.getString(R.string.validation_fill_field, hint), recipientPassportKey);
                }
                final String recipient_document_number = payment.getRecipient_document_number();
                final int maxPassportIdLength = 9;
                // The passport needs a series of exactly 2 characters and a number of exactly 6,
                // e.g. series AB with number 123456 passes, while a 5-digit number fails.
                if (recipient_document_series.length() != 2
                        || TextUtils.isEmpty(recipient_document_number)
                        || recipient_document_number.length() != 6) {
                    final String hint = context.getString(R.string.hint_recipient_passport);
                    throw new ValidationException(
                            context.getString(R.string.validation_length_field, hint, maxPassportIdLength),
                            recipientPassportKey
                    );
                }
            }
        } else {
            final String recipient_nceo = payment.getRecipient_nceo();
            if (TextUtils.isEmpty(recipient_nceo)) {
                final int recipientNceoPlaceholderRes;
                // The hint wording depends on whether a destination limit other than DEFAULT is
                // set.
                if (destinationLimit != DestinationLimit.DEFAULT) {
                    recipientNceoPlaceholderRes = R.string.erdpou;
                } else {
                    recipientNceoPlaceholderRes = R.string.erdpou_inn;
                }
                final String hint = context.getString(recipientNceoPlaceholderRes);
                throw new ValidationException(context.getString(R.string.validation_fill_field, hint), recipientEdrpouKey);
            }
            // The company code must have 8 to 10 characters after trimming and removing CR and LF:
            // 12345678 passes, 1234567 fails.
            final String trailedRecipientNceo = recipient_nceo.trim().replace("\n", "").replace("\r", "");
            final int minEdrpouLength = 8;
            final int maxEdrpouLength = 10;
            final int nceoLength = trailedRecipientNceo.length();
            if (nceoLength < minEdrpouLength || nceoLength > maxEdrpouLength) {
                final int recipientNceoPlaceholderRes;
                if (destinationLimit != DestinationLimit.DEFAULT) {
                    recipientNceoPlaceholderRes = R.string.erdpou;
                } else {
                    recipientNceoPlaceholderRes = R.string.erdpou_inn;
                }
                final String hint = context.getString(recipientNceoPlaceholderRes);
                throw new ValidationException(
                        context.getString(R.string.validation_length_range_field, hint, minEdrpouLength, maxEdrpouLength),
                        recipientEdrpouKey
                );
            }
        }

        final String recipientAccount = payment.getRecipient_account();
        // Any limit other than DEFAULT requires an account rather than a card, in the format that
        // isCardNumberFormat accepts.
        if (destinationLimit != DestinationLimit.DEFAULT) {
            // в бюджет только IBAN
            if (TextUtils.isEmpty(recipientAccount)) {
                final String hint = context.getString(R.string.recipient_acc);
                throw new ValidationException(context.getString(R.string.validation_fill_field, hint), recipientAccountKey);
            }
            if (!CardNumberUtils.isCardNumberFormat(recipientAccount)) {
                throw new ValidationException(context.getString(R.string.payment_validation_iban_only), recipientAccountKey);
            }
            // After the format check, the account tail must start with "3" and the bank code with
            // "8"; otherwise the account is rejected as incorrect.
            final String code = CardNumberUtils.extractAccountTail(recipientAccount);
            final String bankCode = CardNumberUtils.getBankCode(recipientAccount);
            if (!code.startsWith("3") || !bankCode.startsWith("8")) {
                throw new ValidationException(context.getString(R.string.payment_validation_correct_account), recipientAccountKey);
            }
        } else {
            final String recipientCard = payment.getRecipient_card();
            // With the DEFAULT limit, a non-null card number takes precedence, and the account
            // field is then not checked for presence or format.
            if (recipientCard != null) {
                // платим на карту
                if (!CardUtils.isValidCard(recipientCard)) {
                    throw new ValidationException(context.getString(R.string.payment_validation_card), recipientAccountKey);
                }
            } else {
                // платим на IBAN
                if (TextUtils.isEmpty(recipientAccount)) {
                    final String hint = context.getString(R.string.recipient_accCardNum);
                    throw new ValidationException(context.getString(R.string.validation_fill_field, hint), recipientAccountKey);
                }
                if (!CardNumberUtils.isCardNumberFormat(recipientAccount)) {
                    throw new ValidationException(context.getString(R.string.payment_validation_iban), recipientAccountKey);
                }
            }
        }
        // payerAccount is non-null from the first check; when a card is used, recipientAccount may
        // be null and this comparison is then false.
        if (payerAccount.equals(recipientAccount)) {
            throw new ValidationException(context.getString(R.string.receivers_account_must_be_different_from_payers_account), recipientAccountKey);
        }

        final String paymentAmount = payment.getPayment_amount();
        if (TextUtils.isEmpty(paymentAmount)) {
            final String hint = context.getString(R.string.amount);
            throw new ValidationException(context.getString(R.string.validation_fill_field, hint), recipientAmountKey);
        }
        // The amount must parse to a value above zero: compareTo returns -1, 0 or 1, so "0.00"
        // gives 0 and fails with the same fill message as an empty amount, while "0.01" gives 1
        // and passes.
        BigDecimal amount = ndsFormatter.parseAmount(paymentAmount);
        if (amount.compareTo(BigDecimal.ZERO) < 1) {
            final String hint = context.getString(R.string.amount);
            throw new ValidationException(context.getString(R.string.validation_fill_field, hint), recipientAmountKey);
        }

        // Only the plain BUDGET limit checks the selected payment type code instead of the purpose
        // text; BUDGET_STRUCT and DEFAULT both fall through to the purpose check.
        if (destinationLimit == DestinationLimit.BUDGET) {
            // код платежа
            final Template selectedTemplate = state.getSelectedTemplate();
            if (selectedTemplate == null) {
                final String hint = context.getString(R.string.select_some_value);
                final String paymentTypePlaceholder = context.getString(R.string.payment_type_code).toLowerCase();
                // The message joins the generic select hint with the lower-cased payment type
                // label.
                final String errorMessage = String.format("%s %s", hint, paymentTypePlaceholder);
                throw new ValidationException(errorMessage, recipientDestinationKey);
            } else {
                final String paymentTypeCode = selectedTemplate.getCode();
                if (CyrillicDetector.containsCyrillic(paymentTypeCode)) {
                    throw new ValidationException(context.getString(R.string.please_fill_in_the_information_in_ukrainian), recipientDestinationKey);
                }
            }
        } else {
            final String payment_destination = payment.getPayment_destination();
            if (TextUtils.isEmpty(payment_destination)) {

                final String hint = context.getString(R.string.hint_payment_destination);
                throw new ValidationException(context.getString(R.string.validation_fill_field, hint), recipientDestinationKey);
            }
            if (CyrillicDetector.containsCyrillic(payment_destination)) {
                throw new ValidationException(context.getString(R.string.please_fill_in_the_information_in_ukrainian), recipientDestinationKey);
            }
            // The purpose, like the recipient name, needs at least 5 characters after trimming and
            // removing CR and LF.
            final String trailed_payment_destination = payment_destination.trim().replace("\n", "").replace("\r", "");
            final int minDescriptionLength = 5;
            if (trailed_payment_destination.length() < minDescriptionLength) {
                final String hint = context.getString(R.string.hint_payment_destination);
                throw new ValidationException(context.getString(R.string.validation_min_field, hint, minDescriptionLength), recipientDestinationKey);
            }
        }
        // Reached only when no check threw.
        return true;
    }
}
