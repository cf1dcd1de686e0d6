/*
 * Colors a row made of left and right icons, a title and a message, and paints the root with a
 * top-rounded background, all from theme colors. There is no id table, so the root and all four
 * child views are located by mapBindings through the layout alone and then passed to the base
 * class. setTm sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the bits
 * under the lock and repaints when either was set.
 */
package ua.renlalix.cb.presentation.databinding;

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
import bindingadapters.ColorUtils;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class IconTextBinding2 extends BaseIconTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is looked up by id. All five slots come from the layout's own binding
     * markers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    public IconTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the left and right icons at 1 and 2, and the title and
        // message at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Each view's lookup tag is cleared once it has been captured, and rootLayout is read from
        // slot 0.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a full pass, so the root background and the tints
        // exist before any manager is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. Assigning it drops any other pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id except themeManager. A wrongly typed value fails at the cast.
        boolean variableSet = true;
        if (BindingIds.themeManager == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager themeManager) {
        // The field is assigned before the bit is set, the property is notified and the rebind is
        // requested, so the next pass sees the new manager.
        this.viewModel = themeManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.themeManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter racing with this pass leaves
        // its bit for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager themeManager = this.viewModel;
        int themeManagerColorsTextColor = 0;
        int themeManagerColorsSecondaryTextColor = 0;
        int themeManagerColorsBackgroundColor = 0;
        int themeManagerColorsAccentColor = 0;

        // Either bit 0x1 or 0x2 runs the read. For example, 0x2 & 0x3 = 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the manager or its colors are null, every color stays 0 (transparent) and is
                // applied that way.
                ThemeColors themeManagerColors = null;
                if (themeManager != null) {
                    // read themeManager.colors
                    themeManagerColors = themeManager.getColors();
                }
                if (themeManagerColors != null) {
                    // read themeManager.colors.accentColor
                    themeManagerColorsAccentColor = themeManagerColors.getAccentColor();
                    // read themeManager.colors.textColor
                    themeManagerColorsTextColor = themeManagerColors.getTextColor();
                    // read themeManager.colors.secondaryTextColor
                    themeManagerColorsSecondaryTextColor = themeManagerColors.getSecondaryTextColor();
                    // read themeManager.colors.backgroundColor
                    themeManagerColorsBackgroundColor = themeManagerColors.getBackgroundColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Both icons share the accent color, so they change together on a theme switch.
                ViewBindingAdapters.bindImageViewTint(this.leftIcon, themeManagerColorsAccentColor);
                ViewBindingAdapters.bindImageViewTint(this.rightIcon, themeManagerColorsAccentColor);
                // The top-rounded background is drawn on the root view itself, using the
                // background color.
                ViewBindingAdapters.bindTopRoundedBackground(this.rootLayout, themeManagerColorsBackgroundColor);
                this.titleText.setTextColor(themeManagerColorsSecondaryTextColor);
                // The title's compound drawables use the same secondary text color as its text,
                // converted by ColorUtils.toColorStateList for the adapter.
                ViewBindingAdapters.bindCompoundDrawableTint(this.titleText, ColorUtils.toColorStateList(themeManagerColorsSecondaryTextColor));
                this.messageText.setTextColor(themeManagerColorsTextColor);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeManager
    flag mapping end*/
}
