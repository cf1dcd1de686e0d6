/*
 * Applies the theme's primary and secondary text colors to the text views of a layout. The
 * constructor resolves seven views, clears their lookup tags and invalidates. setTm and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under a lock and colors five text views, alternating primary and secondary.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;

public class StateTextColorBinding extends AbstractStateTextColorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the state view is found by id, at slot 6; slots 0 to 5 come from tagged views,
        // which is why the public constructor asks for seven slots.
        sViewsWithIds.put(R.id.state, 6);
    }

    public StateTextColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StateTextColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.primaryTextFirst.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryTextFirst.setTag(null);
        this.primaryTextSecond.setTag(null);
        this.secondaryTextSecond.setTag(null);
        this.primaryTextThird.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with 0x2, so the first executeBindings
        // applies colors even without a theme. With no theme, every color is 0, which is
        // transparent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // Stores the theme in mTm and sets bit 0x1. requestRebind schedules executeBindings rather
        // than coloring immediately, so repeated calls before the rebind runs are applied in a
        // single pass.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable object is tracked; only setTm and
        // invalidateAll lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setTm arriving during the view
        // updates sets a new bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        ThemeManager tm = mTm;
        int tmPrimaryTextColor = 0;
        int tmSecondaryTextColor = 0;

        // Mask 0x3 covers both the theme bit and the invalidation bit, so either one reloads the
        // colors. For example, flags 0x1 after a setTm run both blocks below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.getColors().getPrimaryTextColor()
                    tmPrimaryTextColor = tmColors.getPrimaryTextColor();
                    // read tm.getColors().getSecondaryTextColor()
                    tmSecondaryTextColor = tmColors.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.primaryTextFirst.setTextColor(tmPrimaryTextColor);
            this.secondaryTextFirst.setTextColor(tmSecondaryTextColor);
            this.primaryTextSecond.setTextColor(tmPrimaryTextColor);
            this.secondaryTextSecond.setTextColor(tmSecondaryTextColor);
            this.primaryTextThird.setTextColor(tmPrimaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
