/*
 * Lists the available deposit types, and nests a list of rates inside each row. updateDeposits
 * replaces the adapter's own list and sends DiffUtil change events. onBindViewHolder fills a row's
 * texts, icon and optional balance action, then builds a DepositRateAdapter for that deposit. Taps
 * on rates, from every nested adapter, go into rateClickSubject, and taps on a row's balance
 * action go into depositClickSubject. The DepositLabels instance is shared with the nested
 * adapters and gets the deposits storage in the constructor.
 */
package deposits;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.labels.DepositLabels;
import subjects.SerializedPublishSubject;
import io.reactivex.Observable;
import data.repository.DepositsStorage;
import app.text.format.AmountFormat;
import theme.ThemeManager;
import recycler.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.databinding.FragmentCardDetailBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;

public class DepositRatesAdapter extends GenericListAdapter<DepositRatesAdapter.DepositRatesViewHolder> {

    private final ThemeManager themeManager;
    private final CurrencyDrawableMapper imageMapper;
    private final DepositLabels formatter;

    /**
     * One subject for the whole list: every DepositRateAdapter created in onBindViewHolder emits
     * into it.
     */
    private final SerializedPublishSubject<Pair<DepositRatesEntity, DepositRateEntity>> rateClickSubject = SerializedPublishSubject.create();
    private final SerializedPublishSubject<DepositRatesEntity> depositClickSubject = SerializedPublishSubject.create();
    /**
     * Only these four deposit types get the visible, clickable balanceText action.
     */
    private final List<DepositTypeEntity> depositTypes = Arrays.asList(DepositTypeEntity.DTP,
            DepositTypeEntity.DSM, DepositTypeEntity.DSI, DepositTypeEntity.DSQ);

    /**
     * The adapter's own list; it changes only through updateDeposits, which keeps it in step with
     * the change events sent out.
     */
    private final List<DepositRatesEntity> deposits = new ArrayList<>();

    public DepositRatesAdapter(ThemeManager themeManager,
                               DepositsStorage depositsStorage,
                               DepositLabels formatter,
                               CurrencyDrawableMapper imageMapper) {
        this.themeManager = themeManager;
        this.formatter = formatter;
        // Gives the shared formatter access to the deposits storage before any row is bound.
        this.formatter.setStorage(depositsStorage);
        this.imageMapper = imageMapper;
    }

    private void onDepositClicked(DepositRatesEntity deposit, View view) {
        depositClickSubject.onNext(deposit);
    }

    public void clearDeposits() {
        // Clearing goes through the diff, so the list receives removal events for every row
        // instead of a full reset.
        updateDeposits(Collections.emptyList());
    }

    public Observable<DepositRatesEntity> observeDepositClicks() {
        // Emits a deposit when its balanceText is tapped, which only happens for the four types in
        // depositTypes.
        return depositClickSubject;
    }

    @Override
    public int getItemCount() {
        return deposits.size();
    }

    public Observable<Pair<DepositRatesEntity, DepositRateEntity>> observeRateClicks() {
        return rateClickSubject.asObservable();
    }

    @Override
    public void onBindViewHolder(DepositRatesViewHolder holder, int position) {
        DepositRatesEntity entity = deposits.get(position);
        Context context = holder.itemView.getContext();
        holder.binding.setTm(themeManager);
        holder.binding.executePendingBindings();

        holder.binding.subtitleText.setText(formatter.getDepositTypeLabel(entity.getDepositTypeEntity()));
        String title = formatter.getDepositTypeDescription(entity.getDepositTypeEntity());
        if (title != null) {
            holder.binding.titleText.setText(title);
        }
        // When the minimum amount is null, the limit falls back to this fixed amount followed by
        // the currency.
        String limitString = String.format("2.00 %s", entity.getCurrencyEntity());
        if (entity.getMinAmount() != null) {
            limitString = String.format("%s %s",
                    AmountFormat.formatDecimal(entity.getMinAmount(), 2),
                    entity.getCurrencyEntity());
        }
        // Yes or no strings for the refill flag; the part-withdraw text below uses the same
        // pattern.
        String refillString = entity.isRefillAvailable() ? context.getString(R.string.yes) : context.getString(R.string.no);
        String payInterest;
        // Monthly and daily payouts get their own strings; any other value, null included, shows
        // "-".
        if (entity.getPayInterest() == DepositRatesEntity.PayInterest.MONTH) {
            payInterest = context.getString(R.string.benefit_pay_month);
        } else if (entity.getPayInterest() == DepositRatesEntity.PayInterest.DAY) {
            payInterest = context.getString(R.string.benefit_pay_day);
        } else {
            payInterest = "-";
        }
        String partWithdrawString = entity.isPartWithdrawAvailable() ? context.getString(R.string.yes) : context.getString(R.string.no);
        holder.binding.dueText.setText(refillString);
        holder.binding.noteText.setText(partWithdrawString);
        holder.binding.feeText.setText(payInterest);
        holder.binding.limitText.setText(limitString);
        holder.binding.logoView.setImageDrawable(imageMapper.map(entity.getCurrencyEntity()));
        // The listener is set only when the button is shown; hidden rows keep whatever listener
        // they had, but a gone view cannot be tapped.
        if (depositTypes.contains(entity.getDepositTypeEntity())) {
            holder.binding.balanceText.setVisibility(View.VISIBLE);
            holder.binding.balanceText.setOnClickListener(v -> onDepositClicked(entity, v));
        } else {
            holder.binding.balanceText.setVisibility(View.GONE);
        }
        // A new nested adapter is made on every bind for this deposit, sharing the parent's rate
        // subject and formatter, and it replaces the one a recycled holder had.
        DepositRateAdapter adapter = new DepositRateAdapter(themeManager, rateClickSubject, entity, formatter);
        holder.binding.actionsList.setAdapter(adapter);
    }

    @Override
    public DepositRatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        FragmentCardDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_deposit_rates, parent, false);
        // The divider is added once when the holder is created; adding it in onBindViewHolder
        // would stack another decoration on each rebind.
        binding.actionsList.addItemDecoration(new DividerDecoration.Builder(context)
                .setColor(themeManager.getCurrentTheme().getDividerColor())
                .setHeightRes(R.dimen.divider)
                .build());
        return new DepositRatesViewHolder(binding);
    }

    public void updateDeposits(List<DepositRatesEntity> deposits) {
        // The diff is computed before the clear because the callback holds this same list object;
        // clearing first would compare against an empty list. For example, old [A, B] and new [B]
        // yield a removal of A only if the diff runs first.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new DepositRatesDiffCallback(this.deposits, deposits));
        this.deposits.clear();
        this.deposits.addAll(deposits);
        // Dispatched after the list is replaced, so getItemCount already matches the new size when
        // RecyclerView reacts.
        calculateDiff.dispatchUpdatesTo(this);
    }

    static class DepositRatesViewHolder extends RecyclerView.ViewHolder {

        private final FragmentCardDetailBinding binding;

        DepositRatesViewHolder(FragmentCardDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
