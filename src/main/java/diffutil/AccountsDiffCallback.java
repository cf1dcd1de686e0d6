/*
 * Adapts DiffUtil's index-based callbacks to item-based ones: the four DiffUtil overrides read the
 * stored old and new lists by position and pass the items to the two abstract methods. Both lists
 * are kept by reference, so they must not change while DiffUtil computes the diff.
 */
package diffutil;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares two lists item by item; subclasses say when two items are the same row and when
 * their contents match.
 */
public abstract class AccountsDiffCallback<T> extends DiffUtil.Callback {

    private final List<T> oldList;
    private final List<T> newList;

    public AccountsDiffCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil reaches this only for pairs that areItemsTheSame has matched.
        return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
