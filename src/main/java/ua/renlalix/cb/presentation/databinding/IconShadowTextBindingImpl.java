/*
 * Applies a theme's colours to a shadowed card containing a start image, a title, a divider, a
 * footer and a content area; an icon and a text found by id are left uncoloured. setTm records the
 * theme and raises dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes both bits
 * under synchronized(this), reads six colours from the theme and pushes them into the views. The
 * views change only in the later pass that requestRebind schedules, never inside the setter
 * itself.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import bindingadapters.ColorUtils;
import adapters.ViewAdapters;

public class IconShadowTextBindingImpl extends ShadowCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon and the text have no binding expressions, so they are found by id into slots 7
        // and 8 and handed to the base class without being recoloured.
        sViewsWithIds.put(ViewIds.icon, 7);
        sViewsWithIds.put(ViewIds.text, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IconShadowTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: slot 0 is the root layout, slots 1 to 6 come from binding tags, and
        // slots 7 and 8 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IconShadowTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; slot 6 is
        // passed first and slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on every view that has a binding expression; the icon and text found by
        // id are not touched.
        this.textTitle.setTag(null);
        this.layoutContent.setTag(null);
        this.viewDivider.setTag(null);
        this.imageStart.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowLayout.setTag(null);
        this.textFooter.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones dirty value to 0x2 and schedules the first pass, which
        // colours the views even when there is no theme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit; 0x2 alone still passes the 0x3 test in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setTm.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than tm; a value that is not a ThemeManager throws
        // ClassCastException at the cast.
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
            // Set under the lock that executeBindings shares, so the bit cannot be cleared between
            // being set and being read.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, because the local field count passed to the base class is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and then resets; bits set after this line wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int androidxDatabindingViewDataBindingSafeUnboxColorShadowColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorTintColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorStartIconColorInt = 0;
        ThemeColors colors = null;
        int androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorEndIconColorInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.colors
                    colors = tm.getColors();
                }
            // A null theme or null colours leaves all six colours at 0 (fully transparent), and
            // the views are still updated with that value.
            if (colors != null) {
                // read colors.shadowColor
                androidxDatabindingViewDataBindingSafeUnboxColorShadowColorInt = colors.getShadowColor();
                // read colors.backgroundColor
                androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt = colors.getBackgroundColor();
                // read colors.tintColor
                androidxDatabindingViewDataBindingSafeUnboxColorTintColorInt = colors.getTintColor();
                // read colors.startIconColor
                androidxDatabindingViewDataBindingSafeUnboxColorStartIconColorInt = colors.getStartIconColor();
                // read colors.secondaryTextColor
                androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt = colors.getSecondaryTextColor();
                // read colors.endIconColor
                androidxDatabindingViewDataBindingSafeUnboxColorEndIconColorInt = colors.getEndIconColor();
            }
        }
        // Every view is rebound whenever either bit is set; no per-view tracking is needed because
        // the theme is the only input.
        if ((dirtyFlags & 0x3L) != 0) {

            // The title and the footer are treated the same way: a tint list built from the tint
            // colour, and a text colour taken from the secondary text colour.
            ViewAdapters.setTintList(this.textTitle, ColorUtils.toStateList(androidxDatabindingViewDataBindingSafeUnboxColorTintColorInt));
            this.textTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
            // The content background gets the background colour, with 0 as the stroke argument.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.layoutContent, androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt, 0);
            // The divider is tinted with the end icon colour, not the tint colour.
            ViewAdapters.setTintList(this.viewDivider, ColorUtils.toStateList(androidxDatabindingViewDataBindingSafeUnboxColorEndIconColorInt));
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.imageStart, androidxDatabindingViewDataBindingSafeUnboxColorStartIconColorInt);
            // ShadowLayout takes the shadow colour as a plain int rather than as a tint list.
            this.shadowLayout.setShadowColor(androidxDatabindingViewDataBindingSafeUnboxColorShadowColorInt);
            ViewAdapters.setTintList(this.textFooter, ColorUtils.toStateList(androidxDatabindingViewDataBindingSafeUnboxColorTintColorInt));
            this.textFooter.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
