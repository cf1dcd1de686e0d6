package app.receipts;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import reporting.ValviVelReceiptHolder;

import tc.b_2;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.ValviVelReceiptEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;

import ub.k_2;

public class ReceiptListAdapter extends GenericListAdapter<ValviVelReceiptHolder> {

    private final ThemeManager holderDependency;

    public ReceiptListAdapter(ThemeManager holderDependency) {
        this.holderDependency = holderDependency;
    }

    /**
     * Every item click is handed to this together with the entity bound at that moment.
     */
    private final b_2<ValviVelReceiptEntity> entitySubject = b_2.q1();

    private final List<ValviVelReceiptEntity> entities = new ArrayList<>();


    public k_2<ValviVelReceiptEntity> clickEvents() {
        return entitySubject.i0();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    private void onItemClicked(ValviVelReceiptEntity entity, View view) {
        entitySubject.n(entity);
    }

    @Override
    public void onBindViewHolder(ValviVelReceiptHolder holder, int position) {
        // Holders are reused, so the click listener is replaced on every bind and captures this
        // position's entity.
        ValviVelReceiptEntity entity = entities.get(position);

        holder.bind(entity);

        holder.itemView.setOnClickListener(view -> onItemClicked(entity, view));
    }

    @Override
    public ValviVelReceiptHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ValviVelReceiptHolder(parent, holderDependency);
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list show
     * only after another setItems call. The whole list is redrawn.
     */
    public void setItems(List<ValviVelReceiptEntity> list) {
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }
}
