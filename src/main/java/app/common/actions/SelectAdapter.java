/*
 * Renders Selectable items as icon rows and turns row clicks into a stream. Each click pushes the
 * item at the clicked position into a PublishSubject, and callers read those clicks through
 * getSelections. The items list and ThemeManager come from the constructor, and the ThemeManager
 * is passed on to every view holder for binding.
 */
package app.common.actions;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.databinding.IconBinding;

public class SelectAdapter<T extends Selectable<?>> extends RecyclerView.Adapter<SelectAdapter.SelectViewHolder<T>> {

    private final List<T> items;
    private final ThemeManager themeManager;
    /**
     * A PublishSubject does not replay, so a subscriber only receives clicks made after it
     * subscribed.
     */
    private final io.reactivex.subjects.PublishSubject<T> selectionSubject = io.reactivex.subjects.PublishSubject.create();

    public SelectAdapter(List<T> items, ThemeManager themeManager) {
        this.items = items;
        this.themeManager = themeManager;
    }

    private void onItemClicked(int position, View view) {
        selectionSubject.onNext(items.get(position));
    }

    public io.reactivex.Observable<T> getSelections() {
        // hide() returns a plain Observable, so callers can read selections but cannot push items
        // into the subject.
        return selectionSubject.hide();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SelectViewHolder<T> holder, int position) {
        holder.bind(items.get(position));
        // The position is captured when the row is bound, and each rebind replaces the listener
        // with one for the new position.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    @Override
    public SelectViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        IconBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.bottom_sheet_list_item_select, parent, false);
        return new SelectViewHolder<>(binding, themeManager);
    }

    static class SelectViewHolder<T extends Selectable<?>> extends RecyclerView.ViewHolder {

        private final IconBinding binding;
        private final ThemeManager themeManager;

        SelectViewHolder(IconBinding binding, ThemeManager themeManager) {
            super(binding.getRoot());
            this.binding = binding;
            this.themeManager = themeManager;
        }

        public void bind(T item) {
            binding.setTm(themeManager);

            // The second icon is the marker for the selected state.
            binding.secondIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            binding.firstIcon.setImageResource(item.getImageRes());
            // A color of -1 means no tint. Any other value is applied with SRC_IN, which keeps the
            // icon's shape and replaces its colors.
            if (item.getColor() != -1) {
                binding.firstIcon.setColorFilter(new PorterDuffColorFilter(item.getColor(), PorterDuff.Mode.SRC_IN));
            }

            // An image resource of 0 hides the first icon entirely.
            if (item.getImageRes() != 0) {
                binding.firstIcon.setImageResource(item.getImageRes());
                binding.firstIcon.setVisibility(View.VISIBLE);
            } else {
                binding.firstIcon.setVisibility(View.GONE);
            }

            // A text resource of 0 makes the row fall back to the plain text string, which is how
            // StringItem(String, String) rows get their label.
            if (item.getTextRes() != 0)
                binding.textView.setText(item.getTextRes());
            else
                binding.textView.setText(item.getText());
        }
    }
}
