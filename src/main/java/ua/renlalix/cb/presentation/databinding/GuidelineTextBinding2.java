/*
 * Colours a layout of five text views from a single theme variable and gives the root a rounded,
 * stroked background. setTm stores the manager, sets dirty bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings applies every colour whenever either bit is set, so no
 * view is ever updated on its own.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import ua.renlalix.cb.R;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class GuidelineTextBinding2 extends TextGuidelineBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.guideline_half, 6);
        sparseIntArray.put(R.id.amountText, 7);
        sparseIntArray.put(R.id.currencyText, 8);
    }

    public GuidelineTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GuidelineTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the superclass constructor in its parameter order, not in slot
        // order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (Guideline) bindings[6], (TextView) bindings[1],
                (TextView) bindings[7], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        this.label.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.hint.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 2, so the first executeBindings call colours every view
        // even if setTm is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        int tmSecondaryTextColor;
        int tmHintColor;
        int tmBackgroundColor;
        int tmStrokeColor;
        long dirtyFlags2;
        synchronized (this) {
            // Reading and clearing the flags together under the lock keeps a setTm that arrives
            // mid-pass pending for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        ThemeManager tm = this.tm;
        // Initialised here rather than in each branch, so it is 0 in the no-colours case, the same
        // as the other colours.
        int tmTextColor = 0;
        // Mask 3 covers the theme bit (1) and the invalidateAll bit (2). For example, flags of 2
        // after construction give j = 2, so every view is recoloured even though setTm was never
        // called.
        long j = 3 & dirtyFlags2;
        if (j != 0) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmBackgroundColor = tmColors.getBackgroundColor();
                tmStrokeColor = tmColors.getStrokeColor();
                tmTextColor = tmColors.getTextColor();
                tmSecondaryTextColor = tmColors.getSecondaryTextColor();
                tmHintColor = tmColors.getHintColor();
            } else {
                tmBackgroundColor = 0;
                tmStrokeColor = 0;
                tmSecondaryTextColor = 0;
                tmHintColor = 0;
            }
        } else {
            tmBackgroundColor = 0;
            tmStrokeColor = 0;
            tmSecondaryTextColor = 0;
            tmHintColor = 0;
        }
        if (j != 0) {
            this.title.setTextColor(tmTextColor);
            // Subtitle and label share the hint colour, title and value share the main text
            // colour, and the hint view gets the secondary text colour.
            this.subtitle.setTextColor(tmHintColor);
            this.value.setTextColor(tmTextColor);
            this.label.setTextColor(tmHintColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rootLayout, tmBackgroundColor, tmStrokeColor);
            this.hint.setTextColor(tmSecondaryTextColor);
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
        // Only tm is accepted; any other id returns false so the caller can try elsewhere.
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
