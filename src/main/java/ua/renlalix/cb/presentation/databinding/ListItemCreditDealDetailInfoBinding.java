/*
 * Applies a theme's colors to nineteen text views inside a shadow layout and a rounded, stroked
 * content layout, with constraint Groups and Barriers alongside. Construction maps 34 slots and
 * hands 31 views to the base class. It keeps the root, shadow and content layouts itself, clears
 * tags on the colored views and marks everything dirty. setTm records the ThemeManager in mTm and
 * sets a dirty bit. executeBindings snapshots and clears mDirtyFlags under the object lock and,
 * when either flag is set, reads five colors and applies them in one pass.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import ua.renlalix.cb.presentation.views.ShadowLayout;

@SuppressWarnings("unchecked")
public class ListItemCreditDealDetailInfoBinding extends CreditDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Twelve id-only views fill slots 22 to 33: nine Groups (22 to 30) and three Barriers (31
        // to 33). They are passed to the base class untouched and receive no colors.
        sViewsWithIds.put(ViewIds.date_group, 22);
        sViewsWithIds.put(ViewIds.rate_group, 23);
        sViewsWithIds.put(ViewIds.limit_group, 24);
        sViewsWithIds.put(ViewIds.limit_second_group, 25);
        sViewsWithIds.put(ViewIds.available_group, 26);
        sViewsWithIds.put(ViewIds.commission_group, 27);
        sViewsWithIds.put(ViewIds.contract_number_group, 28);
        sViewsWithIds.put(ViewIds.account_number_group, 29);
        sViewsWithIds.put(ViewIds.credit_currency_group, 30);
        sViewsWithIds.put(ViewIds.barrier1, 31);
        sViewsWithIds.put(ViewIds.barrier, 32);
        sViewsWithIds.put(ViewIds.barrier2, 33);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ShadowLayout shadowLayout;
    @NonNull
    private final ConstraintLayout contentLayout;

    /**
     * 34 is the array size. Slot 0 is the root, 1 the shadow layout, 2 the content layout, 3 to 21
     * the nineteen text views, and 22 to 33 the id-only views.
     */
    public ListItemCreditDealDetailInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ListItemCreditDealDetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. A view of the
        // wrong type in any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the nineteen text views and on the three layouts kept here.
        // The Groups and Barriers are left untouched.
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.captionText.setTag(null);
        this.noteText.setTag(null);
        this.amountText.setTag(null);
        this.rateText.setTag(null);
        this.feeText.setTag(null);
        this.feeLabelText.setTag(null);
        this.dateText.setTag(null);
        this.dateLabelText.setTag(null);
        this.termText.setTag(null);
        this.termLabelText.setTag(null);
        this.sumText.setTag(null);
        this.sumLabelText.setTag(null);
        this.rateLabelText.setTag(null);
        // The root, shadow and content layouts are cast here because the base class does not take
        // them. Of the three, the root gets no color, the shadow layout gets shadowColor, and the
        // content layout gets the background and stroke.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowLayout = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.statusText.setTag(null);
        this.extraText.setTag(null);
        this.footerText.setTag(null);
        // Registers the binding on the root, then sets the invalidate-all bit so the first pass
        // runs even when no theme is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2 and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains, so a caller can tell whether
     * executePendingBindings would apply colors.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only BindingIds.item, casting its value to ThemeManager; any other id returns false
     * without side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes mTm, sets bit 0x1 inside the lock, notifies listeners of item and requests a rebind.
     * A null theme is accepted and yields all-zero colors.
     */
    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (0 local fields), so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a setTm during this pass leaves its own bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        theme.ThemeManager item = this.mTm;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.colors()
        theme.ThemeColors itemColors = null;
        // item.colors() != null
        boolean itemColorsJavaLangObjectNull = false;
        // item.colors().shadowColor()
        int itemColorsShadowColor = 0;
        // item.colors().accentColor()
        int itemColorsAccentColor = 0;
        // item.colors().primaryTextColor()
        int itemColorsPrimaryTextColor = 0;
        // item.colors().strokeColor()
        int itemColorsStrokeColor = 0;
        // item.colors().backgroundColor()
        int itemColorsBackgroundColor = 0;

        // Example: a setTm after construction gives 0x2 | 0x1 = 0x3, and 0x3 & 0x3 = 0x3, so all
        // five colors are read from item.colors(). With a null item the null checks skip the reads
        // and each color stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemColors = item.colors();

                    // item.colors() != null
                    itemColorsJavaLangObjectNull = (itemColors) != (null);
                if (itemColorsJavaLangObjectNull) {




                    itemColorsBackgroundColor = itemColors.backgroundColor();
                    itemColorsStrokeColor = itemColors.strokeColor();
                    itemColorsPrimaryTextColor = itemColors.primaryTextColor();
                    itemColorsShadowColor = itemColors.shadowColor();
                    itemColorsAccentColor = itemColors.accentColor();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Sixteen text views here and three more after the layouts each take either the
            // primary text color or the accent color. No text view in this file uses the secondary
            // text color or the stroke color.
            this.titleText.setTextColor(itemColorsPrimaryTextColor);
            this.valueText.setTextColor(itemColorsAccentColor);
            this.labelText.setTextColor(itemColorsPrimaryTextColor);
            this.captionText.setTextColor(itemColorsAccentColor);
            this.noteText.setTextColor(itemColorsPrimaryTextColor);
            this.amountText.setTextColor(itemColorsAccentColor);
            this.rateText.setTextColor(itemColorsPrimaryTextColor);
            this.feeText.setTextColor(itemColorsAccentColor);
            this.feeLabelText.setTextColor(itemColorsPrimaryTextColor);
            this.dateText.setTextColor(itemColorsAccentColor);
            this.dateLabelText.setTextColor(itemColorsPrimaryTextColor);
            this.termText.setTextColor(itemColorsAccentColor);
            this.termLabelText.setTextColor(itemColorsPrimaryTextColor);
            this.sumText.setTextColor(itemColorsPrimaryTextColor);
            this.sumLabelText.setTextColor(itemColorsAccentColor);
            this.rateLabelText.setTextColor(itemColorsAccentColor);

            // The shadow color goes to the outer ShadowLayout, while the background and stroke go
            // to the inner content layout, not to the root.
            this.shadowLayout.setShadowColor(itemColorsShadowColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.contentLayout, itemColorsBackgroundColor, itemColorsStrokeColor);
            this.statusText.setTextColor(itemColorsPrimaryTextColor);
            this.extraText.setTextColor(itemColorsAccentColor);
            this.footerText.setTextColor(itemColorsPrimaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
