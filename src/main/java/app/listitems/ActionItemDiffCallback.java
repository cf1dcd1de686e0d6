/*
 * Compares two action-item lists for DiffUtil using only getId. Items match when their ids are
 * equal, and their contents are judged by the same test, so a matched pair is always reported as
 * unchanged.
 */
package app.listitems;

import java.util.List;

import ua.renlalix.cb.core.entity.AppActionItem;

public class ActionItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    /**
     * Both lists are kept by reference, not copied. The caller must not change either one until
     * calculateDiff returns.
     */
    private final List<AppActionItem> oldItems;
    private final List<AppActionItem> newItems;

    public ActionItemDiffCallback(List<AppActionItem> oldItems, List<AppActionItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AppActionItem oldItem = oldItems.get(oldItemPosition);
        AppActionItem newItem = newItems.get(newItemPosition);

        // Primitive int comparison. For example, ids 7 and 7 match even if the two objects differ
        // in every other field.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AppActionItem oldItem = oldItems.get(oldItemPosition);
        AppActionItem newItem = newItems.get(newItemPosition);

        // Same test as areItemsTheSame. An item whose selected flag or resources changed under the
        // same id is therefore not rebound by the diff.
        return oldItem.getId() == newItem.getId();
    }

    @androidx.annotation.Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return true;
    }
}
