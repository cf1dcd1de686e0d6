/*
 * Shows the payments tab list in a RecyclerView, where movable tabs are draggable rows and fixed
 * items act as headers for the enabled and disabled sections. The fragment hands in the list with
 * setTabs and subscribes to getDragStartObservable. Each view holder owns a DragTouchListener that
 * pushes its holder into the shared subject when the row's start image is pressed, and the
 * fragment turns that into an ItemTouchHelper drag. Colours are read from the ThemeManager on
 * every bind, and titles and icons come from the two mappers, keyed by the tab name.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.StringIds;

import java.util.ArrayList;
import java.util.List;

import subjects.SerializedPublishSubject;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.entity.PaymentsTab;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.ShadowCardBinding;

public class PaymentsTabAdapter extends RecyclerView.Adapter<PaymentsTabAdapter.TabViewHolder> {

    /**
     * Shared by every holder's DragTouchListener; each touch down on a movable row emits that
     * row's holder here.
     */
    private final SerializedPublishSubject<RecyclerView.ViewHolder> dragStartSubject = SerializedPublishSubject.create();
    private final ThemeManager themeProvider;
    private final PaymentsTabTitleMapper titleMapper;
    private final PaymentsTabIconMapper iconMapper;
    /**
     * Holds the list reference given to setTabs, which the adapter reads but never changes. When
     * the store is PaymentsTabStore, this is the store's own internal list, so reorders and
     * reloads show up here without another setTabs call.
     */
    private List<PaymentsTab> tabs = new ArrayList<>();

    public PaymentsTabAdapter(ThemeManager themeProvider,
                              PaymentsTabTitleMapper titleMapper,
                              PaymentsTabIconMapper iconMapper) {
        this.themeProvider = themeProvider;
        this.titleMapper = titleMapper;
        this.iconMapper = iconMapper;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public SerializedPublishSubject<RecyclerView.ViewHolder> getDragStartObservable() {
        return dragStartSubject;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        PaymentsTab tab = tabs.get(position);
        holder.bind(tab);
        // Both branches set the visibility of every view that differs between rows and headers,
        // because a recycled holder may have shown the other kind before.
        if (tab.isMovable()) {
            holder.binding.viewDivider.setVisibility(View.GONE);
            holder.binding.textTitle.setVisibility(View.GONE);
            holder.binding.textFooter.setVisibility(View.GONE);

            holder.binding.imageStart.setVisibility(View.VISIBLE);
            holder.binding.imageEnd.setColorFilter(themeProvider.getPalette().getPrimaryTextColor(), PorterDuff.Mode.SRC_IN);
            holder.binding.textSubtitle.setTextColor(themeProvider.getPalette().getSecondaryTextColor());
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(
                    holder.binding.layoutContent,
                    themeProvider.getPalette().getStrokeColor(), 0);
        } else {
            // Fixed items act as section headers: the first one for enabled tabs, the other for disabled ones
            int activatedCount = 0;
            int deactivatedCount = 0;
            // Counts over the whole list by each item's enabled flag. The fragment calls
            // notifyItemChanged on the fixed items when the enabled count changes, so these
            // numbers get refreshed.
            for (PaymentsTab tabItem : tabs) {
                if (tabItem.isEnabled()) {
                    activatedCount++;
                } else {
                    deactivatedCount++;
                }
            }
            // The fixed item at position 0 heads the enabled section and shows the enabled count
            // against the limit of 5; any other fixed item shows the disabled count.
            if (position == 0) {
                holder.binding.textTitle.setVisibility(View.GONE);
                holder.binding.viewDivider.setVisibility(View.GONE);
                holder.binding.textFooter.setVisibility(View.VISIBLE);
                holder.binding.textFooter.setText(holder.binding.getRoot().getContext().getString(StringIds.payments_tab_settings_header_on
                        , activatedCount, 5));
            } else {
                holder.binding.textFooter.setVisibility(View.GONE);
                holder.binding.viewDivider.setVisibility(View.VISIBLE);
                holder.binding.textTitle.setVisibility(View.VISIBLE);
                holder.binding.textTitle.setText(holder.binding.getRoot().getContext().getString(StringIds.payments_tab_settings_header_off
                        , deactivatedCount));
            }
            holder.binding.imageStart.setVisibility(View.GONE);
            holder.binding.imageEnd.setColorFilter(themeProvider.getPalette().getAccentColor(), PorterDuff.Mode.SRC_IN);
            holder.binding.textSubtitle.setTextColor(themeProvider.getPalette().getPrimaryTextColor());
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(
                    holder.binding.layoutContent,
                    themeProvider.getPalette().getAccentColor(), 0);
        }
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(parent);
    }

    /**
     * Sends no change notification, so callers must notify the adapter themselves, as the fragment
     * does after tabs load.
     */
    public void setTabs(List<PaymentsTab> tabs) {
        this.tabs = tabs;
    }

    class TabViewHolder extends BaseBindingViewHolder<ShadowCardBinding, PaymentsTab> {

        /**
         * One listener per holder, pointed back at the holder on each bind, so a touch emits the
         * holder that currently shows the row.
         */
        private final DragTouchListener touchListener = new DragTouchListener(dragStartSubject);

        public TabViewHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_payments_tab, parent));
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void onBind(PaymentsTab item) {
            binding.setTm(themeProvider);
            binding.executePendingBindings();
            binding.imageEnd.setImageDrawable(iconMapper.map(item.getTabName()));
            binding.textSubtitle.setText(titleMapper.map(item.getTabName()));
            touchListener.setViewHolder(this);

            if (item.isMovable()) {
                // Fixed items clear the listener, so a recycled holder that once showed a movable
                // tab cannot start a drag on a header.
                binding.imageStart.setOnTouchListener(touchListener);
            } else {
                binding.imageStart.setOnTouchListener(null);
            }
        }
    }

    private static class DragTouchListener implements View.OnTouchListener {

        private RecyclerView.ViewHolder viewHolder;
        private final SerializedPublishSubject<RecyclerView.ViewHolder> dragSubject;

        public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        private DragTouchListener(SerializedPublishSubject<RecyclerView.ViewHolder> dragSubject) {
            this.dragSubject = dragSubject;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the first touch down emits; returning false leaves the event unconsumed, so the
            // image still gets its normal touch handling.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dragSubject.onNext(viewHolder);
            }
            return false;
        }
    }
}
