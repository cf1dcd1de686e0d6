/*
 * Sets the text color of the label in an icon-and-label row from the current theme. setTm records
 * the theme, marks bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock, reads the theme's text color and applies it to the label. The icon is only mapped here
 * and receives no bound values.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class IconTextBinding4 extends IconTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The icon is found by id and stored at index 2; the label at index 1 is found by its tag.
        sViewsWithIds.put(ViewIds.icon, 2);
    }

    public IconTextBinding4(DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 3,
                                sIncludes, sViewsWithIds));
    }

    private IconTextBinding4(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // The 0 means no observed local fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
                /* icon */, (TextView) bindings[1]
                /* label */);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is a full invalidation and bit 0x1 a theme change; the 0x3 mask in
            // executeBindings covers both.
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
            // Setting a theme, null included, always marks bit 0x1, so the label color is
            // reapplied on the next pass.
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

        // With a null theme or null colors, the text color stays 0, which is a transparent color
        // int.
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

            // The write happens only when one of the two bits was set, so a rebind with no pending
            // bits leaves the label untouched.
            this.label.setTextColor(Tm1AndroidGraphicsColorValueOfTextColorInt);
        }
    }
}
