/*
 * Shows zero or one add-button row and reports taps on it. setVisible switches the single row on
 * or off and sends the matching insert or remove notification. observeClicks passes taps only
 * while enabled, checked at the time of each tap. Both flags start false, so the row is hidden and
 * taps are dropped until they are set.
 */
package app.listitems;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import theme.ThemeManager;

import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.AddActionBinding;

import io.reactivex.Observable;

public class AddActionAdapter extends RecyclerView.Adapter<AddActionAdapter.AddActionViewHolder> {
    private final PublishSubject<Boolean> clickSignal = PublishSubject.create();
    private final ThemeManager themeManager;
    private boolean enabled;
    private boolean visible;

    public AddActionAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    /**
     * Filter predicate: the emitted value is ignored and only the current flag decides.
     */
    private boolean isEnabled(Boolean o) throws Exception {
        return enabled;
    }

    private void emitClick(View v) {
        clickSignal.onNext(true);
    }

    @Override
    public int getItemCount() {
        // One row at position 0 while visible, otherwise none.
        return visible ? 1 : 0;
    }

    // Clicks are only passed on while the adapter is enabled.
    public Observable<Boolean> observeClicks() {
        return clickSignal.hide().filter(AddActionAdapter.this::isEnabled);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull AddActionViewHolder holder, int position) {
        // The row has no data, so null is bound; the holder only applies the theme.
        holder.bind(null);

        holder.binding.addButton.setOnClickListener(AddActionAdapter.this::emitClick);
    }

    @NonNull
    @Override
    public AddActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddActionViewHolder(parent);
    }

    public void setVisible(boolean value) {
        // Calls with the current value are ignored. Going from true to false reports row 0 as
        // removed, and going from false to true reports it as inserted, matching getItemCount's
        // change from 1 to 0 or from 0 to 1.
        if (visible != value) {
            boolean currentVisible = this.visible;
            visible = value;

            if (currentVisible && !visible) {
                notifyItemRemoved(0);
            } else if (visible && !currentVisible) {
                notifyItemInserted(0);
            } else if (currentVisible && visible) {
                notifyItemChanged(0);
            }
        }
    }

    /**
     * Read on each tap, so subscribers need not resubscribe after a change.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    class AddActionViewHolder extends BaseBindingViewHolder<AddActionBinding, Void> {

        public AddActionViewHolder(@NonNull ViewGroup parent) {
            super(BaseBindingViewHolder.inflate(LayoutIds.list_item_action_add, parent));
        }

        @Override
        protected void onBind(Void data) {
            binding.setTm(themeManager);
            binding.executePendingBindings();
        }
    }
}
