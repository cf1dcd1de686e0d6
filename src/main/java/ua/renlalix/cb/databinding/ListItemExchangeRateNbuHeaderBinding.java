/*
 * Colors a header row from the ThemeManager theme. The root layout gets a drawable built from the
 * stroke color, and the label and value texts both take the primary text color. setTm sets a dirty
 * bit and requests a rebind, and executeBindings applies all three values in one pass.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemExchangeRateNbuHeaderBinding extends ConstraintTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so every slot of the bindings array is filled from the layout's
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvValue;

    private long dirtyFlags = -1L;

    public ListItemExchangeRateNbuHeaderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots hold the root layout at 0, the label at 1 and the value at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemExchangeRateNbuHeaderBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        // The value view is kept in a private field here, while the root and the label come from
        // the superclass.
        this.tvValue = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvValue.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-invalidation bit and 0x1 is the theme-manager bit set by setTm;
                // both lie inside the 0x3 mask used in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        ThemeColors theme = null;
        int tmStrokeColor = 0;
        int tmPrimaryTextColor = 0;

        // Either bit triggers a fresh theme read. With no theme manager or no theme, both colors
        // stay 0: the background drawable is built from 0, and the texts get color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tm != null) {
                theme = tm.getTheme();
            }
            if (theme != null) {
                // read tm.theme.strokeColor
                tmStrokeColor = theme.getStrokeColor();
                // read tm.theme.primaryTextColor
                tmPrimaryTextColor = theme.getPrimaryTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapters.setBackground(this.rootLayout, ColorUtils.toDrawable(tmStrokeColor));
            this.tvValue.setTextColor(tmPrimaryTextColor);
            this.labelText.setTextColor(tmPrimaryTextColor);
        }
    }
}
