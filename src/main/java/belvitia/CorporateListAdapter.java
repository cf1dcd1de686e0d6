/*
 * Binds a list of corporate entities to recycler rows and turns row taps into a stream of selected
 * entities. Rows are inflated from a data-binding layout, and each holder gets the shared theme
 * and fuel labels. A tap looks up the entity by position and pushes it into a PublishSubject,
 * which observeSelection exposes to subscribers.
 */
package belvitia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.labels.FuelLabels;
import app.res.LayoutIds;

import java.util.List;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.presentation.databinding.BaseSummaryTextBinding;

import io.reactivex.Observable;

class CorporateListAdapter extends RecyclerView.Adapter<CorporateListAdapter.CorporateViewHolder> {

    private final List<CorporateEntity> entities;
    private final ThemeManager theme;
    /**
     * A PublishSubject emits only to subscribers present at that moment, so a tap made before
     * anyone subscribes is dropped.
     */
    private final PublishSubject<CorporateEntity> selectionSubject = PublishSubject.create();
    private final FuelLabels fuelFormatter;

    public CorporateListAdapter(List<CorporateEntity> entities, ThemeManager theme, FuelLabels fuelFormatter) {
        this.entities = entities;
        this.theme = theme;
        this.fuelFormatter = fuelFormatter;
    }

    private void onItemClick(int position, View v) {
        CorporateEntity entity = entities.get(position);
        selectionSubject.onNext(entity);
    }

    public Observable<CorporateEntity> observeSelection() {
        // hide() returns an Observable view of the subject, so callers can listen but cannot push
        // items into it.
        return selectionSubject.hide();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(CorporateViewHolder holder, int position) {
        CorporateEntity entity = entities.get(position);
        holder.bind(entity);
        // The listener captures the position passed to this bind, and onItemClick reads the entity
        // at that index from the list.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public CorporateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The last argument, false, inflates the row without attaching it and leaves adding it to
        // the RecyclerView.
        BaseSummaryTextBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_item_corporate, parent, false);

        return new CorporateViewHolder(binding, theme, fuelFormatter);
    }

    static class CorporateViewHolder extends RecyclerView.ViewHolder {

        private final BaseSummaryTextBinding binding;
        private final ThemeManager theme;
        private final FuelLabels fuelFormatter;

        CorporateViewHolder(@NonNull BaseSummaryTextBinding binding, ThemeManager theme, FuelLabels fuelFormatter) {
            super(binding.getRoot());
            this.binding = binding;
            this.theme = theme;
            this.fuelFormatter = fuelFormatter;
        }

        public void bind(CorporateEntity entity) {
            binding.setTm(theme);
            binding.titleText.setText(entity.getAccount());
            // Fuel entries show the fuel name that the fuel labels give for their fuel type; every
            // other type shows the name of its currency enum constant.
            if (entity.getType() == CorporateEntity.Type.FUEL) {
                String fuelName = fuelFormatter.getFuelName(entity.getFuelType());
                binding.valueText.setText(fuelName);
            } else {
                binding.valueText.setText(entity.getCurrencyEntity().name());
            }

            binding.subtitleText.setText(entity.getCardName());
        }
    }
}
