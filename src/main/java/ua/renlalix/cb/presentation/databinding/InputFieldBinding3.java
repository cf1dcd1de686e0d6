/*
 * Applies the theme's text colour to the edit text inside a text input layout. setTm stores the
 * manager, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * clears the flags under a lock and recolours the input when either bit was set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.CustomTextInputLayout;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class InputFieldBinding3 extends InputFieldBinding2 {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    public InputFieldBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root input layout, passed on as inputLayout, and 1 is the edit text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private InputFieldBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[1], (CustomTextInputLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.input.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass applies the colour even if setTm is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ThemeColors tmColors;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        int tmTextColor = 0;
        // Example: flags of 1 after setTm give j = 1 and a recolour, while flags of 0 give j = 0
        // and leave the colour alone.
        long j = 3 & dirtyFlags2;
        if (j == 0 || tm == null) {
            tmColors = null;
        } else {
            tmColors = tm.getColors();
        }
        // Without a manager or colours, the text colour stays 0 and is still set on the input.
        if (j != 0 && tmColors != null) {
            tmTextColor = tmColors.getTextColor();
        }
        if (j != 0) {
            this.input.setTextColor(tmTextColor);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only tm is accepted; any other id returns false.
        if (BindingIds.tm != variableId) {
            return false;
        }
        setTm((ThemeManager) variable);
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
