/*
 * Shows the choosable values of a credit order field as rows and reports the user's picks to
 * subscribers. setField must come first: it fixes the mode, fills the list and sets the field the
 * click handler reads. Row clicks go through onValueClick. In multiple mode a click toggles the
 * checkbox, whose listener then updates the value and emits. Subscribers get the streams from
 * selectionObservable and checkedObservable. The selection state itself lives in the value
 * entities, which this adapter changes in place.
 */
package renvinor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import subjects.SerializedPublishSubject;
import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.ItemCustomCheckBoxBinding;
import io.reactivex.Observable;

/**
 * Lists the values of one field. In single choice, a row click marks that value and emits it on
 * selectionRelay. In multiple choice, each checkbox change updates the value and emits true on
 * checkedRelay.
 */
public class CreditOrderFieldValueAdapter extends RecyclerView.Adapter<CreditOrderFieldValueAdapter.SelectHolder> {

    /**
     * 0 means single choice and 1 means multiple. setField sets it from field.isMultiple().
     */
    private int selectionMode = 0;
    private CreditOrderField<?> field;
    /**
     * The rows shown. Only setField adds to this list.
     */
    private final List<CreditOrderFieldValueEntity<?>> values = new ArrayList<>();
    private final SerializedPublishSubject<CreditOrderFieldValueEntity<?>> selectionRelay = SerializedPublishSubject.create();
    private final SerializedPublishSubject<Boolean> checkedRelay = SerializedPublishSubject.create();
    private final ThemeManager themeManager;

    public CreditOrderFieldValueAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * hide() gives subscribers an Observable they cannot push into, wrapping the same relay.
     */
    public Observable<CreditOrderFieldValueEntity<?>> selectionObservable() {
        return selectionRelay.hide();
    }

    public Observable<Boolean> checkedObservable() {
        return checkedRelay.hide();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectHolder holder, int position) {
        CreditOrderFieldValueEntity<?> valueEntity = values.get(position);
        holder.bind(valueEntity);
        // The listener is rebound on every bind so that it captures the value now shown in this
        // holder.
        holder.itemView.setOnClickListener(v -> onValueClick(valueEntity, holder, v));
    }

    /**
     * Requires setField to have run, since single mode reads field.getValues().
     */
    private void onValueClick(CreditOrderFieldValueEntity<?> valueEntity, SelectHolder holder, View v) {
        if (selectionMode == 0) {
            // один выбор
            // сбрасываем выбранный ранее
            for (CreditOrderFieldValueEntity<?> entity : field.getValues()) {
                // The clearing goes through the entities and no rebind follows. Single mode shows
                // no checkbox, so the rows need no refresh.
                entity.setSelected(false);
            }
            // отмечаем текущий и передаем выбор вверх
            valueEntity.setSelected(true);
            selectionRelay.onNext(valueEntity);
        } else {
            // множественный выбор
            holder.binding.checkBox.setChecked(!holder.binding.checkBox.isChecked());
        }
    }

    @NonNull
    @Override
    public SelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectHolder(parent, themeManager);
    }

    public void setField(CreditOrderField<?> field) {
        selectionMode = field.isMultiple() ? 1 : 0;
        this.field = field;
        // Values are appended without clearing. A second setField adds the new field's values
        // after the old ones.
        this.values.addAll(field.getValues());
        // Refreshes the whole list, since the mode and all rows can change at once.
        notifyDataSetChanged();
    }

    class SelectHolder extends BaseBindingViewHolder<ItemCustomCheckBoxBinding, CreditOrderFieldValueEntity<?>> {

        private final ThemeManager themeManager;

        public SelectHolder(ViewGroup parent, ThemeManager themeManager) {
            // Each holder keeps the adapter's ThemeManager for the layout binding's tm variable.
            super(inflate(LayoutIds.list_item_order_field_select, parent));
            this.themeManager = themeManager;
        }

        private void onCheckedChanged(CreditOrderFieldValueEntity<?> value, CompoundButton compoundButton, boolean isChecked) {
            value.setSelected(isChecked);
            // Emits true on an uncheck as well, so subscribers must read each value's isSelected
            // to learn the new state.
            checkedRelay.onNext(true);
        }

        @Override
        public void bind(CreditOrderFieldValueEntity<?> item) {
            binding.label.setText(item.getName());
            binding.setTm(themeManager);
            binding.executePendingBindings();
            // The checkbox is shown only in multiple mode. Single mode relies on row clicks.
            binding.checkBox.setVisibility(selectionMode == 1 ? View.VISIBLE : View.GONE);
            // Detach the listener before restoring the checked state, so rebinding a recycled row
            // does not mark the new value or emit on checkedRelay.
            binding.checkBox.setOnCheckedChangeListener(null);
            // Restores the checkbox from the entity, which keeps the state while rows are
            // recycled.
            binding.checkBox.setChecked(item.isSelected());
            binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                onCheckedChanged(item, compoundButton, isChecked);
            });
        }
    }
}
