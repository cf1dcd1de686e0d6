// Stand-in for header-decor (ca.barrenechea.header-decor:header-decor 0.2.x, not served): StickyHeaderAdapter.
package ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter side of sticky headers: rows with the same header id share one header. */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /** The header id of the row, or StickyHeaderDecoration.NO_HEADER_ID for none. */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
