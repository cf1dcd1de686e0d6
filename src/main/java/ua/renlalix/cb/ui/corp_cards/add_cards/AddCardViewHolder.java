/*
 * Binds one AddCardModel into a list row inflated from the add-new-card item layout. It applies
 * the shared theme, picks a left icon from the card type, shows the formatted card number as the
 * title and the getFio value as the subtitle, and sets a right payment-system icon. For DIGITAL
 * cards the right icon follows the model's payment system type; for any other type it is worked
 * out from the card number through CardUtils.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import android.text.TextUtils;
import android.view.ViewGroup;

import app.util2.CardUtils;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.CardType;
import ua.renlalix.cb.core.entity.PaymentSystemType;
import ua.renlalix.cb.databinding.ShadowActionBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

class AddCardViewHolder extends BaseBindingViewHolder<ShadowActionBinding, AddCardModel> {

	private final ThemeManager themeManager;

	public AddCardViewHolder(final ViewGroup parent,
	                         final ThemeManager themeManager) {

		super(inflate(R.layout.list_item_corp_card_add_new_card, parent));
		this.themeManager = themeManager;
	}

	@Override
	protected void onBind(final AddCardModel card) {

		// The pending binding is executed at once so the theme is applied before the views are set
		// directly below.
		binding.setTm(themeManager);
		binding.executePendingBindings();

		// Only PHYSICAL gets the corporate card icon; every other type, DIGITAL included, gets the
		// digital card icon.
		if (card.getCardType() == CardType.PHYSICAL) {
			binding.iconLeft.setImageResource(R.drawable.ic_corp_cards);
		} else {
			binding.iconLeft.setImageResource(R.drawable.ic_digital_card);
		}

		binding.subtitleText.setText(card.getFio());
		// TextUtils.isEmpty is true for both null and "", so a missing number shows a single dash
		// and never reaches the formatter.
		if (TextUtils.isEmpty(card.getCardNumber())) {
			binding.titleText.setText("-");
		} else {
			binding.titleText.setText(CardUtils.formatCardNumber(card.getCardNumber(), ' '));
		}

		if (card.getCardType() == CardType.DIGITAL) {
			if (card.getPaymentSystemType() == PaymentSystemType.VISA) {
				binding.iconRight.setImageResource(R.drawable.ic_visa);
			} else if (card.getPaymentSystemType() == PaymentSystemType.MASTER_CARD) {
				binding.iconRight.setImageResource(R.drawable.ic_mastercard);
			}
		} else {
			if (CardUtils.isVisa(card.getCardNumber())) {
				binding.iconRight.setImageResource(R.drawable.ic_visa);
			} else if (CardUtils.isMasterCard(card.getCardNumber())) {
				binding.iconRight.setImageResource(R.drawable.ic_mastercard);
			}
		}
	}
}
