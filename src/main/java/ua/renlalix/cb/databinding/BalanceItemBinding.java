/*
 * Applies a ThemeManager's colors to a list row that has an icon, a title and a message. setTm
 * (directly or through setVariable) stores the manager, sets bit 0x1 and requests a rebind.
 * executeBindings then tints the icon and colors the title with the primary text color and the
 * message with the secondary one. Bit 0x2 is the invalidate-all bit, set by the constructor
 * through invalidateAll so that the first pass applies everything. All access to mDirtyFlags is
 * synchronized on the binding.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class BalanceItemBinding extends DialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every one of the four slots comes from a bound view in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    public BalanceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: slot 0 is the container, 1 and 2 are the title and message, and 3 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BalanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, since executeBindings tests the 0x3 mask, which
                // includes it.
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
        // Only the tm variable is accepted; any other id returns false.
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
        // Stores the manager first so that the pass requested below sees it.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags atomically, so changes made during binding are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int tmColorsIconTint = 0;
        ThemeColors tmColors = null;
        int tmColorsTextColorSecondary = 0;
        int tmColorsTextColorPrimary = 0;

        // Runs when tm changed or everything is invalid. A null tm or null colors leave all three
        // colors at 0, and those zeros are still applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.colors.textColorSecondary
                    tmColorsTextColorSecondary = tmColors.getTextColorSecondary();
                    // read tm.colors.iconTint
                    tmColorsIconTint = tmColors.getIconTint();
                    // read tm.colors.textColorPrimary
                    tmColorsTextColorPrimary = tmColors.getTextColorPrimary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindImageViewTint(this.icon, tmColorsIconTint);
            this.title.setTextColor(tmColorsTextColorPrimary);
            this.message.setTextColor(tmColorsTextColorSecondary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
