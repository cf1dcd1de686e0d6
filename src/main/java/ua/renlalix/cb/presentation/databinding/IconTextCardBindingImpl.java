/*
 * Paints a theme's colours onto a details card with four text lines, two icons and a stroked
 * background. setTm stores the theme and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings reads and clears the bits under synchronized(this) and, if either bit was set,
 * reads five colours and applies them. Text and icon colours are applied on every build, but the
 * icon tints are applied only when the build SDK is 21 or higher.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import bindingadapters.ColorUtils;

public class IconTextCardBindingImpl extends ItemDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout has a binding expression and is found through its
     * tag, with no view located by id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IconTextCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7: slot 0 is the root layout, and slots 1 to 7 are the views handed to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IconTextCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order; for example slot 4 is
        // passed first and slot 1, the details layout, last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tags on all eight views so their tags are free after binding setup.
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFourth.setTag(null);
        this.layoutDetails.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial value to 0x2 and schedules the first pass, so the colours
        // are applied even before a theme arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1 bit; since 0x2 alone passes the 0x3 mask, the next pass
                // still runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id yields false; a wrong value type throws ClassCastException.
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
            // Uses the lock shared with executeBindings, so the bit is either seen by a pass
            // already under way or kept for the next one.
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change before the pass runs.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step; later setters start a fresh set of bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorIconColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorStrokeColorInt = 0;
        ThemeColors colors = null;
        int androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorHintTextColorInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.colors
                    colors = tm.getColors();
                }
            // A null theme or null colours keeps every colour at 0 (fully transparent), which is
            // then applied as is.
            if (colors != null) {
                // read colors.backgroundColor
                androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt = colors.getBackgroundColor();
                // read colors.strokeColor
                androidxDatabindingViewDataBindingSafeUnboxColorStrokeColorInt = colors.getStrokeColor();
                // read colors.iconColor
                androidxDatabindingViewDataBindingSafeUnboxColorIconColorInt = colors.getIconColor();
                // read colors.textColor
                androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt = colors.getTextColor();
                // read colors.hintTextColor
                androidxDatabindingViewDataBindingSafeUnboxColorHintTextColorInt = colors.getHintTextColor();
            }
        }
        // Example: setTm on a bound card makes the bits 0x1, and 0x1 & 0x3 = 0x1, so all five
        // colours are read again and applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // The first two text lines use the main text colour; the third and fourth use the hint
            // text colour.
            this.textFirst.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textSecond.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textThird.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorHintTextColorInt);
            this.textFourth.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorHintTextColorInt);
            // The details background gets both the background colour and the stroke colour.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.layoutDetails, androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt, androidxDatabindingViewDataBindingSafeUnboxColorStrokeColorInt);
            // Below that SDK level the icons keep whatever tint they already had.
            if (getBuildSdkInt() >= 21) {
                // image tint lists need API 21

                this.imageFirst.setImageTintList(ColorUtils.toTintList(androidxDatabindingViewDataBindingSafeUnboxColorIconColorInt));
                this.imageSecond.setImageTintList(ColorUtils.toTintList(androidxDatabindingViewDataBindingSafeUnboxColorIconColorInt));
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
