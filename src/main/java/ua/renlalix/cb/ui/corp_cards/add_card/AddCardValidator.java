/*
 * Checks an AddCardModel before submission and throws a ValidationException at the first rule that
 * fails, with a message from string resources and, for field errors, a tag naming the field.
 * Returning true means every rule for the model's card type and the entity type passed. Which
 * rules apply depends on the card type in the model and on the corporate entity type given at
 * construction, so one instance serves only one entity type.
 */
package ua.renlalix.cb.ui.corp_cards.add_card;

import app.resources.ResourceProvider;

import app.util2.CardUtils;
import app.util2.StringUtils;

import validation.ValidationException;

import app.core.ThrowingPredicate;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.CardType;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PaymentSystemType;

class AddCardValidator implements ThrowingPredicate<AddCardModel> {

    private final ResourceProvider resource;
    /**
     * Fixed for the validator's lifetime; it decides whether the contact and recipient checks in
     * test run at all.
     */
    private final CorporateEntity.Type type;

    public AddCardValidator(
            ResourceProvider resourceProvider,
            CorporateEntity.Type type
    ) {
        resource = resourceProvider;
        this.type = type;
    }

    @Override
    public boolean test(final AddCardModel addCardModel) throws ValidationException {

        final CardType cardType = addCardModel.getCardType();
        final PaymentSystemType paymentSystemType = addCardModel.getPaymentSystemType();

        // Physical cards need a number that is present and then passes
        // CardUtils.isValidCardNumber. The empty check runs first, so an empty field gets the
        // "enter" message rather than the "valid" one.
        if (cardType == CardType.PHYSICAL) {
            if (StringUtils.isNullOrEmpty(addCardModel.getCardNumber())) {
                throw new ValidationException(
                        resource.getString(R.string.enter_card_number),
                        "tag_card_number"
                );
            }

            if (!CardUtils.isValidCardNumber(addCardModel.getCardNumber())) {
                throw new ValidationException(
                        resource.getString(R.string.enter_valid_card_number),
                        "tag_card_number"
                );
            }
        }

        // Built without a tag, so it matches none of the fragment's field tags and is shown as a
        // warning instead of under an input.
        if (cardType == CardType.DIGITAL) {
            if (paymentSystemType == null) {
                throw new ValidationException(
                        resource.getString(R.string.choose_payment_system_for_the_card)
                );
            }
        }

        // Only CORPORATE entities check contact and recipient data; every other type skips this
        // block. In phone mode the phone format is checked; otherwise the inn must be exactly 10
        // characters, e.g. a 9-character value fails with tag_inn.
        if (type == CorporateEntity.Type.CORPORATE) {

            if (addCardModel.isUsePhone()) {
                if (!(StringUtils.isPhoneNumber(addCardModel.getPhoneNumber()))) {
                    throw new ValidationException(
                            resource.getString(R.string.err_msg_incorrect_data),
                            "tag_phone"
                    );
                }
            } else {
                if (StringUtils.isNullOrEmpty(addCardModel.getInn()) || addCardModel.getInn().length() != 10) {
                    throw new ValidationException(
                            resource.getString(R.string.err_msg_incorrect_data),
                            "tag_inn"
                    );
                }
            }

            // Runs after the phone or inn check, so when both are wrong only that earlier error is
            // reported.
            if (StringUtils.isNullOrEmpty(addCardModel.getFio())) {
                throw new ValidationException(
                        resource.getString(R.string.payment_validation_select_recipient_fio),
                        "tag_fio"
                );
            }
        }

        return true;
    }
}
