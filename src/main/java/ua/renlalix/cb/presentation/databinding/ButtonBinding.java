/*
 * Binds a themed button whose text comes from a ButtonHandler item and whose tint comes from the
 * theme's primary colour. setTm and setItem each store their value, set their own dirty bit and
 * request a rebind. executeBindings later reads and clears the bits under a lock and updates only
 * the properties whose inputs changed. setVariable routes generic variable ids to those two
 * setters.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapters;
import app.labels.ButtonHandler;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ButtonBinding extends DealButtonBinding {
    /**
     * There are no included layouts and no id-only views, so both views are found through their
     * layout tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Sets the flags to 4, so the first pass applies both text and tint even if neither setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void setItem(ButtonHandler Item) {
        this.item = Item;
        // The flags change under the object lock because executeBindings reads and clears them
        // under the same lock.
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ThemeColors tmColors;
        String bN;
        long dirtyFlags2;
        // Snapshot and clear happen in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tintColor = 0;
        ThemeManager tm = this.tm;
        ButtonHandler item2 = this.item;
        // bit 1 marks a theme change, bit 2 an item change; bit 4 (invalidateAll) is part of both masks
        if ((dirtyFlags2 & 5) == 0 || tm == null) {
            tmColors = null;
        } else {
            tmColors = tm.getColors();
        }
        // Example: after only setItem the flags are 2, so 2 & 6 = 2 updates the text while 2 & 5 =
        // 0 skips the tint. After only setTm the flags are 1, which does the opposite.
        long j = dirtyFlags2 & 6;
        if (j == 0 || item2 == null) {
            bN = null;
        } else {
            bN = item2.getText();
        }
        if ((dirtyFlags2 & 5) != 0 && tmColors != null) {
            tintColor = tmColors.getPrimaryColor();
        }
        if (j != 0) {
            TextBindingAdapters.setText(this.button, bN);
        }
        // When the theme bit is set but there is no manager or no colours, tintColor stays 0 and
        // that 0 is still applied.
        if ((dirtyFlags2 & 5) != 0) {
            ViewBindingAdapters.bindButtonTintColor(this.button, tintColor);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else if (BindingIds.item != variableId) {
            return false;
        } else {
            setItem((ButtonHandler) variable);
        }
        return true;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
