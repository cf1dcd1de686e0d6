/*
 * Shows a list of credit amounts as rows, each row being a title with a trailing colon above an
 * amount that may have a currency after it, colored through the injected mapper. The adapter keeps
 * its own copy of the entities, and setAmounts replaces that copy as a whole before redrawing.
 * When RecyclerView asks for a row, the adapter hands the shared theme manager and color mapper to
 * the new holder, and bind fills the row from one entity.
 */
package ua.renlalix.cb.presentation.ui.credits.deal_details;

import android.view.ViewGroup;

import app.color.AmountColorMapper;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CreditDealDetailAmountEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.TwoTextBinding2;

public class AmountsAdapter extends GenericListAdapter<AmountsAdapter.AmountHolder> {

    /**
     * Owned copy that setAmounts clears and refills. Later changes to the caller's list do not
     * reach the adapter until setAmounts is called again.
     */
    private final List<CreditDealDetailAmountEntity> amounts = new ArrayList<>();
    private final ThemeManager themeManager;
    private final AmountColorMapper colorMapper;

    public AmountsAdapter(ThemeManager themeManager, AmountColorMapper colorMapper) {
        this.themeManager = themeManager;
        this.colorMapper = colorMapper;
    }

    @Override
    public void onBindViewHolder(AmountHolder holder, int position) {
        holder.bind(amounts.get(position));
    }

    @Override
    public AmountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AmountHolder(parent, themeManager, colorMapper);
    }

    public void setAmounts(List<CreditDealDetailAmountEntity> amounts) {
        this.amounts.clear();
        this.amounts.addAll(amounts);
        // Every row is redrawn because the whole list is replaced and no per-item difference is
        // computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    static class AmountHolder extends BaseBindingViewHolder<TwoTextBinding2, CreditDealDetailAmountEntity> {

        private final ThemeManager themeManager;
        private final AmountColorMapper colorMapper;

        AmountHolder(ViewGroup parent, ThemeManager themeManager, AmountColorMapper colorMapper) {
            super(inflate(LayoutIds.list_item_credit_deal_detail_amount, parent));
            this.themeManager = themeManager;
            this.colorMapper = colorMapper;
        }

        @Override
        public void bind(CreditDealDetailAmountEntity entity) {
            // Applies the theme binding at once, so it takes effect before the explicit text and
            // color writes below.
            binding.setTm(themeManager);
            binding.executePendingBindings();
            binding.secondTextView.setText(String.format("%s:", entity.getTitle()));
            String currency = entity.getCurrency();
            // A null currency leaves the amount on its own. For example, amount "1500.00" with
            // currency "UAH" shows "1500.00 UAH", and with no currency it shows just "1500.00".
            if (currency != null) {
                binding.firstTextView.setText(String.format("%s %s", entity.getAmount(), entity.getCurrency()));
            } else {
                binding.firstTextView.setText(entity.getAmount());
            }
            // The entity's color value goes through the mapper on every bind, so a recycled row
            // never keeps the previous item's color.
            binding.firstTextView.setTextColor(colorMapper.map(entity.getAmountColor()));
        }
    }
}
