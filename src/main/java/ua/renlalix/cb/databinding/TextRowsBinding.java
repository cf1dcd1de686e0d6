/*
 * Colors four text rows from the theme: the first, third and fourth texts get the primary text
 * color and the second gets the secondary one. setTm stores the theme manager, sets bit 0x1 and
 * requests a rebind; executeBindings reads both colors once and applies them.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

public class TextRowsBinding extends ua.renlalix.cb.databinding.DetailsRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all five slots come from binding tags, and the constructor
        // clears each tag after capture.
        sViewsWithIds = null;
    }

    public TextRowsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TextRowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row container; the text views come from slots 2, 3, 4 and 1 in the
        // parent's argument order, so the view in slot 1 is passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; it replaces the all-ones starting value, and
                // together with the theme bit 0x1 it forms the mask 0x3 tested in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The theme is the only variable; any other id returns false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mToolbarManager = tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setTm call that arrives during a pass
        // sets its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tmToolbarColorsTextPrimary = 0;
        ThemeManager tm = mToolbarManager;
        int tmToolbarColorsTextSecondary = 0;
        ThemeColors tmToolbarColors = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read tm.toolbarColors()
                    tmToolbarColors = (((tm) != (null)) ? (tm.toolbarColors()) : (null));

                    // If the theme or its colors are null, both colors stay 0, which is fully
                    // transparent as ARGB, and all four texts are written with that value.
                    if (tmToolbarColors != null) {
                        // read tm.toolbarColors().TextPrimary()
                        tmToolbarColorsTextPrimary = tmToolbarColors.TextPrimary();
                        // read tm.toolbarColors().TextSecondary()
                        tmToolbarColorsTextSecondary = tmToolbarColors.TextSecondary();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstText.setTextColor(tmToolbarColorsTextPrimary);
            this.secondText.setTextColor(tmToolbarColorsTextSecondary);
            this.thirdText.setTextColor(tmToolbarColorsTextPrimary);
            this.fourthText.setTextColor(tmToolbarColorsTextPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
