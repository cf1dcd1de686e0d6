/*
 * RecyclerView adapter that keeps its own copy of the receipt entities. It binds each one into an
 * ImageTextBinding row showing title, file name, date and two status badges, and emits the tapped
 * entity through a subject. Like any adapter change, setItems belongs on the main thread because
 * it calls notifyDataSetChanged.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ValviVelReceiptEntity;
import ua.renlalix.cb.databinding.ImageTextBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

/**
 * The receipts of an electronic-reporting document; taps are republished as a stream.
 */
public class ReceiptsAdapter extends RecyclerView.Adapter<ReceiptsAdapter.ReceiptViewHolder> {

    private final ThemeManager tm;
    private final PublishSubject<ValviVelReceiptEntity> clicks = PublishSubject.create();
    /**
     * The adapter owns this list and never keeps a reference to the caller's list.
     */
    private final List<ValviVelReceiptEntity> items = new ArrayList<>();

    public ReceiptsAdapter(ThemeManager tm) {
        this.tm = tm;
    }

    public Observable<ValviVelReceiptEntity> itemClicks() {
        return clicks.hide();
    }

    /** Copies the items, so later changes to the caller's list show only after another call. */
    public void setItems(List<ValviVelReceiptEntity> items) {
        // Clearing first means the new items fully replace the old ones. notifyDataSetChanged then
        // rebinds every visible row, because no per-item difference is computed.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceiptViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {
        ValviVelReceiptEntity item = items.get(position);
        // The listener is set again on every bind, so a recycled row reports the receipt it now
        // shows.
        holder.itemView.setOnClickListener(v -> clicks.onNext(item));
        holder.bind(item);
    }

    class ReceiptViewHolder extends BaseBindingViewHolder<ImageTextBinding, ValviVelReceiptEntity> {

        ReceiptViewHolder(ViewGroup parent) {
            super(inflate(R.layout.list_item_el_reporting_receipt, parent));
        }

        @Override
        protected void onBind(ValviVelReceiptEntity item) {
            binding.setTm(tm);
            binding.titleText.setText(item.getTitle());
            binding.subtitleText.setText(item.getFileName());
            binding.dateText.setText(item.getDate());
            // The badges are looked up by id on the root view rather than through binding fields.
            // GONE is used so that a hidden badge takes no space in the row.
            binding.getRoot().findViewById(R.id.tvAccepted).setVisibility(item.isAccepted() ? View.VISIBLE : View.GONE);
            binding.getRoot().findViewById(R.id.tvDecrypted).setVisibility(item.isDecrypted() ? View.VISIBLE : View.GONE);
            // Applies the pending setTm at once, so the row is drawn with the theme in this frame
            // and not after the next binding pass.
            binding.executePendingBindings();
        }
    }
}
