/*
 * Paints one text view in a constraint-layout root with the theme's secondary text color. setTm
 * and invalidateAll only record dirty bits and ask for a rebind. executeBindings then takes and
 * clears those bits under the lock and reapplies the color. The dirty bits are the only state the
 * setters and the bind pass share, so a change that sets no bit never reaches the view.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

public class AmountLabelBinding extends ua.renlalix.cb.databinding.TextViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (0 is passed to the super constructor), so changes
        // made inside the theme object do not repaint; only a new setTm call does.
        return false;
    }

    public AmountLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 2 holds the root at index 0 and the text view at index 1; both are found by
        // layout tag, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AmountLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This runs after the field initializer, so the all-ones start value is replaced
                // by the initial-bind bit alone.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this binding did not take the value.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mTheme = tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits in one locked step means a bit set by another thread
            // during this pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        ThemeManager theme = mTheme;
        ThemeColors themeColors = null;
        int textColor = 0;

        // 0x3 covers the theme bit and the initial-bind bit. For example, setTm alone leaves 0x1,
        // and 0x1 & 0x3 is nonzero, so the color is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // theme != null
                if (theme != null) {
                    themeColors = theme.getColors();
                }


                if (themeColors != null) {
                    // read themeColors.secondaryTextColor
                    textColor = themeColors.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // If the theme or its colors are null, this sets 0, which Android's ARGB packing
            // treats as fully transparent.
            this.textView.setTextColor(textColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
