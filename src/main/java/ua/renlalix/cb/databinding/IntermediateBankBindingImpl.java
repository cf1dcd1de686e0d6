/*
 * Applies theme colors to fifteen TextViews and their ConstraintLayout root; no text content is
 * bound here, only colors. setTm stores the ThemeManager, sets bit 0x1 and requests a rebind.
 * executeBindings then reads the accent, primary and secondary text colors from tm.colors. Each
 * TextView gets either the primary or the secondary color, and the root gets the accent color as a
 * drawable. Two Group views are located by id and passed to the superclass but receive no colors.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import ua.renlalix.cb.R;

public class IntermediateBankBindingImpl extends IntermediateBankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two Groups are found by id into slots 16 and 17. Slot 0 holds the root, and slots 1
        // to 15 hold the TextViews found by layout tag, giving an 18-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.intermediate_bank_group, 16);
        sViewsWithIds.put(R.id.intermediate_bank_account_group, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IntermediateBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must cover the highest slot index used, 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IntermediateBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. The casts follow the superclass
        // constructor's parameter order, not slot order. Swapping two TextView arguments would
        // bind a view to the wrong field without any compile error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared only on views found by tag. The two Groups, found by id, are skipped.
        this.intermediateBankAccount.setTag(null);
        this.intermediateBankAccountText.setTag(null);
        this.intermediateBankCity.setTag(null);
        this.intermediateBankCityText.setTag(null);
        this.intermediateBankCountry.setTag(null);
        this.intermediateBankCountryText.setTag(null);
        this.intermediateBankName.setTag(null);
        this.intermediateBankNameText.setTag(null);
        this.intermediateBankText.setTag(null);
        this.intermediateBankSwift.setTag(null);
        this.intermediateMfoCode.setTag(null);
        this.intermediateMfo1.setTag(null);
        this.intermediateMfo.setTag(null);
        this.intermediateMfoText.setTag(null);
        this.intermediateBankSwiftText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs the first pass so colors are applied even if tm is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending tm bit, but 0x2 alone passes the 0x3 mask, so
                // every view is repainted.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // tm is the only variable this binding accepts. Any other id is reported back as
        // unhandled.
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about tm first, and then a pass is scheduled.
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
            // Reading and zeroing together under the lock means a setTm call during this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tmColorsAccentColor = 0;
        int tmColorsPrimaryTextColor = 0;
        boolean tmJavaLangObjectNull = false;
        int tmColorsSecondaryTextColor = 0;
        theme.ThemeManager tm = mTm;
        boolean tmColorsJavaLangObjectNull = false;
        theme.ThemeColors tmColors = null;

        // 0x3 is tm (0x1) plus invalidateAll (0x2). If tm or tm.colors is null, all three colors
        // stay 0, which is transparent. For example, tm == null leaves all fifteen texts and the
        // root background transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                // read tm != null
                tmJavaLangObjectNull = (tm) != (null);
                if (tmJavaLangObjectNull) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                // read tm.colors != null
                tmColorsJavaLangObjectNull = (tmColors) != (null);
            if (tmColorsJavaLangObjectNull) {
                // read tm.colors.getAccentColor()
                tmColorsAccentColor = tmColors.getAccentColor();
                // read tm.colors.getPrimaryTextColor()
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                // read tm.colors.getSecondaryTextColor()
                tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both colors are written to every view on each pass, even when only tm changed,
            // because there is one mask for all of them.
            this.intermediateBankAccount.setTextColor(tmColorsPrimaryTextColor);
            this.intermediateBankAccountText.setTextColor(tmColorsSecondaryTextColor);
            this.intermediateBankCity.setTextColor(tmColorsPrimaryTextColor);
            this.intermediateBankCityText.setTextColor(tmColorsSecondaryTextColor);
            this.intermediateBankCountry.setTextColor(tmColorsPrimaryTextColor);
            this.intermediateBankCountryText.setTextColor(tmColorsSecondaryTextColor);
            this.intermediateBankName.setTextColor(tmColorsPrimaryTextColor);
            this.intermediateBankNameText.setTextColor(tmColorsSecondaryTextColor);
            this.intermediateBankText.setTextColor(tmColorsSecondaryTextColor);
            this.intermediateBankSwift.setTextColor(tmColorsPrimaryTextColor);
            this.intermediateMfoCode.setTextColor(tmColorsPrimaryTextColor);
            this.intermediateMfo1.setTextColor(tmColorsSecondaryTextColor);
            this.intermediateMfo.setTextColor(tmColorsPrimaryTextColor);
            this.intermediateMfoText.setTextColor(tmColorsSecondaryTextColor);
            this.intermediateBankSwiftText.setTextColor(tmColorsSecondaryTextColor);
            // The root uses the accent color, not a background color, converted to a color
            // drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tmColorsAccentColor));
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
