/*
 * Renders credit order detail entries in a RecyclerView, one row per entity. getItemViewType picks
 * a layout from the entity's value count, onCreateViewHolder builds the matching holder and themes
 * it once, and onBindViewHolder hands the entity to that holder's bind. Rows with several values
 * get a nested list whose adapter comes fresh from the injected provider on every bind.
 * setEntities replaces the whole list and redraws every row.
 */
package app.creditorder3;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.util.Maybe;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CreditOrderDetailsSecondEntity;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.BaseStatementsBinding;
import ua.renlalix.cb.presentation.databinding.SingleTextBinding2;
import javax.inject.Provider;

public class CreditOrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setEntities copies the caller's entries in, so later changes to the
     * caller's list are not seen until the next call.
     */
    private final List<CreditOrderDetailsSecondEntity> items = new ArrayList<>();

    private final ThemeManager themeManager;
    private final Provider<ValueListAdapter> valueAdapterProvider;

    public CreditOrderDetailsAdapter(ThemeManager themeManager,
                                     Provider<ValueListAdapter> valueAdapterProvider) {
        this.themeManager = themeManager;
        this.valueAdapterProvider = valueAdapterProvider;
    }

    public void setEntities(List<CreditOrderDetailsSecondEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0: a single value shown inline, 1: several values shown as a nested list
    @Override
    public int getItemViewType(int position) {
        // Exactly one value and an empty value list both give type 0, and type 0 binding shows an
        // empty value when the list is empty.
        return items.get(position).getValues().size() > 1 ? 1 : 0;
    }

    /**
     * Dispatch is by holder class, which matches the type getItemViewType returned for this
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SingleValueViewHolder) {
            ((SingleValueViewHolder) holder).bind(items.get(position));
        }
        if (holder instanceof ValueListViewHolder) {
            ((ValueListViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                SingleValueViewHolder holder = new SingleValueViewHolder(parent);
                // The theme is set once when the holder is created, because holders are reused
                // across positions.
                holder.binding.setTm(themeManager);
                return holder;
            case 1:
                ValueListViewHolder holder2 = new ValueListViewHolder(parent, valueAdapterProvider);
                holder2.binding.setTm(themeManager);
                return holder2;
            // getItemViewType only returns 0 or 1, so any other type is treated as an invalid
            // state.
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
    }

    static class SingleValueViewHolder extends BaseBindingViewHolder<SingleTextBinding2, CreditOrderDetailsSecondEntity> {

        public SingleValueViewHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_order_details, parent));
        }

        @Override
        public void bind(CreditOrderDetailsSecondEntity entity) {
            binding.executePendingBindings();
            Maybe<String> name = entity.getName();
            // An empty value list gives an empty string; entities with more than one value never
            // reach this holder.
            CharSequence value = entity.getValues().isEmpty() ? "" : entity.getValues().get(0);
            if (name.isPresent()) {
                String title = name.get() + ": ";
                SpannableString str = new SpannableString(title + value);
                // Only the title part is bold. For name "Term" and value "12 months" the text is
                // "Term: 12 months", and characters 0 to 6 are bold.
                str.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.text.setText(str);
            } else {
                // Without a name, the first value is shown plain, with no prefix.
                binding.text.setText(value);
            }
        }
    }

    /**
     * Shows an optional title line above a nested RecyclerView that lists all of the entity's
     * values.
     */
    static class ValueListViewHolder extends BaseBindingViewHolder<BaseStatementsBinding, CreditOrderDetailsSecondEntity> {

        private final Provider<ValueListAdapter> valueAdapter;

        public ValueListViewHolder(ViewGroup parent, Provider<ValueListAdapter> valueAdapter) {
            super(inflate(LayoutIds.list_item_credit_order_details_list, parent));
            this.valueAdapter = valueAdapter;
        }

        @Override
        public void bind(CreditOrderDetailsSecondEntity entity) {
            binding.executePendingBindings();
            Maybe<String> name = entity.getName();
            if (name.isPresent()) {
                binding.title.setText(String.format("%s:", name.get()));
                binding.title.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the nested list moves up into the title's space.
                binding.title.setVisibility(View.GONE);
            }
            // A new nested adapter on each bind keeps a recycled holder from showing another
            // entity's values. The entity has to be set before the adapter is attached, because
            // its item count reads from that entity.
            ValueListAdapter adapter = valueAdapter.get();
            adapter.setEntity(entity);
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
