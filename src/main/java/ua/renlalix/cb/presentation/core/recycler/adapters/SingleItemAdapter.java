/*
 * Abstract adapter that holds either zero or one item, toggled by setItemVisible. Only an actual
 * change of visibility sends an insert or remove for position 0, so repeated calls with the same
 * value notify nothing. It starts hidden.
 */
package ua.renlalix.cb.presentation.core.recycler.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private boolean visible;

    public void setItemVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            if (visible) {
                notifyItemInserted(0);
            } else {
                notifyItemRemoved(0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }
}
