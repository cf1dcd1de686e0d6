/*
 * Applies the theme's text color to a single text view. setTm stores the theme, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, reads the color
 * from the theme and writes it to the text view.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class TextColorBinding extends SingleTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TextColorBinding(DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 2,
                                sIncludes, sViewsWithIds));
    }

    private TextColorBinding(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // The text view comes from index 1 of the mapped array and the root from index 0; the 0
        // means nothing is observed.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.text.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is a full invalidation; with theme bit 0x1 it forms the 0x3 mask checked in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.theme == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.theme = Tm;
        synchronized (this) {
            // A theme change always marks bit 0x1, even when the same instance is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.theme);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager Tm1 = this.theme;
        int Tm1AndroidGraphicsColorValueOfTextColorInt = 0;
        ThemeColors Tm1AndroidGraphicsColorValueOf = null;

        // A null theme or null colors leaves the color at 0, which is a transparent color int.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Tm1 != null) {
                // read Tm.colors
                Tm1AndroidGraphicsColorValueOf = Tm1.getColors();
            }


            if (Tm1AndroidGraphicsColorValueOf != null) {
                // read Tm.colors.textColor
                Tm1AndroidGraphicsColorValueOfTextColorInt = Tm1AndroidGraphicsColorValueOf.getTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text color is rewritten only on a pass where bit 0x1 or 0x2 was set.
            this.text.setTextColor(Tm1AndroidGraphicsColorValueOfTextColorInt);
        }
    }
}
