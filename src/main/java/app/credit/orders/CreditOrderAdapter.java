/*
 * Lists credit orders from an observable list, groups them under sticky headers by their group
 * enum, and exposes one stream of tapped orders and one of checkbox changes. setEntities hands the
 * list to the base ObservableListAdapter, whose list field every row bind and header lookup reads
 * by position. Each row shows a name, a product icon and short conditions, plus a checkbox whose
 * visibility, enabled state and checked state come from the entity. Toggling the checkbox writes
 * the new state back into the entity and emits true on the selection stream. Header text comes
 * from the label resolver and header color from the current theme.
 */
package app.credit.orders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.ObservableList;

import app.labels.CreditOrderLabels;
import app.res.LayoutIds;

import list.item.TextListItem;

import io.reactivex.Observable;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import subjects.SerializedPublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderGroupEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;
import ua.renlalix.cb.presentation.databinding.BaseSelectableItemBinding;
import ua.renlalix.cb.presentation.databinding.SingleTextBinding3;

public class CreditOrderAdapter extends ObservableListAdapter<CreditOrderEntity, CreditOrderAdapter.CreditOrderViewHolder> implements StickyHeaderAdapter<CreditOrderAdapter.CreditOrderHeaderViewHolder> {

    /**
     * This subject only ever emits true, as a signal that some order's selected flag changed.
     * Subscribers read the entities themselves to get the actual state.
     */
    private final SerializedPublishSubject<Boolean> selectionSubject = SerializedPublishSubject.create();
    /**
     * Carries tapped orders from onItemClick to subscribers of getEntityClicks.
     */
    private final SerializedPublishSubject<CreditOrderEntity> entitySubject = SerializedPublishSubject.create();
    private final ThemeManager themeManager;
    private final CreditOrderLabels iconResolver;

    public CreditOrderAdapter(final ThemeManager themeManager, final CreditOrderLabels iconResolverArg) {
        this.themeManager = themeManager;
        this.iconResolver = iconResolverArg;
    }

    // Orders of the same group share one sticky header
    @Override
    public long getHeaderId(int i) {
        // The header id is the group's enum ordinal, so it depends on the declaration order of the
        // group constants.
        return list.get(i).getGroup().ordinal();
    }

    @Override
    public CreditOrderHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new CreditOrderHeaderViewHolder(parent, themeManager);
    }

    @Override
    public void onBindHeaderViewHolder(CreditOrderHeaderViewHolder holder, int i) {
        final CreditOrderGroupEntity group = list.get(i).getGroup();
        holder.bindHeader(new TextListItem(iconResolver.groupLabel(group)));
        // The color is set after bindHeader has run its pending bindings, so it is the last color
        // written to the header text.
        int textColor = themeManager.getTheme().getTextColor();
        holder.binding.textView.setTextColor(textColor);
    }

    @Override
    public void onBindViewHolder(CreditOrderViewHolder holder, int position) {
        final CreditOrderEntity entity = list.get(position);
        holder.bind(entity);
        // The listener captures the entity rather than the position, so a tap reports the order
        // this row was bound to.
        holder.binding.rootLayout.setOnClickListener(view -> onItemClick(entity, view));
    }

    private void onItemClick(final CreditOrderEntity entity, final View view) {
        entitySubject.onNext(entity);
    }

    @Override
    public CreditOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CreditOrderViewHolder holder = new CreditOrderViewHolder(parent);
        // The theme is set once, when the holder is created, and bind does not set it again.
        holder.binding.setTm(themeManager);
        return holder;
    }

    public void setEntities(final ObservableList<CreditOrderEntity> entities) {
        this.setList(entities);
    }


    public Observable<CreditOrderEntity> getEntityClicks() {
        return entitySubject.hide();
    }

    class CreditOrderViewHolder extends
            BaseBindingViewHolder<BaseSelectableItemBinding, CreditOrderEntity> {

        public CreditOrderViewHolder(final ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_order, parent));
        }

        @Override
        public void bind(CreditOrderEntity entity) {
            binding.labelText.setText(entity.getName());
            this.binding.iconView.setImageResource(iconResolver.iconFor(entity.getProductCode()));
            this.binding.descriptionText.setText(entity.getShortConditions());
            // Applies pending data-binding changes immediately instead of waiting for the next
            // frame.
            binding.executePendingBindings();

            // Orders that cannot be selected use INVISIBLE rather than GONE, so the checkbox still
            // takes up its space in the row.
            binding.checkBox.setVisibility(entity.isSelectable() ? View.VISIBLE : View.INVISIBLE);
            binding.checkBox.setEnabled(entity.isEnabled());
            // Detach the listener so restoring the checked state does not emit a change
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(entity.isSelected());
            binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onSelectionChanged(entity, compoundButton, isChecked));
        }

        private void onSelectionChanged(final CreditOrderEntity entity,
                                        final CompoundButton compoundButton,
                                        final boolean isChecked) {
            // The checked state is written into the entity itself, so the list's items carry the
            // selection, while the subject only reports that something changed.
            entity.setSelected(isChecked);
            selectionSubject.onNext(true);
        }
    }

    public Observable<Boolean> getSelectionChanges() {
        return selectionSubject.hide();
    }

    static class CreditOrderHeaderViewHolder extends
            BindingViewHolder<SingleTextBinding3, TextListItem> {

        private final ThemeManager themeManager;

        public CreditOrderHeaderViewHolder(final ViewGroup parent, final ThemeManager themeManager) {
            super(inflate(LayoutIds.list_item_credit_order_title, parent));
            this.themeManager = themeManager;
        }

        public void bindHeader(TextListItem item) {
            // The theme is applied on every header bind, before the text is set and the bindings
            // are flushed.
            binding.setTm(this.themeManager);
            this.binding.textView.setText(item.getText());
            binding.executePendingBindings();
        }
    }
}
