/*
 * Binds a theme to a card row made of a constraint layout, a text label and an icon. setTm stores
 * the theme and marks it dirty; executeBindings later reads the theme's colours and paints the
 * card background and the label's text and link colours. A long of dirty bits, guarded by
 * synchronized(this), connects the setters to the binding pass: bit 0x1 means the theme changed,
 * and bit 0x2 means everything must be rebound. The icon is located by id only and is never
 * recoloured.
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

public class IconLayoutBindingImpl extends IconTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon carries no binding expression, so mapBindings finds it by view id and stores it
        // in slot 2; the other slots are filled from the layout's binding tags.
        sViewsWithIds.put(ViewIds.icon, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IconLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root constraint layout, 1 the label and 2 the icon, which matches
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that were used to locate the views frees each view's tag for other
        // code.
        this.rootLayout.setTag(null);
        this.textLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Before this call the dirty field holds all ones; invalidateAll narrows it to 0x2 and
        // schedules a pass, so the colours are applied once even if no theme is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; 0x2 alone still passes the
                // 0x3 mask in executeBindings, so nothing is skipped.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setTm or invalidateAll, counts as pending until executeBindings
            // clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tm variable is known here, so any other id returns false; a value that is not a
        // ThemeManager fails the cast with ClassCastException.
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
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // bits, so a set made during a binding pass is not lost.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step; a setTm that arrives after this point
            // sets a fresh bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorCardColorInt = 0;
        ThemeColors colors = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.colors
                    colors = tm.getColors();
                }
            // With a null theme or null colours, all three colours stay 0 (fully transparent in
            // Android's ARGB ints), and the views are still repainted with that value.
            if (colors != null) {
                // read colors.accentColor
                androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt = colors.getAccentColor();
                // read colors.textColor
                androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt = colors.getTextColor();
                // read colors.cardColor
                androidxDatabindingViewDataBindingSafeUnboxColorCardColorInt = colors.getCardColor();
            }
        }
        // Example: right after construction the bits are 0x2, and 0x2 & 0x3 = 0x2, so the
        // background gets the card colour with 0 as its stroke argument, and the label gets the
        // text and accent colours.
        if ((dirtyFlags & 0x3L) != 0) {

            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxColorCardColorInt, 0);
            this.textLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textLabel.setLinkTextColor(androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
