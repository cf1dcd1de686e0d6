/*
 * Base adapter whose items come from a data-binding ObservableList and whose RecyclerView
 * notifications follow that list's change callbacks. A private callback, registered in the list
 * constructor or in setList, maps each list event to the matching notify call and then invokes the
 * optional OnDataChangedListener. Subclasses that return true from isScrollableLoading turn
 * inserts and range changes into a full notifyDataSetChanged. The no-argument constructor leaves
 * list null, so setList must run before getItemCount is called.
 */
package ua.renlalix.cb.presentation.core.recycler.adapters;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class ObservableListAdapter<M, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    protected ObservableList<M> list;
    private OnDataChangedListener onDataChangedListener;
    private ListChangeCallback<M> listChangeCallback;

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    /**
     * Runs after every forwarded list change, once the RecyclerView notification has been sent.
     */
    protected void onDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }

    protected ObservableListAdapter() {
    }

    public interface OnDataChangedListener  {
        void onDataChanged();
    }

    public ObservableListAdapter(ObservableList<M> list) {
        this.list = list;
        // isScrollableLoading is called from the constructor, so a subclass override runs before
        // that subclass's own fields are initialised and must not depend on them.
        listChangeCallback = new ListChangeCallback<>(this, isScrollableLoading());
        list.addOnListChangedCallback(listChangeCallback);
    }

    /**
     * The callback on a previously set list is removed so it no longer notifies this adapter.
     */
    public final void setList(ObservableList<M> list) {
        if (this.list != null && listChangeCallback != null) {
            this.list.removeOnListChangedCallback(listChangeCallback);
        }
        this.list = list;
        // The flag is read again at this point, so a changed isScrollableLoading result only takes
        // effect when a list is set.
        listChangeCallback = new ListChangeCallback<>(this, isScrollableLoading());
        list.addOnListChangedCallback(listChangeCallback);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected boolean isScrollableLoading() {
        return false;
    }

    // Holds the adapter weakly so the observed list does not keep it alive.
    private static class ListChangeCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

        /**
         * Once the adapter has been collected, every event below finds null and is ignored, while
         * the callback itself stays registered on the list.
         */
        private final WeakReference<ObservableListAdapter<T, ?>> ownerRef;
        private final boolean scrollableLoading;

        ListChangeCallback(ObservableListAdapter<T, ?> owner, boolean scrollableLoading) {
            ownerRef = new WeakReference<>(owner);
            this.scrollableLoading = scrollableLoading;
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            final ObservableListAdapter<?, ?> owner = ownerRef.get();
            if (owner != null) {
                owner.notifyDataSetChanged();
                owner.onDataChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            final ObservableListAdapter<?, ?> owner = ownerRef.get();
            if (owner != null) {
                // Scrollable-loading adapters redraw everything here; e.g. inserting 20 items at
                // position 40 triggers one full refresh instead of notifyItemRangeInserted(40,
                // 20).
                if (scrollableLoading) {
                    owner.notifyDataSetChanged();
                } else {
                    owner.notifyItemRangeChanged(positionStart, itemCount);
                }
                owner.onDataChanged();
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            final ObservableListAdapter<?, ?> owner = ownerRef.get();
            if (owner != null) {
                if (scrollableLoading) {
                    owner.notifyDataSetChanged();
                } else {
                    owner.notifyItemRangeInserted(positionStart, itemCount);
                }
                owner.onDataChanged();
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            final ObservableListAdapter<?, ?> owner = ownerRef.get();
            if (owner != null) {
                // itemCount is not forwarded; notifyItemMoved reports one item moving from
                // fromPosition to toPosition.
                owner.notifyItemMoved(fromPosition, toPosition);
                owner.onDataChanged();
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            final ObservableListAdapter<?, ?> owner = ownerRef.get();
            if (owner != null) {
                owner.notifyItemRangeRemoved(positionStart, itemCount);
                owner.onDataChanged();
            }
        }
    }
}
