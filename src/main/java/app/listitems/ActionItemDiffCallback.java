package app.listitems;

import java.util.List;

import ua.renlalix.cb.core.entity.AppActionItem;

/**
 * Diff callback for action items that matches rows by getId alone.
 */
public class ActionItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.b_2 {
    private final List<AppActionItem> oldItems;
    private final List<AppActionItem> newItems;

    public ActionItemDiffCallback(List<AppActionItem> oldItems, List<AppActionItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int e() {
        return oldItems.size();
    }

    @Override
    public int d() {
        return newItems.size();
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        AppActionItem oldItem = oldItems.get(oldItemPosition);
        AppActionItem newItem = newItems.get(newItemPosition);

        // Ids are compared with ==, so getId must return a primitive int for this to compare
        // values.
        return oldItem.getId() == newItem.getId();
    }

    /**
     * Contents count as equal whenever ids match, so a changed title or icon under the same id is
     * never redrawn.
     */
    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        AppActionItem oldItem = oldItems.get(oldItemPosition);
        AppActionItem newItem = newItems.get(newItemPosition);

        return oldItem.getId() == newItem.getId();
    }

    @androidx.annotation.Nullable
    @Override
    public Object c(int oldItemPosition, int newItemPosition) {
        return true;
    }
}
