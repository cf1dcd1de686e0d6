/*
 * Applies a theme's colors to a rounded, stroked ConstraintLayout card and nine of its text views.
 * Construction maps 13 view slots, passes them to the base class, clears the colored views' tags
 * and marks everything dirty. setTm records the ThemeManager in mTm with dirty bit 0x1.
 * executeBindings then reads the colors once per pass and sets secondary, primary or accent text
 * colors, plus the card's background and stroke. mDirtyFlags, guarded by the object lock, links
 * the setters to the binding pass.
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
import ua.renlalix.cb.R;

@SuppressWarnings("unchecked")
public class LayoutFeaContractDetailsBasicBinding extends CreditDealDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three views found by id only fill slots 10 to 12: the guideline and two text views.
        // Their ids come from two resource classes, ViewIds and R.id.
        sViewsWithIds.put(ViewIds.guideline_half, 10);
        sViewsWithIds.put(R.id.numberText, 11);
        sViewsWithIds.put(R.id.impexText, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Slot 0 is the root ConstraintLayout and slots 1 to 9 are the text views with color bindings.
     * 13 is the array size and must exceed the highest slot, 12.
     */
    public LayoutFeaContractDetailsBasicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutFeaContractDetailsBasicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Guideline in slot 10 and the text views in slots 11 and 12 are passed to the base
        // class but keep their tags and receive no colors.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.amountText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2 (invalidate all) and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * Accepts only BindingIds.item and casts its value to ThemeManager; any other id returns
     * false.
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
     * Writes mTm, the field that executeBindings snapshots, then sets bit 0x1 under the lock,
     * notifies item observers and schedules the rebind.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, so bits set during this pass survive for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        theme.ThemeManager item = this.mTm;
        // item.colors()
        theme.ThemeColors itemColors = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.colors() != null
        boolean itemColorsJavaLangObjectNull = false;
        // item.colors().accentColor()
        int itemColorsAccentColor = 0;
        // item.colors().primaryTextColor()
        int itemColorsPrimaryTextColor = 0;
        // item.colors().strokeColor()
        int itemColorsStrokeColor = 0;
        // item.colors().secondaryTextColor()
        int itemColorsSecondaryTextColor = 0;
        // item.colors().backgroundColor()
        int itemColorsBackgroundColor = 0;

        // Both flags fall under mask 0x3. With a null theme or null colors all five colors stay 0
        // (transparent): the text becomes invisible and the card adapter receives 0 for fill and
        // stroke until a theme arrives.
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
                    itemColorsSecondaryTextColor = itemColors.secondaryTextColor();
                    itemColorsAccentColor = itemColors.accentColor();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title takes the secondary text color. Date, value, amount and footer take the
            // accent color, and subtitle, status, label and note take the primary text color.
            this.titleText.setTextColor(itemColorsSecondaryTextColor);
            this.subtitleText.setTextColor(itemColorsPrimaryTextColor);
            this.dateText.setTextColor(itemColorsAccentColor);
            this.statusText.setTextColor(itemColorsPrimaryTextColor);
            this.valueText.setTextColor(itemColorsAccentColor);
            this.labelText.setTextColor(itemColorsPrimaryTextColor);
            this.amountText.setTextColor(itemColorsAccentColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rootLayout, itemColorsBackgroundColor, itemColorsStrokeColor);
            this.noteText.setTextColor(itemColorsPrimaryTextColor);
            this.footerText.setTextColor(itemColorsAccentColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
