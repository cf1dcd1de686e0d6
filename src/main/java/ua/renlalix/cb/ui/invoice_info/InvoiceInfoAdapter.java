/*
 * Shows a fixed list of InvoiceInfoItem titles in a RecyclerView and republishes taps as a stream.
 * onCreateViewHolder inflates list_item_info through data binding. onBindViewHolder fills the
 * holder and attaches a click listener. That listener pushes the tapped item into clickSubject,
 * which clicks() exposes to subscribers.
 */
package ua.renlalix.cb.ui.invoice_info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.databinding.ListItemInfoBinding;

import io.reactivex.Observable;

/**
 * Adapter for the invoice info items list
 */
class InvoiceInfoAdapter extends RecyclerView.Adapter<InvoiceInfoAdapter.ItemViewHolder> {

    /**
     * A PublishSubject delivers only the clicks that happen after a subscriber attaches, so taps
     * made before subscribing are dropped.
     */
    @NonNull
    private final PublishSubject<InvoiceInfoItem> clickSubject = PublishSubject.create();
    /**
     * Held by reference, not copied, so it is the same list the caller passed in.
     */
    @NonNull
    private final List<InvoiceInfoItem> items;
    @NonNull
    private final ThemeManager themeManager;

    /**
     * Constructor
     *
     * @param items Items list
     */
    public InvoiceInfoAdapter(@NonNull List<InvoiceInfoItem> items, @NonNull ThemeManager themeManager) {
        this.items = items;
        this.themeManager = themeManager;
    }

    private void onItemClicked(int position, View v) {
        clickSubject.onNext(items.get(position));
    }

    @NonNull
    public Observable<InvoiceInfoItem> clicks() {
        // hide() returns an Observable that cannot be cast back to the subject, so outside code
        // can subscribe but cannot emit.
        return clickSubject.hide();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.bind(items.get(position));
        // The lambda captures the position passed at bind time, so a tap reports the item that was
        // shown at that index when the row was bound.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_info,
                parent,
                false);
        return new ItemViewHolder(binding, themeManager);
    }

    /**
     * View holder for {@link androidx.recyclerview.widget.RecyclerView}
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ListItemInfoBinding binding;
        @NonNull
        private final ThemeManager themeManager;

        /**
         * Constructor
         *
         * @param binding Data binding object
         */
        ItemViewHolder(@NonNull ListItemInfoBinding binding, @NonNull ThemeManager themeManager) {
            super(binding.getRoot());
            this.binding = binding;
            this.themeManager = themeManager;
        }

        /**
         * Binds item to UI
         *
         * @param item List item object
         */
        public void bind(@NonNull InvoiceInfoItem item) {
            // The theme manager is set again on each bind, because a recycled holder reuses the
            // same binding for a different item.
            binding.setTm(themeManager);
            binding.labelText.setText(item.getTitle());
        }
    }
}
