/*
 * Shows a list of deposits in a RecyclerView and reports the one the user taps. Each row is
 * inflated through data binding and filled by DepositViewHolder with the type label, the account
 * or card number and an amount. The forWithdraw flag decides whether that amount is the
 * withdrawable amount or the rest. Taps go to a PublishSubject that callers see through
 * selectionObservable.
 */
package deposit.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.labels.DepositLabels;

import app.res.LayoutIds;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.presentation.databinding.PaymentViewModel2;

import io.reactivex.Observable;

import app.text.format.AmountFormat;

import app.util2.CardNumberUtils;

class DepositListAdapter extends RecyclerView.Adapter<DepositListAdapter.DepositViewHolder> {

    private final ThemeManager themeManager;
    private final List<DepositEntity> deposits;
    private final DepositLabels typeFormatter;
    /**
     * Emits only to observers subscribed at the time of a tap, and earlier taps are not replayed.
     */
    private final PublishSubject<DepositEntity> selectionSubject = PublishSubject.create();
    private final boolean forWithdraw;

    public DepositListAdapter(List<DepositEntity> deposits, ThemeManager themeManager, DepositLabels typeFormatter, boolean forWithdraw) {
        this.deposits = deposits;
        this.themeManager = themeManager;
        this.typeFormatter = typeFormatter;
        this.forWithdraw = forWithdraw;
    }

    private void onItemClick(int position, View view) {
        // Looks up the deposit by the position captured when the row was bound.
        selectionSubject.onNext(deposits.get(position));
    }

    public Observable<DepositEntity> selectionObservable() {
        // hide() keeps callers from casting back to the subject and pushing their own items.
        return selectionSubject.hide();
    }

    @Override
    public int getItemCount() {
        return deposits.size();
    }

    @Override
    public void onBindViewHolder(DepositListAdapter.DepositViewHolder holder, int position) {
        holder.bind(deposits.get(position));
        // The listener is replaced on each bind, so a recycled view reports the deposit it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public DepositListAdapter.DepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PaymentViewModel2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), LayoutIds.bottom_sheet_list_item_account_deposit, parent, false);

        // Holders get the adapter's theme, labels and flag, so every row uses the same amount
        // choice.
        return new DepositListAdapter.DepositViewHolder(binding, themeManager, typeFormatter, forWithdraw);
    }

    static class DepositViewHolder extends RecyclerView.ViewHolder {

        private final PaymentViewModel2 binding;
        private final ThemeManager themeManager;
        private final DepositLabels typeFormatter;
        private final boolean forWithdraw;

        DepositViewHolder(PaymentViewModel2 binding, ThemeManager themeManager, DepositLabels typeFormatter, boolean forWithdraw) {
            super(binding.getRoot());
            this.binding = binding;
            this.themeManager = themeManager;
            this.typeFormatter = typeFormatter;
            this.forWithdraw = forWithdraw;
        }

        public void bind(DepositEntity item) {
            binding.setTm(themeManager);
            // Both amounts are formatted with two decimal places.
            String amount = forWithdraw ?
                    AmountFormat.formatDecimal(item.getWithdrawAmount(), 2) :
                    AmountFormat.formatDecimal(item.getRest(), 2);
            binding.titleText.setText(typeFormatter.getTypeLabel(item.getType()));
            binding.subtitleText.setText(accountText(item));
            // The amount comes first, then the currency, separated by a space.
            binding.amountText.setText(String.format("%1s %2s", amount, item.getCurrencyEntity()));
        }

        public String accountText(DepositEntity item) {
            // When the IBAN field is in card-number format, the row shows it formatted as a card;
            // otherwise it falls back to the account field.
            if (CardNumberUtils.isCardNumberFormat(item.getAccountIBAN())) {
                return CardNumberUtils.formatCardNumber(item.getAccountIBAN());
            }

            return item.getAccount();
        }
    }
}
