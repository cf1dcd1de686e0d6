/*
 * Binds a row of payment buttons to a NewPaymentButtonsViewModel and a theme.ThemeManager. The
 * left-action text is observed as LiveData in slot 0, and the accent color tints three buttons.
 * Two click listeners pass taps through _internalCallbackOnClick to the view model. Dirty bits are
 * 0x1 for the text, 0x2 for the view model, 0x4 for the theme manager and 0x8 for a full refresh,
 * and executeBindings takes and clears them under the object lock.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.rates.ClickListener;
import app.res.BindingIds;
import ua.renlalix.cb.R;

public class NewPaymentButtonsBinding2 extends PaymentButtonsBinding implements ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Groups and buttons with no bound values are found by id and placed in slots 5 to 10 of
        // the eleven-slot array.
        sViewsWithIds.put(R.id.payment_buttons_group, 5);
        sViewsWithIds.put(R.id.template_create_buttons_group, 6);
        sViewsWithIds.put(R.id.template_edit_buttons_group, 7);
        sViewsWithIds.put(R.id.createTemplateAndPaymentButton, 8);
        sViewsWithIds.put(R.id.editTemplateAndCreatePaymentButton, 9);
        sViewsWithIds.put(R.id.notEditTemplateAndCreatePaymentButton, 10);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener leftActionClickListener;
    private final android.view.View.OnClickListener saveClickListener;

    public NewPaymentButtonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewPaymentButtonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the leftActionText LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            );
        this.buttonSecond.setTag(null);
        this.buttonFourth.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonSixth.setTag(null);
        this.buttonSeventh.setTag(null);
        setRootTag(root);
        // listeners
        this.leftActionClickListener = new ClickListener(this, 1);
        // Each listener is built with this binding as its callback and a source id: 1 for the left
        // action and 2 for save, matching the cases in _internalCallbackOnClick.
        this.saveClickListener = new ClickListener(this, 2);
        // This comes after the listeners are created because the full-refresh pass is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below, so a full refresh sets the text, the tints and the
                // listeners again.
                mDirtyFlags = 0x8L;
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in mask 0xb, so the left-action text is read again from the new model. The
            // listeners need no change because they read mViewModel at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // 0x4 falls only in mask 0xc, the accent tint.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeftActionText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftActionText(androidx.lifecycle.LiveData<java.lang.String> LeftActionText, int fieldId) {
        // Only fieldId 0 marks the text dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leftActionTextValue = null;
        ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLeftActionText = null;
        theme.ThemeManager tm = this.mTm;
        theme.ThemeColors tmColors = null;
        int tmAccentColor = 0;

        // 0xb is the full-refresh bit, the view-model bit and the text bit.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.leftActionText
                    viewModelLeftActionText = viewModel.getLeftActionText();
                }
                // Slot 0 is registered again to follow the current view model's LiveData, so
                // onChangeLeftActionText fires for that LiveData.
                updateLiveDataRegistration(0, viewModelLeftActionText);


                if (viewModelLeftActionText != null) {
                    // read viewModel.leftActionText.getValue()
                    leftActionTextValue = viewModelLeftActionText.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null tm or null colors leave tmAccentColor at 0, which is still passed to the
                // three tint calls.
                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }
                if (tmColors != null) {
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintColor(this.buttonSecond, tmAccentColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintColor(this.buttonFourth, tmAccentColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintColor(this.buttonSeventh, tmAccentColor);
        }
        // Listeners are attached only on a full refresh; a later view-model or theme change does
        // not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonSixth.setOnClickListener(this.saveClickListener);
            // buttonSeventh is both the left-action button and the button whose text comes from
            // leftActionText.
            this.buttonSeventh.setOnClickListener(this.leftActionClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSeventh, leftActionTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Receives taps from both listeners. The view model is read at tap time, and a tap while no
     * view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel viewModel = this.mViewModel;



        // sourceId 1 calls onLeftAction and 2 calls onClickSave; any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLeftAction();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickSave();
                }
                break;
            }
        }
    }
}
