/*
 * Shows duty departments as a clickable list with one row per department, each row showing its
 * region text, and reports taps as a stream. Each bound row's click listener looks up the entity
 * at its position and pushes it into a subject that callers read through clickEvents. setEntities
 * replaces the whole backing list and redraws every row.
 */
package ua.renlalix.cb.ui.offline_branches_info;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DutyDepartmentEntity;
import ua.renlalix.cb.presentation.databinding.ListItemInfoBinding;

import io.reactivex.Observable;

class BranchesAdapter extends RecyclerView.Adapter<BranchesAdapter.BranchesViewHolder> {
    /**
     * This list belongs to the adapter: setEntities copies into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<DutyDepartmentEntity> entities = new ArrayList<>();
    /**
     * The subject is hot, so only subscribers present at the moment of a tap receive it, and
     * nothing is replayed to later subscribers.
     */
    private final PublishSubject<DutyDepartmentEntity> clickRelay = PublishSubject.create();
    private final ThemeManager themeManager;
    public BranchesAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    private void onItemClick(int position, View v) {
        clickRelay.onNext(entities.get(position));
    }

    public Observable<DutyDepartmentEntity> clickEvents() {
        // hide() exposes the subject only as an Observable, so callers can subscribe but cannot
        // push their own items into it.
        return clickRelay.hide();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(BranchesViewHolder holder, int position) {
        holder.bind(entities.get(position));
        // The listener captures the position at bind time and is replaced each time the row is
        // bound again.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public BranchesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_info,
                parent, false
        );
        return new BranchesViewHolder(binding, themeManager);
    }

    /**
     * Replaces content and redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setEntities(List<DutyDepartmentEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    static class BranchesViewHolder extends RecyclerView.ViewHolder{
        private final ListItemInfoBinding binding;
        private final ThemeManager themeManager;
        BranchesViewHolder(ListItemInfoBinding binding, ThemeManager themeManager) {
            super(binding.getRoot());
            this.binding = binding;
            this.themeManager = themeManager;
        }

        public void bind(DutyDepartmentEntity entity) {
            // Each bind sets the theme manager on the binding and then the region text, limited to
            // five lines.
            binding.setTm(themeManager);
            binding.text.setText(entity.getRegion());
            binding.text.setMaxLines(5);
        }
    }

}
