/*
 * Lists plain strings, here the branch names of one region, in the same row layout the region list
 * uses, and pushes the tapped string into a subject. setItems has to run before the list is
 * measured, because getItemCount reads the stored list directly. Rows are redrawn as a whole
 * whenever new items are set.
 */
package ua.renlalix.cb.ui.offline_branches_info;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.databinding.ListItemInfoBinding;

class InfoTextAdapter extends RecyclerView.Adapter<InfoTextAdapter.InfoTextViewHolder> {
    private final PublishSubject<String> clickRelay = PublishSubject.create();
    /**
     * setItems stores the caller's list itself without copying it, so rows show whatever that list
     * holds at the next bind.
     */
    private List<String> items;
    private final ThemeManager themeManager;
    public InfoTextAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    private void onItemClick(int position, View v) {
        clickRelay.onNext(items.get(position));
    }

    @Override
    public void onBindViewHolder(InfoTextViewHolder holder, int position) {
        holder.bind(items.get(position));
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InfoTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_info,
                parent, false
        );
        return new InfoTextViewHolder(binding, themeManager);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<String> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    static class InfoTextViewHolder extends RecyclerView.ViewHolder{
        private final ListItemInfoBinding binding;
        private final ThemeManager themeManager;
        InfoTextViewHolder(ListItemInfoBinding binding, ThemeManager themeManager) {
            super(binding.getRoot());
            this.binding = binding;
            this.themeManager = themeManager;
        }


        /**
         * For example, a branch name longer than five lines is cut at the fifth line.
         */
        public void bind(String s) {
            binding.setTm(themeManager);
            // Clearing the container background and the icon (resource 0 sets no image) leaves
            // these rows as plain text, unlike region rows, whose bind sets neither.
            binding.container.setBackground(null);
            binding.icon.setImageResource(0);
            binding.text.setText(s);
            binding.text.setMaxLines(5);
        }
    }

}
