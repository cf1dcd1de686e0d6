/*
 * Wraps a list in a shadow layout and themes both from the theme manager. The constructor maps
 * three views, passes the list to the superclass and keeps the root and shadow. setTm and
 * invalidateAll set the dirty bits. executeBindings then applies the shadow color and the list's
 * stroked background from one read of the colors.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ShadowListBinding extends RecyclerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three views come from the layout's own binding slots, so no ID map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final ua.renlalix.cb.presentation.views.ShadowLayout shadow;

    // update flag
    private long dirtyFlags = -1;
    public ShadowListBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // 3 slots: root at 0, shadow at 1 and the list at 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes,
                sViewsWithIds));
    }
    private ShadowListBinding(DataBindingComponent component, View root,
                              Object[] bindings) {
        super(component, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // root and shadow must be assigned before invalidateAll, because the scheduled
        // executeBindings writes to the shadow.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.shadow = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1];
        this.shadow.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings treats the
            // same as a new manager.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than tm, so a caller can try this binding with any variable
        // without side effects.
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags inside one lock means a flag set during this pass survives
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        theme.ThemeManager tm = this.tm;
        int tmLine = 0;
        int tmShadow = 0;
        theme.ThemeColors colors = null;
        int tmBgSecondary = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // read tm.getColors()
            colors = tm != null ? tm.getColors() : null;
            // A null manager or null colors leaves the line, shadow and background values at 0,
            // which is transparent.
            if (colors != null) {
                // read tm.getColors().getLine()
                tmLine  = colors.getLine();
                // read tm.getColors().getShadow()
                tmShadow  = colors.getShadow();
                // read tm.getColors().getBgSecondary()
                tmBgSecondary  = colors.getBgSecondary();
            }
            if ((dirtyFlags & 0x3L) != 0) {

                this.shadow.setShadowColor(tmShadow);
                // bgSecondary and the line color are handed to setStrokedBackground together, so
                // both change on the same pass.
                ViewBindingAdapters.setStrokedBackground(this.recyclerView, tmBgSecondary, tmLine);
            }
        }
    }
}
