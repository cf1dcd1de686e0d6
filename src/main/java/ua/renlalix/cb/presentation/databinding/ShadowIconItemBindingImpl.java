/*
 * Colours a dismissible info card from the theme. The root layout gets a rounded background with a
 * stroke, the title and subtitle get the primary and secondary text colours, and the icon and
 * close button get the icon colour. setTm and invalidateAll only raise dirty bits (0x1 and 0x2)
 * and request a rebind. executeBindings later reads and clears the bits under the lock and, when
 * either is set, reads the five colours and applies them all at once.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;
import theme.ThemeManager;
import theme.ThemeColors;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.R;

/**
 * Binds layout list_item_info_smart_id: finds the views of ButtonCardRowBinding by their ids and keeps the variables the screen
 * sets, and colours the views from the theme.
 */
public class ShadowIconItemBindingImpl extends ButtonCardRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index that the private constructor casts. Indexes 1 to 5 must
        // line up with the superclass parameters: close button, root layout, title, icon,
        // subtitle.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.iconView, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
    }

    public ShadowIconItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 holds indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShadowIconItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        setRootTag(root);
        // Queues the first pass, which colours the card even if no theme is ever set; every colour
        // is then 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment drops any earlier bits, but 0x2 still passes the 0x3 mask, so
            // nothing is skipped.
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
        // Only the tm id is known here, and other ids return false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // Written before the bit is raised, so the pass that consumes bit 0x1 sees this theme or a
        // later one.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setTm that arrives mid-pass raise a new bit and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int tmColorsCardBackgroundColor = 0;
        int tmColorsStrokeColor = 0;
        int tmColorsPrimaryTextColor = 0;
        int tmColorsSecondaryTextColor = 0;
        int tmColorsIconColor = 0;

        // A null theme or null colors leaves every colour at 0, which is still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsCardBackgroundColor = tmColors.getCardBackgroundColor();
                tmColorsStrokeColor = tmColors.getStrokeColor();
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
                tmColorsIconColor = tmColors.getIconColor();
            }
        }
        // Example: setTm on a card that is already bound leaves flags 0x1, and 0x1 & 0x3 is 1, so
        // all five views are recoloured. Flags 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rootLayout, tmColorsCardBackgroundColor, tmColorsStrokeColor);
            this.titleText.setTextColor(tmColorsPrimaryTextColor);
            this.subtitleText.setTextColor(tmColorsSecondaryTextColor);
            ViewBindingAdapters.setImageTint(this.iconView, tmColorsIconColor);
            // The close button takes the same icon colour as the icon, so the two always match.
            ViewBindingAdapters.setImageTint(this.closeButton, tmColorsIconColor);
        }
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
