/*
 * Applies a theme's colors to a row with a CustomCheckBox and a label inside a ConstraintLayout
 * root. Construction maps three slots, passes all three to the base class, clears their tags and
 * marks everything dirty. setTm stores the ThemeManager in mTm with dirty bit 0x1. executeBindings
 * later sets the checkbox's button tint list and the label's text color from item.colors().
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
public class ListItemOrderFieldSelectBinding extends ItemCustomCheckBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null since every view is located by its binding tag: the root in slot 0, the checkbox in 1
     * and the label in 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Three is the slot count. The root ConstraintLayout is slot 0 and is also handed to the base
     * class as root.
     */
    public ListItemOrderFieldSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemOrderFieldSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ua.renlalix.cb.presentation.views.CustomCheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit 0x2 and schedules a rebind.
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
     * Only BindingIds.item is handled, with a cast to ThemeManager; other ids return false.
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
     * Writes mTm, raises bit 0x1 under the lock, notifies item observers and schedules the rebind.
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
        // The lock makes reading and clearing the bits a single step, so a concurrent setTm keeps
        // its bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        theme.ThemeManager item = this.mTm;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.colors()
        theme.ThemeColors itemColors = null;
        // item.colors() != null
        boolean itemColorsJavaLangObjectNull = false;
        // item.colors().checkBoxTintList()
        android.content.res.ColorStateList itemColorsCheckBoxTintList = null;
        // item.colors().primaryTextColor()
        int itemColorsPrimaryTextColor = 0;

        // Mask 0x3 covers both flags. Unlike the int color, the tint list stays null when the
        // theme or its colors are null, and that null is passed to setButtonTintList.
        if ((dirtyFlags & 0x3L) != 0) {



                // item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemColors = item.colors();

                    // item.colors() != null
                    itemColorsJavaLangObjectNull = (itemColors) != (null);
                if (itemColorsJavaLangObjectNull) {



                    itemColorsPrimaryTextColor = itemColors.primaryTextColor();
                    itemColorsCheckBoxTintList = itemColors.checkBoxTintList();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The tint list goes through the static CustomCheckBox.setButtonTintList, with the
            // view as the first argument. The label takes the primary text color, which is 0 when
            // no theme is set.
            ua.renlalix.cb.presentation.views.CustomCheckBox.setButtonTintList(this.checkBox, itemColorsCheckBoxTintList);
            this.label.setTextColor(itemColorsPrimaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
