/*
 * Colours a card with a shadow: the card's rounded background, the shadow colour and two text
 * views all come from one ThemeManager. setTm sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings clears the flags under a lock and applies all four colours when either bit was
 * set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public class ShadowIconBinding extends CardTextBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    /**
     * Wrapping layout from slot 1, kept only so it can receive the shadow colour.
     */
    private final ShadowLayout shadowLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The icon has no binding tag, so it is found by id and stored in slot 5; it is never
        // recoloured.
        sparseIntArray.put(ViewIds.icon, 5);
    }

    public ShadowIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShadowIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order. The root at slot 0 and
        // the shadow layout at slot 1 stay in this class.
        super(bindingComponent, root, 0, (TextView) bindings[4], (CardView) bindings[2], (AppCompatImageView) bindings[5], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.title.setTag(null);
        this.card.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ShadowLayout shadowLayout2 = (ShadowLayout) bindings[1];
        this.shadowLayout = shadowLayout2;
        shadowLayout2.setTag(null);
        this.amount.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass applies the theme even without setTm.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        int tmSecondaryTextColor;
        int tmTextColor;
        int tmBackgroundColor;
        int tmShadowColor;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        ThemeColors tmColors = null;
        // Always 0, and passed as the card's stroke colour.
        int tmMMM = 0;
        // Example: flags of 2 after construction give j = 2, so the colours are read and applied;
        // flags of 0 skip both steps.
        long j = 3 & dirtyFlags2;
        if (j != 0) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
        }
        // Both conditions are checked together. A set theme bit with no manager therefore falls to
        // the else branch, every colour becomes 0, and those zeros are still applied.
        if (j != 0 && tmColors != null) {
            tmShadowColor = tmColors.getShadowColor();
            tmTextColor = tmColors.getTextColor();
            tmSecondaryTextColor = tmColors.getSecondaryTextColor();
            tmBackgroundColor = tmColors.getBackgroundColor();
        } else {
            tmBackgroundColor = 0;
            tmShadowColor = 0;
            tmTextColor = 0;
            tmSecondaryTextColor = 0;
        }
        if (j != 0) {
            // The title uses the secondary text colour and the amount uses the main text colour.
            this.title.setTextColor(tmSecondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.card, tmBackgroundColor, tmMMM);
            this.shadowLayout.setShadowColor(tmShadowColor);
            this.amount.setTextColor(tmTextColor);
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
