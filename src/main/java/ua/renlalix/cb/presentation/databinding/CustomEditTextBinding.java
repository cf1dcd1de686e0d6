/*
 * Sets the theme's text color on a CustomEditText that sits inside a CustomTextInputLayout, and
 * that layout is the root. setTm stores the theme and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings takes and clears the bits under the lock and, if either is set, reads the
 * colors and applies the text color.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import com.google.android.material.textfield.CustomTextInputLayout;

public class CustomEditTextBinding extends InputFieldBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;

    public CustomEditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the input layout at the root and 1 the edit text. There is no separate
        // container view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private CustomEditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ua.renlalix.cb.presentation.core.textview.CustomEditText) bindings[1]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[0]
            );
        this.inputEditText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Called after both tags are cleared and the root is tagged, so the first pass sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the refresh bit; executeBindings treats 0x2 like a
                // theme change.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Casting a non-theme object under this id throws ClassCastException.
        if (BindingIds.model == variableId) {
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
            // The theme bit is ORed in so a pending refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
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
            // Snapshot and clear in one locked step, so a concurrent setTm is not lost.
            mDirtyFlags = 0;
        }
        int modelColorsTextColor = 0;
        ThemeManager model = this.model;
        ThemeColors modelColors = null;

        // 0x3 is the theme bit or the refresh bit. After setTm alone, 0x1 & 0x3 is nonzero and the
        // color is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }

                // A null theme or null colors leaves the color at 0, fully transparent, and it is
                // still applied.
                if (modelColors != null) {
                    // read model.colors.textColor
                    modelColorsTextColor = modelColors.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the edit text is recolored; the surrounding input layout is not changed here.
            this.inputEditText.setTextColor(modelColorsTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
