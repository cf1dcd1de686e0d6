/*
 * Lays out RecyclerView items exactly as LinearLayoutManager does, but answers false to both
 * scroll checks, so the list does not scroll on drag or fling. Only the attribute-based
 * constructor is provided.
 */
package ua.renlalix.cb.presentation.core.recycler.lm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class UnScrollableLinearLayoutManager extends LinearLayoutManager {

    public UnScrollableLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
