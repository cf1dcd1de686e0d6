/*
 * Tints an icon and colors a label from the theme. The root ConstraintLayout holds an
 * AppCompatImageView in slot 1 and a TextView in slot 2. setTm stores the theme and sets dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings snapshots and clears the bits, reads the icon
 * tint and text color when either bit is set, and applies them through ViewBindingAdapters and
 * setTextColor.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ImageTextBinding extends IconLabelBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root, 1 icon, 2 label; all three are found by binding tags, since
        // viewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Schedules the first pass after the fields and the root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit and is enough on its own to re-run the color binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is waiting for executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.model == variableId) {
            // Any other id yields false; a wrong object type under this id fails the cast.
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.model = tm;
        synchronized(this) {
            // OR plus lock so that a concurrent refresh bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so nothing is observed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setter firing during the pass marks bits for the following one.
            mDirtyFlags = 0;
        }
        ThemeManager model = this.model;
        int modelColorsTextColor = 0;
        int modelColorsIconTint = 0;
        ThemeColors modelColors = null;

        // 0x3 covers theme and refresh. After setTm only, 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }

                // With a null theme or null colors, both the tint and the text color stay 0.
                if (modelColors != null) {
                    // read model.colors.textColor
                    modelColorsTextColor = modelColors.getTextColor();
                    // read model.colors.iconTint
                    modelColorsIconTint = modelColors.getIconTint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tint goes through the adapter as a plain int, even when it is 0.
            ViewBindingAdapters.bindImageViewTint(this.iconImage, modelColorsIconTint);
            this.labelText.setTextColor(modelColorsTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
