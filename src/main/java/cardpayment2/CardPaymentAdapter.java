/*
 * Shows a list of payment cards and reports the one the user taps. onCreateViewHolder inflates one
 * data-binding row per holder, and onBindViewHolder fills it through CardPaymentViewHolder.bind
 * and sets a click listener on the row. A tap looks up the entity and pushes it into the adapter's
 * selection subject, which callers reach through observeSelection. The adapter keeps the caller's
 * list by reference and reads it on every bind and count.
 */
package cardpayment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.labels.FuelLabels;
import app.res.LayoutIds;
import app.res.StringIds;
import subjects.SerializedPublishSubject;
import io.reactivex.Observable;
import app.text.format.AmountFormat;
import theme.ThemeManager;
import app.util2.StringUtils;

import java.util.List;

import ua.renlalix.cb.core.entity.CardPaymentEntity;
import ua.renlalix.cb.presentation.databinding.PaymentViewModel2;

class CardPaymentAdapter extends RecyclerView.Adapter<CardPaymentAdapter.CardPaymentViewHolder> {

	/**
	 * Created in the constructor, so each adapter instance has its own selection stream, separate
	 * from any other list.
	 */
	private final SerializedPublishSubject<CardPaymentEntity> selectionSubject;
	private final List<CardPaymentEntity> items;
	private final ThemeManager themeManager;
	private final FuelLabels formatter;

	public CardPaymentAdapter(List<CardPaymentEntity> items, ThemeManager themeManager, FuelLabels formatter) {
		this.items = items;
		this.themeManager = themeManager;
		this.formatter = formatter;
		this.selectionSubject = SerializedPublishSubject.create();
	}

	/**
	 * Reads the entity at the position captured when the row was bound; the view argument is not
	 * used.
	 */
	private void onItemClicked(int position, View view) {
		CardPaymentEntity entity = items.get(position);
		selectionSubject.onNext(entity);
	}

	/**
	 * Callers subscribe here to receive each tapped card entity.
	 */
	public Observable<CardPaymentEntity> observeSelection() {
		return selectionSubject.asObservable();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(@NonNull CardPaymentViewHolder holder, final int position) {
		holder.bind(items.get(position));
		// The listener is set again on every bind, so a recycled row reports the item it now shows
		// rather than the one it showed before.
		holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
	}

	@NonNull
	@Override
	public CardPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because RecyclerView attaches the row view itself.
		PaymentViewModel2 binding = DataBindingUtil.inflate(inflater, LayoutIds.bottom_sheet_list_item_account_deposit, parent, false);
		return new CardPaymentViewHolder(binding, themeManager, formatter);
	}

	/**
	 * Keeps the binding plus the theme manager and fuel labels, so bind needs only the entity.
	 */
	static class CardPaymentViewHolder extends RecyclerView.ViewHolder {

		private final PaymentViewModel2 binding;
		private final ThemeManager themeManager;
		private final FuelLabels formatter;

		CardPaymentViewHolder(PaymentViewModel2 binding, ThemeManager themeManager, FuelLabels formatter) {
			super(binding.getRoot());
			this.binding = binding;
			this.themeManager = themeManager;
			this.formatter = formatter;
		}

		public void bind(CardPaymentEntity cardPaymentEntity) {
			CardPaymentEntity entity = cardPaymentEntity;
			binding.setTm(themeManager);
			String balanceString = AmountFormat.formatFloat(entity.getBalance(), 2);
			String holderName;
			// The main_card string is shown for the main card and also for any card whose holder
			// name is null or empty, so a non-main card with an empty name reads the same as the
			// main card.
			if (entity.isMainCard() || StringUtils.isNullOrEmpty(entity.getHolderFullName())) {
				holderName = itemView.getContext().getString(StringIds.main_card);
				binding.titleText.setText(holderName);
			} else {
				holderName = entity.getHolderFullName();
				binding.titleText.setText(holderName);
			}
			// The subtitle is the card number as the entity returns it.
			binding.subtitleText.setText(entity.getNumber());
			// Currency wins over fuel type; if both are null, the amount text is cleared so a
			// recycled view does not keep what it last showed.
			if (entity.getCurrencyEntity() != null) {
				// Joins the formatted balance, a space and the currency entity's string form.
				String accountTitle = String.format("%1s %2s", balanceString, entity.getCurrencyEntity());
				binding.amountText.setText(accountTitle);
			} else if (entity.getFuelType() != null) {
				// Same shape as the currency case, but the unit comes from FuelLabels for the
				// card's fuel type.
				String fuelTitle = String.format("%1s %2s", balanceString, formatter.getFuelLabel(entity.getFuelType()));
				binding.amountText.setText(fuelTitle);
			} else {
				binding.amountText.setText("");
			}
		}
	}
}
