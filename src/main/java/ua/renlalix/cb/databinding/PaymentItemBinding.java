/*
 * Concrete binding for one payment row in a list with multi-selection. It maps twelve view slots
 * and reads three inputs: a PaymentPayerViewModel for the row's texts, colours and icon, a
 * PaymentsViewModel for the selection mode and selected-payments list, and a theme manager for
 * colours. Setters and observed-field changes set dirty bits and request a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the view groups whose inputs changed.
 * Toggling the checkbox calls PaymentsViewModel.selectPayment with the row's payment.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapters;
import app.binding.rates.CheckedChangeListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.CustomCheckBox;
import ua.renlalix.cb.ui.payment.PaymentPayerViewModel;
import ua.renlalix.cb.ui.payments.PaymentsViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentItemBinding extends PaymentPayerBinding implements CheckedChangeListener.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have ids but no binding expressions. mapBindings puts the guideline at slot
        // 9 and the two barriers at slots 10 and 11, and the private constructor hands them to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_60, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.barrier_end, 11);
    }
    // views
    private final View selectionIndicator;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback;

    public PaymentItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Twelve slots: 0 is the root constraint layout, 1 the selection indicator, 2 the icon, 3
        // the checkbox, 4 to 8 the five text views, and 9 to 11 the guideline and barriers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PaymentItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 is the count of observed local fields. Slot 0 holds the selected-payments list and
        // slot 1 the selection-mode LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (Barrier) bindings[10]
                , (Barrier) bindings[11]
                , (CustomCheckBox) bindings[3]
                , (TextView) bindings[4]
                , (Guideline) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[8]
                , (AppCompatImageView) bindings[2]
        );
        this.saveCheckBox.setTag(null);
        this.nameText.setTag(null);
        this.contentLayout.setTag(null);
        this.selectionIndicator = (View) bindings[1];
        this.selectionIndicator.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.iconView.setTag(null);
        // After the root is linked to this binding, a CheckedChangeListener is built with this
        // binding as its callback target and id 1. It is attached to the checkbox only in a
        // full-rebind pass.
        setRootTag(root);
        // listeners
        mCallback = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 marks a full rebind. It is the only bit that attaches the checkbox listener,
            // and every other mask tested in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is due, including the observed-field bits set by
        // onFieldChange.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException.
        if (28 == variableId) {
            setPaymentsViewModel((PaymentsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else if (27 == variableId) {
            setPayerViewModel((PaymentPayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit map: 0x1 selected-payments list, 0x2 selection-mode LiveData, 0x4 payments view model,
     * 0x8 theme, 0x10 payer view model, 0x20 full rebind.
     */
    @Override
    public void setPaymentsViewModel(final PaymentsViewModel PaymentsViewModel) {
        this.mPaymentsViewModel = PaymentsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTm(final ThemeManager Tm) {
        this.mTheme = Tm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setPayerViewModel(final PaymentPayerViewModel PayerViewModel) {
        this.mPayerViewModel = PayerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered with updateRegistration and 1 is the LiveData
        // registered with updateLiveDataRegistration in executeBindings. Returning true tells
        // ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedPayments((androidx.databinding.ObservableList<Payment>) object, fieldId);
            case 1 :
                return onChangeSelectedMode((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedPayments(androidx.databinding.ObservableList<Payment> SelectedPayments, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedMode(LiveData<Boolean> SelectedMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: the selection-mode LiveData changes, so onChangeSelectedMode sets 0x2. 0x2
        // enters the 0x37 block, skips the 0x35 list read and enters the 0x26 branch to reread the
        // mode and visibilities. Only the 0x26 view group then runs, leaving texts, colours and
        // checked state as they were.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedModeVisibility2SelectionIndicatorAndroidViewViewVISIBLEViewModelSelectedModeVisibility2ViewINVISIBLEViewModelSelectedModeVisibility2View8 = 0;
        androidx.databinding.ObservableList<Payment> paymentsViewModelSelectedPayments = null;
        PaymentsViewModel paymentsViewModel = this.mPaymentsViewModel;
        ThemeManager tm = this.mTheme;
        PaymentPayerViewModel payerViewModel = this.mPayerViewModel;
        int viewModelSelectedModeVisibilityViewGithubPaymentsVisibility = 0;
        int paymentsViewModelSelectedPaymentsContainsPayerViewModelGetPayment = 0;
        int tmColorsBackground = 0;
        String payerViewModelSum = null;
        String payerViewModelSenderStatus = null;
        int payerViewModelSumColor = 0;
        String payerViewModelDestination = null;
        LiveData<Boolean> paymentsViewModelSelectedMode = null;
        boolean paymentsViewModelSelectedPaymentsContainsPayerViewModelGetPayment1 = false;
        int tmColorsSecondaryTextColor = 0;
        int tmColorsTextColor = 0;
        int payerViewModelSenderStatusColor = 0;
        Payment payerViewModelPayment2 = null;
        int payerViewModelTypeIcon = 0;
        String payerViewModelName = null;
        ThemeColors tmColors = null;
        String payerViewModelDateAndNumber = null;
        int tmColorsTint = 0;

        if ((dirtyFlags & 0x37L) != 0) {


            // A new payments or payer view model, a list change or a full rebind refetches the
            // list and moves the observer to it, so a replaced list is watched and the old one no
            // longer is.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (paymentsViewModel != null) {
                        // read paymentsViewModel.selectedPayments
                        paymentsViewModelSelectedPayments = paymentsViewModel.getSelectedPayments();
                    }
                updateRegistration(0, paymentsViewModelSelectedPayments);
            }
            // With selection mode on, the checkbox becomes VISIBLE and the type icon INVISIBLE, so
            // the icon keeps its space. With the mode off or unknown, the checkbox is GONE and the
            // icon VISIBLE.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (paymentsViewModel != null) {
                        // read paymentsViewModel.selectedMode
                        paymentsViewModelSelectedMode = paymentsViewModel.isSelectedMode();
                    }
                // Re-registers on the current LiveData, so its value changes come back through
                // onChangeSelectedMode when the binding has a lifecycle owner. A null LiveData or
                // a null value unboxes to false.
                updateLiveDataRegistration(1, paymentsViewModelSelectedMode);


                // read ViewDataBinding.safeUnbox(paymentsViewModel.selectedMode.getValue())
                boolean viewModelSelectedModeVisibilityAndroidX_databindingViewDataBindingSafeUnbox_1 = ViewDataBinding.safeUnbox(paymentsViewModelSelectedMode != null ? paymentsViewModelSelectedMode.getValue() : null);
                if((dirtyFlags & 0x26L) != 0) {
                    if(viewModelSelectedModeVisibilityAndroidX_databindingViewDataBindingSafeUnbox_1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(paymentsViewModel.selectedMode) ? View.VISIBLE : View.GONE
                    viewModelSelectedModeVisibility2SelectionIndicatorAndroidViewViewVISIBLEViewModelSelectedModeVisibility2ViewINVISIBLEViewModelSelectedModeVisibility2View8 = ((viewModelSelectedModeVisibilityAndroidX_databindingViewDataBindingSafeUnbox_1) ? (View.VISIBLE) : (View.GONE));

                    // read safeUnbox(paymentsViewModel.selectedMode) ? View.INVISIBLE : View.VISIBLE
                    viewModelSelectedModeVisibilityViewGithubPaymentsVisibility = ((viewModelSelectedModeVisibilityAndroidX_databindingViewDataBindingSafeUnbox_1) ? (View.INVISIBLE) : (View.VISIBLE));
            }

        }
        if ((dirtyFlags & 0x28L) != 0) {


                // A null theme or colours object leaves the four colours at 0, and those zeros are
                // still applied in the 0x28 group.
                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.colors.tint
                    tmColorsTint = tmColors.tint();
                    // read tm.colors.background
                    tmColorsBackground = tmColors.background();
                    // read tm.colors.textColor
                    tmColorsTextColor = tmColors.textColor();
                    // read tm.colors.secondaryTextColor
                    tmColorsSecondaryTextColor = tmColors.secondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Payer texts, colours and icon are reread only when the payer model changes or on a
            // full rebind, not when only the list or payments model changes.
            if ((dirtyFlags & 0x30L) != 0) {

                if (payerViewModel != null) {
                    // read payerViewModel.getDateAndNumber()
                    payerViewModelDateAndNumber = payerViewModel.getDateAndNumber();
                    // read payerViewModel.getSum()
                    payerViewModelSum = payerViewModel.getSum();
                    // read payerViewModel.getSumColor()
                    payerViewModelSumColor = payerViewModel.getSumColor();
                    // read payerViewModel.getSenderStatus()
                    payerViewModelSenderStatus = payerViewModel.getSenderStatus();
                    // read payerViewModel.getDestination()
                    payerViewModelDestination = payerViewModel.getDestination();
                    // read payerViewModel.getSenderStatusColor()
                    payerViewModelSenderStatusColor = payerViewModel.getSenderStatusColor();
                    // read payerViewModel.getTypeIcon()
                    payerViewModelTypeIcon = payerViewModel.getTypeIcon();
                    // read payerViewModel.getName()
                    payerViewModelName = payerViewModel.getName();
                }
            }

                // The payment is read under the wider 0x35 mask because the selection check
                // depends on it as well as on the list.
                if (payerViewModel != null) {
                    // read payerViewModel.getPayment()
                    payerViewModelPayment2 = payerViewModel.getPayment();
                }


                // With no list the row counts as unselected, shown as an unchecked box with the
                // indicator GONE. A null payer model makes this check the list for a null payment.
                if (paymentsViewModelSelectedPayments != null) {
                    // read paymentsViewModel.selectedPayments.contains(payerViewModel.getPayment())
                    paymentsViewModelSelectedPaymentsContainsPayerViewModelGetPayment1 = paymentsViewModelSelectedPayments.contains(payerViewModelPayment2);
                }

                    if((dirtyFlags & 0x35L) != 0) {
                        if(paymentsViewModelSelectedPaymentsContainsPayerViewModelGetPayment1) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read paymentsViewModel.selectedPayments.contains(payerViewModel.getPayment()) ? View.VISIBLE : View.GONE
                    paymentsViewModelSelectedPaymentsContainsPayerViewModelGetPayment = ((paymentsViewModelSelectedPaymentsContainsPayerViewModelGetPayment1) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {

            this.saveCheckBox.setVisibility(viewModelSelectedModeVisibility2SelectionIndicatorAndroidViewViewVISIBLEViewModelSelectedModeVisibility2ViewINVISIBLEViewModelSelectedModeVisibility2View8);
            this.iconView.setVisibility(viewModelSelectedModeVisibilityViewGithubPaymentsVisibility);

        }
        // Checked state and indicator follow list membership. On a full rebind this runs before
        // the listener is attached below, so the first state is set before this binding's listener
        // is on the checkbox.
        if ((dirtyFlags & 0x35L) != 0) {

            CustomCheckBox.setChecked(this.saveCheckBox, paymentsViewModelSelectedPaymentsContainsPayerViewModelGetPayment1);
            this.selectionIndicator.setVisibility(paymentsViewModelSelectedPaymentsContainsPayerViewModelGetPayment);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only in full-rebind passes; passes without 0x20 leave the listener as it
            // is.
            CustomCheckBox.bindCheckedChangeListener(this.saveCheckBox, mCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null payer model the texts fall back to null and the colours and icon id to
            // 0, and these are still pushed to the views.
            TextBindingAdapters.setText(this.nameText, payerViewModelName);
            TextBindingAdapters.setText(this.phoneText, payerViewModelDateAndNumber);
            TextBindingAdapters.setText(this.emailText, payerViewModelDestination);
            TextBindingAdapters.setText(this.titleText, payerViewModelSum);
            // Sum and sender-status colours come from the payer model, and the theme's 0x28 group
            // never overrides them. In that group the name and phone take the theme text colour
            // and the email takes the secondary colour.
            this.titleText.setTextColor(payerViewModelSumColor);
            TextBindingAdapters.setText(this.valueText, payerViewModelSenderStatus);
            this.valueText.setTextColor(payerViewModelSenderStatusColor);
            adapters.ViewBindingAdapters.setImageResourceId(this.iconView, payerViewModelTypeIcon);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.nameText.setTextColor(tmColorsTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.selectionIndicator, tmColorsBackground, 0);
            this.phoneText.setTextColor(tmColorsTextColor);
            this.emailText.setTextColor(tmColorsSecondaryTextColor);
            ViewBindingAdapters.bindImageViewTint(this.iconView, tmColorsTint);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int id, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // paymentsViewModel
        PaymentsViewModel paymentsViewModel = this.mPaymentsViewModel;
        // payerViewModel
        PaymentPayerViewModel payerViewModel = this.mPayerViewModel;
        // paymentsViewModel != null
        boolean paymentsViewModelJavaLangObjectNull = false;
        // payerViewModel != null
        boolean payerViewModelJavaLangObjectNull = false;



        // The check change reaches the model only when both view models are set; otherwise the
        // checkbox changes on screen but selectPayment is not called. The listener id is not
        // consulted, as this binding creates one listener.
        paymentsViewModelJavaLangObjectNull = (paymentsViewModel) != (null);
        payerViewModelJavaLangObjectNull = (payerViewModel) != (null);
        if (paymentsViewModelJavaLangObjectNull) {



            if (payerViewModelJavaLangObjectNull) {

                // The payment is fetched from the payer model at click time rather than taken from
                // the last bind.
                paymentsViewModel.selectPayment(payerViewModel.getPayment(), callbackArg_1);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
