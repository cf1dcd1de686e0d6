/*
 * Colors a title row from the theme: primary for the title and secondary for the subtitle and
 * trailing text, with the icon left as laid out. setTm sets bit 0x1 and invalidateAll sets bit
 * 0x2. The single 0x3 mask in executeBindings makes either bit redo all three colors, because the
 * theme is the sole input.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;

public class IconTextBinding extends ua.renlalix.cb.databinding.TitleIconItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is reached by id in slot 4 and handed to the superclass as its third view,
        // after the two texts.
        sViewsWithIds.put(ua.renlalix.cb.R.id.icon, 4);
    }

    public IconTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 5 slots: 0 is the root layout, 1 to 3 are the three texts cast below, and 4 is
        // the icon from the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.trailingText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the pending bits with 0x2, which the 0x3 test in executeBindings still
            // catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than tm leaves the binding unchanged and returns false.
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@androidx.annotation.Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Sets bit 0x1 with an OR so that a queued full invalidate survives.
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
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a later setTm marks a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeManager tm = mTm;
        theme.ThemeColors tmColors = null;
        int tmColorsSecondaryColor = 0;
        int tmColorsPrimaryColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no theme or no colors both values stay 0 and the texts become fully
                // transparent.
                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.colors.secondaryColor
                    tmColorsSecondaryColor = tmColors.getSecondaryColor();
                    // read tm.colors.primaryColor
                    tmColorsPrimaryColor = tmColors.getPrimaryColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(tmColorsPrimaryColor);
            this.subtitleText.setTextColor(tmColorsSecondaryColor);
            this.trailingText.setTextColor(tmColorsSecondaryColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
