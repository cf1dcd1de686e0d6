/*
 * Lists credit limit entities with sticky section headers for the StickyHeaderDecoration set up in
 * RaldeVioFragment. Each row shows an entity's name, amount and currency. The header for a row is
 * chosen by its CreditLimitType. Adjacent rows whose types give the same header id share one
 * header, so the list needs to be ordered by type to get one header per type. Both holder types
 * take the shared ThemeManager and CreditLimitStrings from the constructor.
 */
package raldevio;

import android.view.ViewGroup;

import androidx.databinding.ObservableList;

import app.labels.CreditLimitStrings;
import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CreditLimitEntity;
import ua.renlalix.cb.core.entity.CreditLimitType;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.CaptionTextBinding;
import ua.renlalix.cb.presentation.databinding.TwoTextBinding;

public class RaldeVioAdapter extends ObservableListAdapter<CreditLimitEntity, RaldeVioAdapter.ItemViewHolder> implements ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter<RaldeVioAdapter.HeaderViewHolder> {

    private final ThemeManager themeManager;
    private final CreditLimitStrings labels;

    public RaldeVioAdapter(ThemeManager themeManager, CreditLimitStrings labels) {
        this.themeManager = themeManager;
        this.labels = labels;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Header views are bound from the type of the row at the given position, not from a
        // separate header list.
        holder.bind(list.get(position).getType());

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the enum ordinal. Example: two rows of one type share an id and get one
        // header, and reordering the enum constants changes the ids.
        return list.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(parent);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    /**
     * Passes the view model's observable list to the base adapter, which is where list comes from.
     */
    public void setEntities(ObservableList<CreditLimitEntity> entities) {
        setList(entities);
    }

    class HeaderViewHolder extends BaseBindingViewHolder<CaptionTextBinding, CreditLimitType> {

        public HeaderViewHolder(ViewGroup parent) {
            // inflate comes from BaseBindingViewHolder and builds the binding from the given
            // layout and parent.
            super(inflate(LayoutIds.list_item_credit_limit_header, parent));
        }

        @Override
        public void bind(CreditLimitType item) {
            binding.setTm(themeManager);
            binding.executePendingBindings();

            String text;
            // Only REPLENISHMENT and SPECIAL have labels; any other type, including null, throws
            // while the header is being bound.
            if (item == CreditLimitType.REPLENISHMENT) {
                text = labels.getReplenishmentHeader();
            } else if (item == CreditLimitType.SPECIAL) {
                text = labels.getSpecialHeader();
            } else {
                throw new IllegalArgumentException("unknown credit limit type: " + item);
            }
            binding.captionText.setText(text);
        }
    }

    class ItemViewHolder extends BaseBindingViewHolder<TwoTextBinding, CreditLimitEntity> {

        public ItemViewHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_limit, parent));
        }

        @Override
        public void bind(CreditLimitEntity item) {
            binding.setTm(themeManager);
            binding.executePendingBindings();

            binding.valueText.setText(item.getName());
            // The amount and currency are joined with a space using their toString forms. Example:
            // amount 5000 and currency UAH give "5000 UAH".
            binding.titleText.setText(String.format("%s %s", item.getAmount(), item.getCurrency()));
        }
    }

}
