/*
 * Shows each ExchangeHistoryAction as a row with a formatted date as its title and a state
 * description as its subtitle. Each view holder gets its own ExchangeHistoryFormatter when it is
 * created and reuses it across binds. On each bind the item is loaded into that formatter before
 * its strings are read.
 */
package ua.renlalix.cb.ui.fea_request.adapters;

import android.view.ViewGroup;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.VectorTextBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.fea_request.ExchangeHistoryFormatter;
import ua.renlalix.cb.utils.rest.models.ExchangeHistoryAction;

public class ExchangeHistoryAdapter extends ObservableListAdapter<ExchangeHistoryAction, ExchangeHistoryAdapter.ExchangeHistoryViewHolder> {
    private final ThemeManager themeManager;

    public ExchangeHistoryAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void onBindViewHolder(ExchangeHistoryViewHolder holder, int position) {
        // The list field comes from ObservableListAdapter, and the position indexes it directly
        // because this adapter adds no extra rows.
        holder.bind(list.get(position));
    }

    @Override
    public ExchangeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new formatter is built for each holder from the parent's context, so holders never
        // share formatter state.
        return new ExchangeHistoryViewHolder(parent, new ExchangeHistoryFormatter(parent.getContext()));
    }

    /**
     * This is a non-static inner class so that onBind can read the enclosing adapter's
     * themeManager.
     */
    public class ExchangeHistoryViewHolder extends BaseBindingViewHolder<VectorTextBinding, ExchangeHistoryAction> {

        private final ExchangeHistoryFormatter formatter;

        public ExchangeHistoryViewHolder(ViewGroup parent, ExchangeHistoryFormatter formatter) {
            super(BaseBindingViewHolder.inflate(R.layout.item_payment_history, parent));
            this.formatter = formatter;
        }

        @Override
        protected void onBind(ExchangeHistoryAction item) {
            // This must come before the getters below, because they read the item set here and a
            // recycled holder would otherwise show its previous item.
            formatter.setHistoryAction(item);
            binding.setTm(themeManager);

            binding.titleText.setText(formatter.getFormattedDate());
            binding.subtitleText.setText(formatter.getStateDescription());
            // This applies the theme binding now rather than on the next frame, so a recycled row
            // does not briefly keep stale values.
            binding.executePendingBindings();
        }
    }
}
