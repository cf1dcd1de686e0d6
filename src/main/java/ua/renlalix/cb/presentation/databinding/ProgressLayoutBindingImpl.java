/*
 * Tints the progress row from the theme. setTm stores the theme, raises bit 0x1 and asks for a
 * rebind, and invalidateAll raises bit 0x2. executeBindings later takes the bits, clears them and
 * tints the bar's indeterminate drawable with the theme's progress colour. mDirtyFlags is only
 * read or written under the instance lock, so a setter and a rebind pass never lose each other's
 * bits.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;
import theme.ThemeManager;
import android.content.res.ColorStateList;
import theme.ThemeColors;
import ua.renlalix.cb.R;

/**
 * Binds layout list_item_progress: finds the views of ProgressLayoutBinding by their ids and keeps the variables the screen
 * sets, and colours the views from the theme.
 */
public class ProgressLayoutBindingImpl extends ProgressLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the slot in the mapped array where the view with this id is placed, and the
        // private constructor reads it back from there as the progress bar.
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    public ProgressLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 must stay larger than the highest index in sViewsWithIds; a view mapped to
        // index 2 would need size 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            );
        setRootTag(root);
        // Queues the first pass, so the bar is tinted even if setTm is never called; in that case
        // the colour is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped, but 0x2 alone already passes
            // the 0x3 mask and everything is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than tm returns false, which tells the caller that this layout has no such
        // variable.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // The field is written before the bit is raised under the lock, so the pass that consumes
        // bit 0x1 reads this theme or a newer one. Setting the same theme again still triggers a
        // rebind.
        this.mTm = tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a setTm that arrives during this pass raises a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int tmColorsProgressColor = 0;

        // A null theme or null colors leaves every colour at 0, which is still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsProgressColor = tmColors.getProgressColor();
            }
        }
        // Example: a fresh binding has flags 0x2, and a later setTm leaves 0x1. Either value, or
        // 0x3, matches the mask and the tint is applied, while flags 0 after a finished pass skip
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(tmColorsProgressColor));
        }
    }

    /**
     * Starts with every bit set, until invalidateAll, run from the constructor, narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
