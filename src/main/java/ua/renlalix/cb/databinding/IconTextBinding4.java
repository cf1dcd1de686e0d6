/*
 * Applies theme colors to a row with an icon, a label and a value text. setTm sets bit 1 and
 * invalidateAll sets bit 2, both under the instance lock, and the constructor calls invalidateAll.
 * executeBindings takes the mask, reads the ThemeManager's colors once and, when either bit is
 * set, tints the icon and colors both texts.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class IconTextBinding4 extends IconLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public IconTextBinding4(DataBindingComponent bindingComponent, View root) {
        // With viewIds null there is no lookup by id: the root and all three views come from
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private IconTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (TextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the row is colored before any theme is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it; bit 2 alone is enough because
            // executeBindings tests against 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only a new setTm or invalidateAll recolors the row.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than the theme id are refused with false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.mModel = Tm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        int labelColor;
        int valueColor;
        int iconColor = 0;
        ThemeColors colors = null;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a setTm arriving mid-pass queues
            // another rebind instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager Tm = this.mModel;
        long themeDirty = dirtyFlags2 & 3;
        if (themeDirty != 0) {
            if (Tm != null) {
                colors = Tm.getColors();
            }
            // The label uses the secondary text color and the value the primary one; the icon tint
            // comes from its own icon color.
            if (colors != null) {
                labelColor = colors.getSecondaryTextColor();
                iconColor = colors.getIconColor();
                valueColor = colors.getPrimaryTextColor();
            } else {
                labelColor = 0;
                valueColor = 0;
            }
        } else {
            labelColor = 0;
            valueColor = 0;
        }
        if (themeDirty != 0) {
            ViewBindingAdapters.bindImageViewTint(this.iconView, iconColor);
            this.labelText.setTextColor(labelColor);
            this.valueText.setTextColor(valueColor);
        }
    }
}
