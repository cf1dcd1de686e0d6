/*
 * Tints the leading icon with the theme's hint color and sets both texts to the primary color,
 * leaving the flag image untouched. setTm marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings clears the bits under the lock and reapplies everything whenever either bit is
 * set, since the theme is the only input.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;

public class CountryFlagBinding extends ua.renlalix.cb.databinding.IconTextItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is found by id and passed as the second image view; this class applies no binding
        // to it.
        sViewsWithIds.put(ua.renlalix.cb.R.id.flagIv, 4);
    }

    public CountryFlagBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 5 slots: 0 is the container, 1 to 3 are the views cast below, and 4 comes from
        // the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CountryFlagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.iconStart.setTag(null);
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
            // A single 0x2 is enough: 0x2 & 0x3 is non-zero, so the next pass applies all the
            // colors.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // tm is the only variable here; other ids are refused with false.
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
            // The OR keeps a pending full-invalidate bit instead of overwriting it.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock lets a setTm made during the pass queue another
            // rebind.
            mDirtyFlags = 0;
        }
        theme.ThemeManager tm = mTm;
        theme.ThemeColors tmColors = null;
        int tmColorsPrimaryColor = 0;
        int tmColorsHintColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // If tm or its colors are null, both colors stay 0 and that 0 is passed on
                // unchanged, so the texts become fully transparent.
                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.colors.primaryColor
                    tmColorsPrimaryColor = tmColors.getPrimaryColor();
                    // read tm.colors.hintColor
                    tmColorsHintColor = tmColors.getHintColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindImageViewTint runs on every pass that reaches this block, including one with no
            // theme, using whatever hint color was read above.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.iconStart, tmColorsHintColor);
            this.titleText.setTextColor(tmColorsPrimaryColor);
            this.subtitleText.setTextColor(tmColorsPrimaryColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
