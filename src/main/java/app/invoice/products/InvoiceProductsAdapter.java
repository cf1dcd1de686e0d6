/*
 * Binds one shared, mutable list of invoice products to editable rows and turns row activity into
 * Rx streams. Every view holder gets the same changes subject, and observeItems maps each change
 * to whatever list is current. The three click subjects carry the product under the row's position
 * at click time. Subscribe early, because these subjects do not replay events sent before a
 * subscription.
 */
package app.invoice.products;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.invoice2.InvoiceProductViewHolder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.InvoiceProductEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;

/**
 * The invoice's editable product rows. Edits and the row buttons (delete, VAT, info hint) are
 * published as streams of the row's product.
 */
public class InvoiceProductsAdapter extends RecyclerView.Adapter<InvoiceProductViewHolder> {

    private final ThemeManager themeManager;
    private final AmountFormatMapper mapper;

    /**
     * Handed to every view holder; any product pushed into it makes observeItems emit.
     */
    private final PublishSubject<InvoiceProductEntity> changes = PublishSubject.create();
    private final PublishSubject<InvoiceProductEntity> vatClicks = PublishSubject.create();
    private final PublishSubject<InvoiceProductEntity> errorClicks = PublishSubject.create();
    private final PublishSubject<InvoiceProductEntity> deleteClicks = PublishSubject.create();

    /**
     * Starts empty, so getItemCount returns 0 before the first setItems.
     */
    private List<InvoiceProductEntity> items = new ArrayList<>();

    @Inject
    public InvoiceProductsAdapter(ThemeManager themeManager, AmountFormatMapper mapper) {
        this.themeManager = themeManager;
        this.mapper = mapper;
    }

    /** The list is kept, not copied: rows edit the products in place. */
    public void setItems(List<InvoiceProductEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** The whole list, each time a row's product changes. */
    public Observable<List<InvoiceProductEntity>> observeItems() {
        // The emitted value is the items field read at emission time, so after setItems
        // subscribers get the new list; the changed product itself is dropped.
        return changes.map(changed -> items);
    }

    public Observable<InvoiceProductEntity> vatClicks() {
        // hide() keeps callers from casting the stream back to a subject and pushing their own
        // events.
        return vatClicks.hide();
    }

    public Observable<InvoiceProductEntity> errorClicks() {
        return errorClicks.hide();
    }

    public Observable<InvoiceProductEntity> deleteClicks() {
        return deleteClicks.hide();
    }

    @NonNull
    @Override
    public InvoiceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InvoiceProductViewHolder holder = new InvoiceProductViewHolder(parent, themeManager, mapper, changes);
        // Listeners are attached once per holder and the row is looked up at click time, so a
        // recycled holder publishes its current product, not the one it was created for.
        holder.binding.closeButton.setOnClickListener(v -> publish(holder, deleteClicks));
        holder.binding.vatText.setOnClickListener(v -> publish(holder, vatClicks));
        holder.binding.hintView.setOnClickListener(v -> publish(holder, errorClicks));
        return holder;
    }

    private void publish(InvoiceProductViewHolder holder, PublishSubject<InvoiceProductEntity> subject) {
        // NO_POSITION (-1) means the row is being removed or the adapter changed before layout
        // caught up; such a click is dropped instead of indexing the list with -1.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            subject.onNext(items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceProductViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
