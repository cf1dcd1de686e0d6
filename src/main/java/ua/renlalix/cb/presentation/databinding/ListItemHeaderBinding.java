/*
 * Applies a theme's colors to a layout whose only view is a TextView at the root. The constructor
 * maps one slot, passes it to the base class as text, clears its tag and marks everything dirty.
 * setTm stores the ThemeManager in mTm and sets a dirty bit. executeBindings then reads labelColor
 * and secondaryTextColor and applies both to that same TextView.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;

@SuppressWarnings("unchecked")
public class ListItemHeaderBinding extends ItemTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root TextView is the only view and is found through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * There is one slot: slot 0 is the root, which is also the TextView.
     */
    public ListItemHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the pending bits to 0x2 and schedules a rebind.
     */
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

    /**
     * Only BindingIds.item is accepted, and its value is cast to ThemeManager; other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores into mTm, sets bit 0x1 under the lock, notifies item observers and requests a rebind.
     */
    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared together under the lock, so none set meanwhile are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        theme.ThemeManager item = this.mTm;
        // item.colors()
        theme.ThemeColors itemColors = null;
        // item.colors().secondaryTextColor()
        int itemColorsSecondaryTextColor = 0;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.colors() != null
        boolean itemColorsJavaLangObjectNull = false;
        // item.colors().labelColor()
        int itemColorsLabelColor = 0;

        // Either flag in mask 0x3 triggers the reads. With a null theme or null colors, both
        // colors stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemColors = item.colors();

                    // item.colors() != null
                    itemColorsJavaLangObjectNull = (itemColors) != (null);
                if (itemColorsJavaLangObjectNull) {



                    itemColorsLabelColor = itemColors.labelColor();
                    itemColorsSecondaryTextColor = itemColors.secondaryTextColor();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The label color, wrapped by toColorStateList, goes through setTextColorStateList
            // first. Then setTextColor applies the secondary text color to the same view. Both
            // calls run on every pass, always in this order.
            adapters.ViewAdapters.setTextColorStateList(this.text, bindingadapters.ColorUtils.toColorStateList(itemColorsLabelColor));
            this.text.setTextColor(itemColorsSecondaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
