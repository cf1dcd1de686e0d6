/*
 * Binds a single-label requisites header row to the current theme. setTm stores the theme manager
 * in the inherited mViewModel field and sets a dirty bit, and invalidateAll sets the full-rebind
 * bit. executeBindings takes and clears the flags under the lock, then tints the label's
 * background with the theme's label background color and sets its text to the secondary text
 * color.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import bindingadapters.ColorUtils;
import adapters.ViewAdapters;

public class ListItemRequisitesHeaderBinding extends SingleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: tm variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public ListItemRequisitesHeaderBinding(DataBindingComponent component,
                                           View root) {
        // The layout has one tagged view, so the bindings array has a single slot; slot 0 is the
        // label TextView.
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemRequisitesHeaderBinding(DataBindingComponent component,
                                            View root,
                                            Object[] bindings) {
        super(component, root, 0,
                (TextView) bindings[0]);
        // Drops the label's binding tag once the view reference is held.
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which is enough to make the next pass recolor the
            // label.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setTm(ThemeManager tm) {
        // The theme manager goes into mViewModel, which this class inherits rather than declares.
        // The dirty bit is set only afterwards, so the next pass reads the new value.
        this.mViewModel = tm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a setTm that arrives during binding
            // schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager viewModel = this.mViewModel;
        ThemeColors colors = null;
        int labelBackgroundColor = 0;
        int labelTextColor = 0;
        long dirtyBits = dirtyFlags & 0x3L;
        if (dirtyBits != 0) {
            // With no theme manager or no colors, both colors stay 0: the background gets a
            // zero-color tint list and the text color is set to 0.
            if (viewModel != null) {
                colors = viewModel.getColors();
            }

            if (colors != null) {
                // read colors
                labelBackgroundColor = colors.getLabelBackgroundColor();
                labelTextColor = colors.getSecondaryTextColor();
            }
        }
        if (dirtyBits != 0) {
            // The background is tinted rather than replaced, so the view's own background drawable
            // keeps its shape and takes the label color.
            ViewAdapters.setBackgroundTint(this.labelText, ColorUtils.toTintList(labelBackgroundColor));
            this.labelText.setTextColor(labelTextColor);
        }
    }
}
