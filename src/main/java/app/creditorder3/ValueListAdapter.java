/*
 * Backs the nested list of a credit order detail row, with one row per string in the entity's
 * values, each shown as a label. The entity must be set through setEntity before the adapter is
 * attached or counted, because getItemCount and onBindViewHolder both read it.
 */
package app.creditorder3;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CreditOrderDetailsSecondEntity;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.IconLabelBinding;

public class ValueListAdapter extends RecyclerView.Adapter<ValueListAdapter.ValueViewHolder> {

    /**
     * Null until setEntity is called. setEntity does not notify observers;
     * CreditOrderDetailsAdapter gives each new instance its entity before attaching it.
     */
    private CreditOrderDetailsSecondEntity entity;

    private final ThemeManager themeManager;

    public ValueListAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void onBindViewHolder(@NonNull ValueViewHolder holder, int position) {
        holder.bind(entity.getValues().get(position));
    }

    @NonNull
    @Override
    public ValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ValueViewHolder holder = new ValueViewHolder(parent);
        // The theme is applied once per created holder; bind only sets the label text.
        holder.binding.setTm(themeManager);
        return holder;
    }

    public void setEntity(CreditOrderDetailsSecondEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getItemCount() {
        return entity.getValues().size();
    }

    static class ValueViewHolder extends BaseBindingViewHolder<IconLabelBinding, String> {

        public ValueViewHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_order_details_list_item, parent));
        }

        @Override
        public void bind(String value) {
            binding.executePendingBindings();
            binding.labelText.setText(value);
        }
    }
}
