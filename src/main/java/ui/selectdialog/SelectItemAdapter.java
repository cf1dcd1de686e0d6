/*
 * Shows items of a selection dialog as text rows and emits the item that was tapped. Each row's
 * title is built from the item's title resource and subtitle, falling back to its name when it has
 * no title resource.
 */
package ui.selectdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res.LayoutIds;
import app.res.ViewIds;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SelectItemAdapter<T extends RegularType<?>> extends RecyclerView.Adapter<SelectItemAdapter.SelectItemViewHolder<T>> {

    private final List<T> items;
    private final PublishSubject<T> selectSubject = PublishSubject.create();

    public SelectItemAdapter(List<T> items) {
        this.items = items;
    }

    private void onItemClick(int position, View view) {
        // Uses the position captured at bind time, so the list must not change while shown.
        selectSubject.onNext(items.get(position));
    }

    public Observable<T> getSelectionClicks() {
        return selectSubject.hide();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SelectItemViewHolder<T> holder, int position) {
        holder.bindItem(items.get(position));
        // Rebound on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public SelectItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SelectItemViewHolder<>(
                inflater.inflate(LayoutIds.list_item_select, parent, false));
    }

    static class SelectItemViewHolder<T extends RegularType<?>> extends RecyclerView.ViewHolder {

        private final TextView titleView;

        SelectItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.text);
        }

        /**
         * With title resource "Account" and subtitle "UAH" the row reads "Account UAH"; with no
         * subtitle only the resource text, and with -1 the item's name().
         */
        public void bindItem(T item) {
            // -1 means the item has no title resource
            if (item.getTitleRes() != -1 && item.getSubtitle() != null) {
                String value = titleView.getContext().getString(item.getTitleRes());
                titleView.setText(String.format("%s %s", value, item.getSubtitle()));
            } else if (item.getTitleRes() != -1) {
                titleView.setText(item.getTitleRes());
            } else {
                titleView.setText(item.name());
            }
        }
    }
}
