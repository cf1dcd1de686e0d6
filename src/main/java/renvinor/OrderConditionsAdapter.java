/*
 * Renders an order's primary conditions as a flat list; each row shows an icon chosen by the icon
 * mapper from the condition type and shows the condition's value as text. setConditions replaces a
 * local copy and refreshes the list, and each holder gets the theme from ThemeManager when it is
 * created.
 */
package renvinor;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderDetailsPrimaryEntity;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.TitleBindingBase;

import theme.ThemeManager;
import app.creditorder.CreditOrderDetailsIconMapper;

public class OrderConditionsAdapter extends RecyclerView.Adapter<OrderConditionsAdapter.ConditionHolder> {

    private final ThemeManager themeManager;
    private final CreditOrderDetailsIconMapper iconMapper;
    /**
     * Local copy; the item count and binding read only this list, so changes must go through
     * setConditions.
     */
    private final List<CreditOrderDetailsPrimaryEntity> conditions = new ArrayList<>();

    public OrderConditionsAdapter(ThemeManager themeManager, CreditOrderDetailsIconMapper iconMapper) {
        this.themeManager = themeManager;
        this.iconMapper = iconMapper;
    }

    @Override
    public void onBindViewHolder(ConditionHolder holder, int position) {
        holder.bind(conditions.get(position));
    }

    @Override
    public ConditionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The mapper is handed to each holder so that bind can turn a condition type into a
        // drawable.
        ConditionHolder holder = new ConditionHolder(parent, iconMapper);
        holder.binding.setTm(themeManager);
        return holder;
    }

    public void setConditions(List<CreditOrderDetailsPrimaryEntity> conditions) {
        this.conditions.clear();
        this.conditions.addAll(conditions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    static class ConditionHolder extends BaseBindingViewHolder<TitleBindingBase, CreditOrderDetailsPrimaryEntity> {

        private final CreditOrderDetailsIconMapper mapper;

        public ConditionHolder(ViewGroup parent, CreditOrderDetailsIconMapper mapper) {
            super(inflate(LayoutIds.list_item_credit_order_condition, parent));
            this.mapper = mapper;
        }

        @Override
        public void bind(CreditOrderDetailsPrimaryEntity data) {
            // Pending theme bindings are applied first, then the icon and text are set directly on
            // the views.
            binding.executePendingBindings();
            binding.icon.setImageDrawable(mapper.map(data.getType()));
            binding.textView.setText(data.getValue());
        }
    }
}
