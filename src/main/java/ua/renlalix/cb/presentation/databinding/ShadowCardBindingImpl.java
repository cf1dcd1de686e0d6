/*
 * Themes a summary card made of a label, a value, a sub-value, an accent divider and a stroked
 * container inside a shadow layout. setTm stores the theme and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings reads and clears the bits under synchronized(this)
 * and, when either bit is set, reads six colours and pushes them into the views. The views change
 * only in the pass that requestRebind schedules.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ShadowCardBindingImpl extends ItemSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is found through a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final ua.renlalix.cb.presentation.views.ShadowLayout shadowLayout;

    public ShadowCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the shadow layout, 5 the divider, and the remaining four
        // are passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShadowCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order; slot 6, the label, comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags of all six bound views so they are free after setup.
        this.textLabel.setTag(null);
        this.layoutContainer.setTag(null);
        this.textValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The shadow layout and divider are kept as private fields here because the base class
        // exposes neither.
        this.shadowLayout = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.textSubValue.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2 and schedules the first pass, so the card
        // is coloured even when there is no theme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops any pending 0x1 bit; 0x2 alone still passes the 0x3 mask in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a wrong value type throws ClassCastException in the cast.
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
        this.mTm = Tm;
        synchronized(this) {
            // Uses the lock shared with executeBindings so the bit is not lost during a pass.
            dirtyFlags |= 0x1L;
        }
        // Fires the property change for tm before the rebind is requested.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset; bits set later are handled by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorShadowColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorStrokeColorInt = 0;
        ThemeColors colors = null;
        int androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.colors
                    colors = tm.getColors();
                }
            // A null theme or null colours leaves all six colours at 0 (fully transparent), which
            // is still applied.
            if (colors != null) {
                // read colors.shadowColor
                androidxDatabindingViewDataBindingSafeUnboxColorShadowColorInt = colors.getShadowColor();
                // read colors.backgroundColor
                androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt = colors.getBackgroundColor();
                // read colors.strokeColor
                androidxDatabindingViewDataBindingSafeUnboxColorStrokeColorInt = colors.getStrokeColor();
                // read colors.accentColor
                androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt = colors.getAccentColor();
                // read colors.textColor
                androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt = colors.getTextColor();
                // read colors.secondaryTextColor
                androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt = colors.getSecondaryTextColor();
            }
        }
        // Example: with bits 0x2 after construction, 0x2 & 0x3 = 0x2, so the label gets the accent
        // colour, the container gets background and stroke, and the shadow gets the shadow colour.
        if ((dirtyFlags & 0x3L) != 0) {

            // The label and the divider share the accent colour.
            this.textLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt);
            // Unlike the shadow-text card, this container receives a real stroke colour rather
            // than 0.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.layoutContainer, androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt, androidxDatabindingViewDataBindingSafeUnboxColorStrokeColorInt);
            this.textValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            // ShadowLayout takes the shadow colour directly as an int.
            this.shadowLayout.setShadowColor(androidxDatabindingViewDataBindingSafeUnboxColorShadowColorInt);
            // The divider gets a rounded background in the accent colour instead of a tint.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackground4dp(this.divider, androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt);
            // The sub-value uses the secondary text colour, while the value uses the main text
            // colour.
            this.textSubValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
