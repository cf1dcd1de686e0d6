/*
 * Shows a list of receipt entities in a RecyclerView adapter. setItems copies the given list into
 * the adapter's own list and redraws every row. Each bind attaches a click listener that pushes
 * the row's entity into a PublishSubject, which callers observe through clickEvents.
 */
package app.receipts;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import reporting.ValviVelReceiptHolder;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.ValviVelReceiptEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;

import io.reactivex.Observable;

public class ReceiptListAdapter extends GenericListAdapter<ValviVelReceiptHolder> {

    private final ThemeManager themeManager;

    public ReceiptListAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    /**
     * PublishSubject sends only to current subscribers, so clicks made before anyone subscribes
     * are lost.
     */
    private final PublishSubject<ValviVelReceiptEntity> entitySubject = PublishSubject.create();

    private final List<ValviVelReceiptEntity> entities = new ArrayList<>();


    public Observable<ValviVelReceiptEntity> clickEvents() {
        // hide() keeps callers from casting the result back to the subject and emitting their own
        // events.
        return entitySubject.hide();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    private void onItemClicked(ValviVelReceiptEntity entity, View view) {
        entitySubject.onNext(entity);
    }

    @Override
    public void onBindViewHolder(ValviVelReceiptHolder holder, int position) {
        ValviVelReceiptEntity entity = entities.get(position);

        holder.bind(entity);

        // The listener is replaced on every bind, so a recycled view reports the entity it shows
        // now rather than its previous one.
        holder.itemView.setOnClickListener(view -> onItemClicked(entity, view));
    }

    @Override
    public ValviVelReceiptHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ValviVelReceiptHolder(parent, themeManager);
    }

    public void setItems(List<ValviVelReceiptEntity> list) {
        // The items are copied, so later changes to the caller's list have no effect until
        // setItems is called again.
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }
}
