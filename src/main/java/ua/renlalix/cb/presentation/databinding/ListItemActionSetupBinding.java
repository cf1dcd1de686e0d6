/*
 * Applies a theme's colors to a list row: a shadow layout around a rounded container that holds a
 * status icon and two texts. The constructor maps eight slots and gives six to the base class. It
 * keeps the root ConstraintLayout and the ShadowLayout locally, clears tags and marks everything
 * dirty. setTm stores the ThemeManager in mTm and sets a dirty bit, and executeBindings later
 * reads its colors when that bit is set. All setters and the binding pass share mDirtyFlags
 * through the object lock.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import ua.renlalix.cb.presentation.views.ShadowLayout;

@SuppressWarnings("unchecked")
public class ListItemActionSetupBinding extends ListItemSelectableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The checkbox and icon have ids but no bindings, so they fill slots 6 and 7, keep their
        // tags and get no colors.
        sViewsWithIds.put(ViewIds.checkbox, 6);
        sViewsWithIds.put(ViewIds.icon, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ShadowLayout shadowLayout;

    /**
     * There are eight slots: 0 is the root, 1 the ShadowLayout, 2 to 5 the colored views, and 6
     * and 7 the id-only views.
     */
    public ListItemActionSetupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemActionSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.statusIcon.setTag(null);
        // The root and shadow layout are not base-class fields, so they are cast from slots 0 and
        // 1 and kept here. Only the shadow layout is colored later.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowLayout = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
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
     * Only BindingIds.item is handled. Its value must be a ThemeManager or the cast throws, and
     * other ids return false.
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
     * Stores into mTm, which executeBindings snapshots, then raises bit 0x1, notifies item
     * observers and requests a rebind.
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
        // Reading and zeroing the bits together under the lock keeps a concurrent setTm from being
        // cleared unseen.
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
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.colors() != null
        boolean itemColorsJavaLangObjectNull = false;
        // item.colors().shadowColor()
        int itemColorsShadowColor = 0;
        // item.colors().secondaryTextColor()
        int itemColorsSecondaryTextColor = 0;
        // item.colors().backgroundColor()
        int itemColorsBackgroundColor = 0;
        // item.colors().iconTint()
        int itemColorsIconTint = 0;
        // item.colors().primaryTextColor()
        int itemColorsPrimaryTextColor = 0;

        // Mask 0x3 holds both flags, so a theme change or a full invalidation recomputes all five
        // colors. A null theme or null colors leaves each at 0, which is transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                // item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemColors = item.colors();

                    // item.colors() != null
                    itemColorsJavaLangObjectNull = (itemColors) != (null);
                if (itemColorsJavaLangObjectNull) {




                    itemColorsShadowColor = itemColors.shadowColor();
                    itemColorsBackgroundColor = itemColors.backgroundColor();
                    itemColorsPrimaryTextColor = itemColors.primaryTextColor();
                    itemColorsIconTint = itemColors.iconTint();
                    itemColorsSecondaryTextColor = itemColors.secondaryTextColor();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(itemColorsSecondaryTextColor);
            // The container gets the theme background but always 0 as its stroke color, whatever
            // the theme says. The status icon is tinted with iconTint, the shadow takes
            // shadowColor, and the two texts take the secondary and primary text colors.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.container, itemColorsBackgroundColor, 0);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.statusIcon, itemColorsIconTint);

            this.shadowLayout.setShadowColor(itemColorsShadowColor);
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
