/*
 * Applies theme colors from a theme.ThemeManager to a payment input sheet: the edit text and its
 * input layout, a rounded inner container, a button and two labels. Only setTm feeds it, and
 * nothing is observed, so onFieldChange always returns false. Bit 0x1 marks a new theme manager
 * and 0x2 a full refresh. executeBindings repaints every themed view when either bit is set.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import com.google.android.material.textfield.CustomTextInputLayout;

public class PaymentFieldsBinding extends LeaveFeedbackDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The spacer views, scroll view and chip group carry no bound values and are found by id
        // into slots 7 to 10.
        sViewsWithIds.put(R.id.extra_space, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.type_groups, 9);
        sViewsWithIds.put(R.id.space, 10);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * innerLayout in slot 1 and rootLayout in slot 0 are held only by this class; innerLayout
     * receives the top-rounded background.
     */
    private final android.widget.LinearLayout innerLayout;

    public PaymentFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, since no LiveData is bound.
        super(bindingComponent, root, 0
            , (ua.renlalix.cb.presentation.views.CustomCompatEditText) bindings[4]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[9]
            );
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the single mask 0x3, so this one bit runs the whole pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a setTm call during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tmSecondaryBackgroundColor = 0;
        android.content.res.ColorStateList tmButtonTintList = null;
        int tmAccentColor = 0;
        int tmInactiveLineColor = 0;
        theme.ThemeManager tm = this.mTm;
        int tmTextColor = 0;
        theme.ThemeColors tmColors = null;
        int tmSecondaryTextColor = 0;
        int tmBackgroundColor = 0;
        android.content.res.ColorStateList tmButtonTextColors = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With tm or its colors null, the int colors stay 0 and both ColorStateList values
                // stay null, and all of them are still passed to the views.
                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }

                if (tmColors != null) {
                    // read tm.getColors().getSecondaryBackgroundColor()
                    tmSecondaryBackgroundColor = tmColors.getSecondaryBackgroundColor();
                    // read tm.getColors().getButtonTintList()
                    tmButtonTintList = tmColors.getButtonTintList();
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                    // read tm.getColors().getInactiveLineColor()
                    tmInactiveLineColor = tmColors.getInactiveLineColor();
                    // read tm.getColors().getTextColor()
                    tmTextColor = tmColors.getTextColor();
                    // read tm.getColors().getSecondaryTextColor()
                    tmSecondaryTextColor = tmColors.getSecondaryTextColor();
                    // read tm.getColors().getBackgroundColor()
                    tmBackgroundColor = tmColors.getBackgroundColor();
                    // read tm.getColors().getButtonTextColors()
                    tmButtonTextColors = tmColors.getButtonTextColors();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.editText.setTextColor(tmTextColor);
            this.editText.setHintTextColor(tmSecondaryTextColor);
            // The active and inactive underline colors come from the accent color and the
            // inactive-line color.
            this.editText.setActiveLineColor(tmAccentColor);
            this.editText.setInactiveLineColor(tmInactiveLineColor);
            // The hint color is wrapped as a single-color ColorStateList for the input layout.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindHintTextColors(this.inputLayout, androidx.databinding.adapters.Converters.convertColorToColorStateList(tmSecondaryTextColor));
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTopRoundedBackground(this.innerLayout, tmBackgroundColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintList(this.button, tmButtonTintList);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTextColor(this.button, tmButtonTextColors);
            this.titleText.setTextColor(tmSecondaryTextColor);
            this.subtitleText.setTextColor(tmSecondaryTextColor);
            // A stroke color of 0 is passed along with the secondary background for subtitleText.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.subtitleText, tmSecondaryBackgroundColor, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
