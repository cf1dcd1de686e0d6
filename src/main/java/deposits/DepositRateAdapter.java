/*
 * Lists the rate options of a single deposit inside a row of DepositRatesAdapter. The rates come
 * from the deposit at construction time. Each bound row shows the rate as a percent plus a title
 * from DepositLabels. A tap emits the deposit paired with that rate into a subject the caller
 * supplies, so the parent adapter collects taps from all of its nested lists in one stream.
 */
package deposits;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.labels.DepositLabels;
import subjects.SerializedPublishSubject;
import theme.ThemeManager;

import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.databinding.DialogBinding;

public class DepositRateAdapter extends RecyclerView.Adapter<DepositRateAdapter.DepositRateViewHolder> {

    private final ThemeManager themeManager;
    private final DepositRatesEntity deposit;
    private final List<DepositRateEntity> rates;

    /**
     * Owned by the caller, not created here; DepositRatesAdapter passes the same subject to every
     * nested adapter.
     */
    private final SerializedPublishSubject<Pair<DepositRatesEntity, DepositRateEntity>> selectionSubject;
    private final DepositLabels formatter;

    public DepositRateAdapter(ThemeManager themeManager,
                              SerializedPublishSubject<Pair<DepositRatesEntity, DepositRateEntity>> selectionSubject,
                              DepositRatesEntity deposit,
                              DepositLabels formatter) {
        this.themeManager = themeManager;
        this.selectionSubject = selectionSubject;
        this.deposit = deposit;
        this.formatter = formatter;
        // Rates are read once here, so the adapter always shows the list that the deposit returned
        // at that moment.
        this.rates = deposit.getRates();
    }

    /**
     * Pairs the rate with its owning deposit, so the subscriber knows both which deposit and which
     * rate were chosen.
     */
    private void onRateClicked(DepositRateEntity depositRateEntity, View view) {
        selectionSubject.onNext(new Pair<>(deposit, depositRateEntity));
    }

    @Override
    public void onBindViewHolder(DepositRateViewHolder holder, int position) {
        holder.binding.setTm(themeManager);
        // Runs the theme binding before the texts are set by hand below.
        holder.binding.executePendingBindings();
        Context context = holder.itemView.getContext();
        DepositRateEntity entity = rates.get(position);
        // The rate value fills the placeholder of the percents string resource.
        holder.binding.message.setText(context.getString(R.string.percents, entity.getRate()));
        holder.binding.title.setText(formatter.getRateTitle(entity));
        // Captures the entity rather than the position, so the click emits the rate this row was
        // bound with.
        holder.itemView.setOnClickListener(v -> onRateClicked(entity, v));
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    @Override
    public DepositRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DepositRateViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_deposit_rate, parent, false));
    }

    static class DepositRateViewHolder extends RecyclerView.ViewHolder {

        private final DialogBinding binding;

        DepositRateViewHolder(DialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
