/*
 * Colours four text views in a constraint layout from one ThemeManager: the first view gets the
 * secondary text colour, while the caption, second and third views get the main text colour. setTm
 * sets dirty bit 1 and invalidateAll sets bit 2. executeBindings clears the flags under a lock and
 * recolours when either bit was set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class StatusBinding extends BarrierTextBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.guideline_60, 5);
        sViewsWithIds.put(ViewIds.barrier_end, 6);
        sViewsWithIds.put(ViewIds.status, 7);
    }

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout at slot 0 goes to the superclass as container, so no separate
        // root field is kept here.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (Barrier) bindings[6], (TextView) bindings[3], (Guideline) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        this.caption.setTag(null);
        this.first.setTag(null);
        this.container.setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass applies the colours even if setTm is never
        // called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        int tmSecondaryTextColor;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        ThemeManager tm = this.tm;
        // Initialised here so it is 0, like the secondary colour, when no colours are available;
        // those zeros are still applied.
        int tmTextColor = 0;
        // Example: flags of 1 after setTm give themeDirty = 1 and a recolour, while flags of 0
        // leave the views unchanged.
        long themeDirty = 3 & dirtyFlags2;
        if (themeDirty != 0) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmTextColor = tmColors.getTextColor();
                tmSecondaryTextColor = tmColors.getSecondaryTextColor();
            } else {
                tmSecondaryTextColor = 0;
            }
        } else {
            tmSecondaryTextColor = 0;
        }
        if (themeDirty != 0) {
            this.caption.setTextColor(tmTextColor);
            this.first.setTextColor(tmSecondaryTextColor);
            this.second.setTextColor(tmTextColor);
            this.third.setTextColor(tmTextColor);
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
