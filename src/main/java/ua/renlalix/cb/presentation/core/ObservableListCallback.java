/*
 * Adapter in which every ObservableList change callback does nothing, so a subclass overrides only
 * the events it needs. The sender type is fixed to ObservableList<T>, so those overrides get a
 * typed list.
 */
package ua.renlalix.cb.presentation.core;

import androidx.databinding.ObservableList;

public class ObservableListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    @Override
    public void onChanged(ObservableList<T> sender) {
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
    }
}
