/*
 * Abstract RecyclerView adapter base that adds no members and only fixes the holder type bound.
 */
package ua.renlalix.cb.presentation.core.recycler.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GenericListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
