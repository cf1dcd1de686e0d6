/*
 * Colors a panel of three actions from a theme manager and gives the three action icons fixed
 * rounded backgrounds. The public constructor collects the layout's views into an 11-slot array,
 * passes the three action containers and the title to the superclass, keeps the rest as fields,
 * and calls invalidateAll so that a first bind is queued. setTm stores the theme and marks bit
 * 0x1. executeBindings then takes and clears the pending bits under the object lock and applies
 * only the groups those bits select, with mDirtyFlags shared between the setters and that pass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;

import ua.renlalix.cb.R;

public class CardActionsBinding extends ua.renlalix.cb.databinding.DialogDepositMenuBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8, 9 and 10 are found by view id, and the private constructor casts exactly these
        // slots to the three LinearLayout arguments, so renumbering here must be mirrored there.
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnOpen, 8);
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnRefill, 9);
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnWithDraw, 10);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView openIcon;
    @androidx.annotation.NonNull
    private final android.widget.TextView openLabel;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView refillIcon;
    @androidx.annotation.NonNull
    private final android.widget.TextView refillLabel;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView withdrawIcon;
    @androidx.annotation.NonNull
    private final android.widget.TextView withdrawLabel;

    public CardActionsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 is the array size: slot 0 is the root layout, slots 1 to 7 hold the views read in the
        // private constructor, and slots 8 to 10 come from the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange can always answer false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tag on each mapped view removes the lookup marker that mapBindings used;
        // the root is then tagged to point at this binding.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.openIcon.setTag(null);
        this.openLabel = (android.widget.TextView) bindings[3];
        this.openLabel.setTag(null);
        this.refillIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.refillIcon.setTag(null);
        this.refillLabel = (android.widget.TextView) bindings[5];
        this.refillLabel.setTag(null);
        this.withdrawIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.withdrawIcon.setTag(null);
        this.withdrawLabel = (android.widget.TextView) bindings[7];
        this.withdrawLabel.setTag(null);
        setRootTag(root);
        // Replaces the pending bits with 0x2 and asks for a rebind, so the first pass both applies
        // theme colors and paints the icon backgrounds.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, and the single 0x2 bit is enough because the theme
            // block tests 0x3: 0x2 & 0x3 = 0x2 and 0x2 & 0x2 = 0x2, so both blocks run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tm variable belongs to this layout; any other id returns false and leaves the
        // state untouched.
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@androidx.annotation.Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        // Only the flag update is locked, and the OR keeps a pending 0x2 from invalidateAll, so a
        // theme set before the first pass does not cancel the icon backgrounds.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copying and zeroing under the lock means a setTm that lands during this pass sets a
            // fresh bit and queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeManager tm = mTm;
        theme.ThemeColors tmColors = null;
        int tmColorsSecondaryColor = 0;
        int tmColorsBackgroundColor = 0;
        int tmColorsPrimaryColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null theme or null colors leaves all three colors at 0, and that 0 is passed
                // on as is; as a text color it is fully transparent.
                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.colors.backgroundColor
                    tmColorsBackgroundColor = tmColors.getBackgroundColor();
                    // read tm.colors.primaryColor
                    tmColorsPrimaryColor = tmColors.getPrimaryColor();
                    // read tm.colors.secondaryColor
                    tmColorsSecondaryColor = tmColors.getSecondaryColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(tmColorsSecondaryColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTopRoundedBackground(this.rootLayout, tmColorsBackgroundColor);
            this.openLabel.setTextColor(tmColorsPrimaryColor);
            this.refillLabel.setTextColor(tmColorsPrimaryColor);
            this.withdrawLabel.setTextColor(tmColorsPrimaryColor);
        }
        // These resource colors depend on no variable, so they are redone only on a full
        // invalidate, not on each theme change.
        if ((dirtyFlags & 0x2L) != 0) {

            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.openIcon, getColorFromResource(this.openIcon, R.color.purpleishBlue),
                0);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.refillIcon, getColorFromResource(this.refillIcon, R.color.lighterPurple),
                0);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.withdrawIcon, getColorFromResource(this.withdrawIcon, R.color.lighterPurpleTwo),
                0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
