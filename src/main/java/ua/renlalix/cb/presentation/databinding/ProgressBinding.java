/*
 * Colors a circular progress indicator with the theme's accent. The theme arrives through setTm or
 * setVariable, which mark it dirty and request a rebind. executeBindings takes and clears the
 * flags under the lock, reads the accent color and hands it to the shared progress color adapter.
 * The data variable is stored but plays no part in the bindings.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.labels.SmartIdResources;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;

public class ProgressBinding extends ItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * The progress bar is held here because the parent binding class takes no views; it is index 1
     * of the mapped layout.
     */
    private final CircularProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent,
                           View root) {
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 2,
                                sIncludes, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // The parent is given no views and 0 observed local fields, so both mapped views are
        // assigned in this class.
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is a full invalidation and bit 0x1 a theme change; together they form the
            // 0x5 mask in executeBindings.
            mDirtyFlags = 0x4L;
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
        } else if (BindingIds.data == variableId) {
            // Both theme and data ids return true, even though only the theme affects what is
            // drawn.
            setData((SmartIdResources) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.theme = Tm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.theme);
        super.requestRebind();
    }

    @Override
    public void setData(SmartIdResources Data) {
        // Stores the value only; it sets no dirty bit and requests no rebind, and executeBindings
        // reads nothing from it.
        this.data = Data;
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
        int Tm1AndroidGraphicsColorValueOfAccentInt = 0;
        ThemeColors Tm1AndroidGraphicsColorValueOf = null;

        // Mask 0x5 catches either a theme change or a full invalidation, for example 0x1 & 0x5 =
        // 0x1 after setTm.
        if ((dirtyFlags & 0x5L) != 0) {

            if (Tm1 != null) {
                // read Tm.colors
                Tm1AndroidGraphicsColorValueOf = Tm1.getColors();
            }


            // With a null theme or null colors, the accent stays 0 and that 0 is passed on to the
            // adapter.
            if (Tm1AndroidGraphicsColorValueOf != null) {
                // read Tm.colors.accent
                Tm1AndroidGraphicsColorValueOfAccentInt = Tm1AndroidGraphicsColorValueOf.getAccent();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The color is applied only through ViewBindingAdapters.bindProgressColor, so how the
            // value is used depends on that adapter.
            ViewBindingAdapters.bindProgressColor(this.progressBar, Tm1AndroidGraphicsColorValueOfAccentInt);
        }
    }
}
