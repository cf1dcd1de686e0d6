/*
 * Binds a form layout to three variables, a NewFeaRequestViewModel, a
 * NewFeaRequestAccountsViewModel and a ThemeManager, and keeps the views in step with them. Each
 * setter and each observable change callback ORs a bit into the shared mDirtyFlags long under the
 * object lock, then asks for a rebind. executeBindings takes and clears those bits, reads only the
 * model parts whose bits are set, and pushes the values into the views. The destination, exchange
 * rate and source amount fields also write back: their text watchers copy edits into
 * ObservableStrings of the details, and those writes return as dirty bits on the next pass.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import adapters.ObservableString;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.buttons.AppButton;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.ui.fea_new_request.NewFeaRequestViewModel;
import ua.renlalix.cb.ui.fea_new_request.accounts.NewFeaRequestAccountsViewModel;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData;

/**
 * Fills the view fields and the mVm, mAccountsVm and mTm variables that are used here but not
 * declared here. Views that have neither a binding field of their own nor an id lookup are kept in
 * the mboundView fields below.
 */
public class FragmentNewFeaRequestBindingImpl extends FragmentNewFeaRequestBinding {

    /**
     * Null because the layout maps no included layouts, so mapBindings has nothing to resolve
     * through it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by a binding tag, each mapped to a fixed slot of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Write-back listener for the destination field. It is attached to the EditText only in the
     * full-invalidation block of executeBindings.
     */
    private InverseBindingListener destinationandroidTextAttrChanged;
    /**
     * Write-back listener for the exchange rate field. It stores the text exactly as typed.
     */
    private InverseBindingListener exchangeRateandroidTextAttrChanged;
    /**
     * Write-back listener for the source amount field. It stores the text after plainSum strips
     * the currency and spaces.
     */
    private InverseBindingListener sourceAmountandroidTextAttrChanged;
    /**
     * One bit per reason to rebind. 0x1 means the source sum changed, 0x2 the destination, 0x4 the
     * exchange rate sum, 0x8 the source account map and 0x10 the destination account map. 0x20,
     * 0x40 and 0x80 mean the three variables were set, and 0x100 means everything.
     */
    private long             mDirtyFlags;
    /**
     * The mboundView fields hold layout views reached only by their slot number. Each of them
     * receives only theme colours or backgrounds, in the 0x180 block of executeBindings.
     */
    private final ConstraintLayout mboundView0;
    private final TextView mboundView10;
    private final LinearLayout mboundView13;
    private final TextView mboundView14;
    private final ConstraintLayout mboundView17;
    private final LinearLayout mboundView24;
    private final TextView mboundView25;
    private final LinearLayout mboundView28;
    private final TextView mboundView29;
    private final TextView mboundView3;
    private final LinearLayout mboundView40;
    private final TextView mboundView41;
    private final View mboundView42;
    private final View mboundView46;
    private final TextView mboundView52;
    private final TextView mboundView53;
    private final LinearLayout mboundView9;

    static {
        sIncludes = null;
        // Slots 58 to 72 follow the tagged views 0 to 57, so the array of 73 passed to mapBindings
        // has exactly one slot per view.
        sViewsWithIds = new SparseIntArray();
        // Slot 58 must match the position the superclass constructor call casts as the ScrollView;
        // changing a slot here means changing that cast too.
        sViewsWithIds.put(R.id.container, 58);
        sViewsWithIds.put(R.id.exchangeRateInputLayout, 59);
        sViewsWithIds.put(R.id.commissionLayout, 60);
        sViewsWithIds.put(R.id.commissionProgressBar, 61);
        sViewsWithIds.put(R.id.commission2ProgressBar, 62);
        sViewsWithIds.put(R.id.contract_layout, 63);
        sViewsWithIds.put(R.id.contract_select_layout, 64);
        sViewsWithIds.put(R.id.space, 65);
        sViewsWithIds.put(R.id.save_button, 66);
        sViewsWithIds.put(R.id.initProgressView, 67);
        sViewsWithIds.put(R.id.errorLayout, 68);
        sViewsWithIds.put(R.id.accessDeniedLayout, 69);
        sViewsWithIds.put(R.id.session_closed_layout, 70);
        sViewsWithIds.put(R.id.possibility_layout, 71);
        sViewsWithIds.put(R.id.progressView, 72);
    }

    public FragmentNewFeaRequestBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 73-entry array. Tagged views land at their
        // tag number and the views in sViewsWithIds land at the slots above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }

    private FragmentNewFeaRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five observable slots, ids 0 to 4, used by updateRegistration and
        // onFieldChange. The casts that follow must keep the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[69]
                , (MaterialButton) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[44]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (HintContentView) bindings[35]
                , (HintContentView) bindings[36]
                , (CircularProgressBar) bindings[62]
                , (AppCompatTextView) bindings[34]
                , (ConstraintLayout) bindings[60]
                , (CircularProgressBar) bindings[61]
                , (ScrollView) bindings[58]
                , (ConstraintLayout) bindings[63]
                , (AppCompatTextView) bindings[45]
                , (ConstraintLayout) bindings[64]
                , (TextView) bindings[18]
                , (ShadowLayout) bindings[16]
                , (ShadowLayout) bindings[23]
                , (AppCompatEditText) bindings[38]
                , (ShadowLayout) bindings[12]
                , (HintContentView) bindings[15]
                , (CustomTextInputLayout) bindings[37]
                , (ShadowLayout) bindings[27]
                , (ShadowLayout) bindings[39]
                , (LinearLayout) bindings[68]
                , (TextViewError) bindings[50]
                , (AppCompatEditText) bindings[26]
                , (SwitchMultiButton) bindings[30]
                , (CustomTextInputLayout) bindings[59]
                , (MaterialButton) bindings[4]
                , (LinearLayout) bindings[2]
                , (AppCompatImageView) bindings[43]
                , (RelativeLayout) bindings[67]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[71]
                , (MaterialButton) bindings[57]
                , (TextView) bindings[56]
                , (RelativeLayout) bindings[72]
                , (HintContentView) bindings[33]
                , (MaterialButton) bindings[51]
                , (MaterialButton) bindings[66]
                , (AppCompatImageView) bindings[47]
                , (TextView) bindings[48]
                , (LinearLayout) bindings[70]
                , (MaterialButton) bindings[55]
                , (AppButton) bindings[49]
                , (ShadowLayout) bindings[8]
                , (HintContentView) bindings[11]
                , (AppCompatEditText) bindings[32]
                , (CustomTextInputLayout) bindings[31]
                , (View) bindings[65]
                , (TitleView) bindings[1]
                , (TextView) bindings[54]
        );
        // Runs on each text change of the destination field and copies the text unchanged into
        // details.getDestination().
        this.destinationandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The text is read first, so it is already captured even if the chain below turns
                // out to be null.
                final java.lang.String destinationandroidTextget = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(destination);
                // localize variables for thread safety
                // vm
                ua.renlalix.cb.ui.fea_new_request.NewFeaRequestViewModel vm = mVm;
                // vm.getDetails()
                ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData vmDetails = null;
                // vm.getDetails() != null
                boolean vmDetailsJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getDetails().getDestination()
                adapters.ObservableString vmDetailsDestination = null;
                // vm.getDetails().getDestination() != null
                boolean vmDetailsDestinationJavaLangObjectNull = false;

                // The chain is read from mVm at event time, not at attach time. After setVm(null),
                // or when details or the destination is null, the edit is dropped and the model
                // keeps its old value.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmDetails = vm.getDetails();

                    vmDetailsJavaLangObjectNull = (vmDetails) != (null);
                    if (vmDetailsJavaLangObjectNull) {

                        vmDetailsDestination = vmDetails.getDestination();

                        vmDetailsDestinationJavaLangObjectNull = (vmDetailsDestination) != (null);
                        if (vmDetailsDestinationJavaLangObjectNull) {

                            // The set fires the observable's change callback. Because slot 1
                            // watches this same ObservableString, bit 0x2 gets set and the field
                            // is redrawn from this value.
                            vmDetailsDestination.set(destinationandroidTextget);
                        }
                    }
                }
            }
        };
        // Same walk as the destination listener, one level deeper: vm, then details, then
        // getExchangeRate(), then getSumField(). The text is stored raw, with no currency or space
        // stripping.
        this.exchangeRateandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final java.lang.String exchangeRateandroidTextget = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(exchangeRate);
                // localize variables for thread safety
                // vm
                ua.renlalix.cb.ui.fea_new_request.NewFeaRequestViewModel vm = mVm;
                // vm.getDetails()
                NewFeaRequestData vmDetails = null;
                // vm.getDetails() != null
                boolean vmDetailsJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getDetails().getExchangeRate()
                ua.renlalix.cb.ui.core.models.SumInputViewModel vmDetailsExchangeRate = null;
                // vm.getDetails().getExchangeRate().getSumField()
                adapters.ObservableString vmDetailsExchangeRateSumField = null;
                // vm.getDetails().getExchangeRate().getSumField() != null
                boolean vmDetailsExchangeRateSumFieldJavaLangObjectNull = false;
                // vm.getDetails().getExchangeRate() != null
                boolean vmDetailsExchangeRateJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmDetails = vm.getDetails();

                    vmDetailsJavaLangObjectNull = (vmDetails) != (null);
                    if (vmDetailsJavaLangObjectNull) {

                        vmDetailsExchangeRate = vmDetails.getExchangeRate();

                        vmDetailsExchangeRateJavaLangObjectNull = (vmDetailsExchangeRate) != (null);
                        if (vmDetailsExchangeRateJavaLangObjectNull) {

                            vmDetailsExchangeRateSumField = vmDetailsExchangeRate.getSumField();

                            vmDetailsExchangeRateSumFieldJavaLangObjectNull = (vmDetailsExchangeRateSumField) != (null);
                            if (vmDetailsExchangeRateSumFieldJavaLangObjectNull) {

                                // Written while slot 2 watches this ObservableString, so the
                                // change comes back as bit 0x4 and a pass through setTextIfChanged
                                // for this field.
                                vmDetailsExchangeRateSumField.set(exchangeRateandroidTextget);
                            }
                        }
                    }
                }
            }
        };
        // Like the exchange rate listener, except that the text passes through plainSum before it
        // is stored.
        this.sourceAmountandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final java.lang.String sourceAmountandroidTextget = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sourceAmount);
                // localize variables for thread safety
                // vm
                ua.renlalix.cb.ui.fea_new_request.NewFeaRequestViewModel vm = mVm;
                // vm.getDetails()
                ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData vmDetails = null;
                // vm.getDetails() != null
                boolean vmDetailsJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getDetails().getSourceAmount()
                ua.renlalix.cb.ui.core.models.SumInputViewModel vmDetailsSourceAmount = null;
                // vm.getDetails().getSourceAmount().getSumField()
                adapters.ObservableString vmDetailsSourceAmountSumField = null;
                // vm.getDetails().getSourceAmount().getSumField() != null
                boolean vmDetailsSourceAmountSumFieldJavaLangObjectNull = false;
                // vm.getDetails().getSourceAmount() != null
                boolean vmDetailsSourceAmountJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmDetails = vm.getDetails();

                    vmDetailsJavaLangObjectNull = (vmDetails) != (null);
                    if (vmDetailsJavaLangObjectNull) {

                        vmDetailsSourceAmount = vmDetails.getSourceAmount();

                        vmDetailsSourceAmountJavaLangObjectNull = (vmDetailsSourceAmount) != (null);
                        if (vmDetailsSourceAmountJavaLangObjectNull) {

                            vmDetailsSourceAmountSumField = vmDetailsSourceAmount.getSumField();

                            vmDetailsSourceAmountSumFieldJavaLangObjectNull = (vmDetailsSourceAmountSumField) != (null);
                            if (vmDetailsSourceAmountSumFieldJavaLangObjectNull) {

                                // Example: the user types so the field reads "1 500 USD" and the
                                // sum's currency is "USD". "1500" is stored, bit 0x1 is set, and
                                // the next pass finds the shown sum equal to the stored one, so it
                                // leaves the grouped text alone.
                                vmDetailsSourceAmountSumField.set(plainSum(sourceAmountandroidTextget, vmDetailsSourceAmount));
                            }
                        }
                    }
                }
            }
        };
        // This value is replaced at once by invalidateAll, which writes 0x100.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding tags that mapBindings matched views by, so these
        // views carry no leftover tag objects.
        this.buyWithoutObligationButton.setTag(null);
        this.buyWithoutObligationLayout.setTag(null);
        this.buyWithoutObligationText.setTag(null);
        this.clearContractButton.setTag(null);
        this.commerceRate.setTag(null);
        this.commerceRateTitle.setTag(null);
        this.commission.setTag(null);
        this.commission2.setTag(null);
        this.commissionHeader.setTag(null);
        this.contractName.setTag(null);
        this.currency.setTag(null);
        this.currencyRatesLayout.setTag(null);
        this.customRate.setTag(null);
        this.destination.setTag(null);
        this.destinationAccountGroup.setTag(null);
        this.destinationAccountHint.setTag(null);
        this.destinationTextInputLayout.setTag(null);
        this.details.setTag(null);
        this.documents.setTag(null);
        this.errorMsg.setTag(null);
        this.exchangeRate.setTag(null);
        this.exchangeRateGroup.setTag(null);
        this.extSessionButton.setTag(null);
        this.extSessionLayout.setTag(null);
        this.icon.setTag(null);
        // Views kept only in this class get their tag cleared right after their cast, the same as
        // the superclass views above.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView40 = (LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView46 = (View) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView52 = (TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nbuRate.setTag(null);
        this.nbuRateTitle.setTag(null);
        this.possibilityOkButton.setTag(null);
        this.possibilityText.setTag(null);
        this.resultAmount.setTag(null);
        this.retryBtn.setTag(null);
        this.selectIv.setTag(null);
        this.selectTv.setTag(null);
        this.sessionClosedOkButton.setTag(null);
        this.signButton.setTag(null);
        this.sourceAccountGroup.setTag(null);
        this.sourceAccountHint.setTag(null);
        this.sourceAmount.setTag(null);
        this.sourceAmountTextInputLayout.setTag(null);
        this.titleView.setTag(null);
        this.tvSessionClosed.setTag(null);
        // Links the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first executeBindings. That first pass
        // binds every view and attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setters and observable callbacks change. Any bit left
        // unprocessed counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment rather than an OR. No bit is lost, because 0x100 is part of every mask
            // tested in executeBindings. Example: 0x180 & 0x100 and 0x148 & 0x100 are both
            // non-zero, so every block runs.
            mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the source sum, 1 the
        // destination, 2 the exchange rate sum, 3 the source account map and 4 the destination
        // account map. Returning true marks the binding dirty; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmDetailsSourceAmountAmountObservable((adapters.ObservableString) object, fieldId);
            case 1:
                return onChangeVmDetailsDestination((adapters.ObservableString) object, fieldId);
            case 2:
                return onChangeVmDetailsExchangeRateAmountObservable((adapters.ObservableString) object, fieldId);
            case 3:
                return onChangeAccountsVmSourceAccountData((androidx.databinding.ObservableMap<String, String>) object, fieldId);
            case 4:
                return onChangeAccountsVmDestAccountData((androidx.databinding.ObservableMap<String, String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmDetailsSourceAmountAmountObservable(adapters.ObservableString VmDetailsSourceAmountAmountObservable, int fieldId) {
        // Only fieldId 0 marks the slot. A notification carrying any other property id is ignored
        // and returns false. Bit 0x1 is in masks 0x127 and 0x121, so only the source amount work
        // reruns.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDetailsDestination(adapters.ObservableString VmDetailsDestination, int fieldId) {
        // Bit 0x2 is in 0x127 and 0x122, so only the destination text is reread and rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDetailsExchangeRateAmountObservable(adapters.ObservableString VmDetailsExchangeRateAmountObservable, int fieldId) {
        // Bit 0x4 is in 0x127 and 0x124, so only the exchange rate text is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountsVmSourceAccountData(androidx.databinding.ObservableMap<String, String> AccountsVmSourceAccountData, int fieldId) {
        // Bit 0x8 is in 0x158 and 0x148, so only the source account hint's hint, text and helper
        // text are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountsVmDestAccountData(androidx.databinding.ObservableMap<String, String> AccountsVmDestAccountData, int fieldId) {
        // Bit 0x10 is in 0x158 and 0x150, so only the destination account hint is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable ua.renlalix.cb.ui.fea_new_request.NewFeaRequestViewModel Vm) {
        // The field is stored before the bit is set, so the pass reads the new model. Bit 0x20 is
        // in 0x127, 0x122, 0x120, 0x121 and 0x124, so all views derived from this model refresh
        // and slots 0 to 2 move to the new model's observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies with variable id 28, the same id that setVariable routes to setVm.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setAccountsVm(@Nullable ua.renlalix.cb.ui.fea_new_request.accounts.NewFeaRequestAccountsViewModel AccountsVm) {
        // Bit 0x40 is in 0x158, 0x148 and 0x150, so both account maps are re-registered and both
        // account hints redrawn.
        this.mAccountsVm = AccountsVm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies with id 1, the id setVariable routes to setAccountsVm.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        // Bit 0x80 appears only in 0x180, so a new ThemeManager reapplies colours and nothing
        // else.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the three known ids. A matched id given an object of the wrong
        // type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setVm((ua.renlalix.cb.ui.fea_new_request.NewFeaRequestViewModel) variable);
        } else if (1 == variableId) {
            setAccountsVm((ua.renlalix.cb.ui.fea_new_request.accounts.NewFeaRequestAccountsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a change that arrives during this pass sets a
        // fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        NewFeaRequestViewModel vm = mVm;
        // The variables are read once, so a setter called mid-pass cannot mix an old and a new
        // model within one pass.
        NewFeaRequestAccountsViewModel accountsVm = mAccountsVm;
        ThemeManager tm = mTm;

        // These defaults stand when a model or details object is null. Example: with no view model
        // and bit 0x20 set, both sign flags stay false, so signButton gets the btn_sing_text
        // string and becomes GONE.
        boolean vmIsCanSign = false;
        boolean vmIsCanSendToSign = false;
        int vmDetailsEnableContractVisibility = 0;
        java.lang.String vmDetailsSourceAmountTitle = null;
        boolean vmDetailsDestinationEnabled = false;
        int vmDetailsCustomExchangeRateVisibility = 0;
        float vmDetailsDestinationEnabledAlpha = 0.0F;
        java.lang.String vmDetailsSourceAmountSumFieldGet = null;
        java.lang.String sourceAmountShownSum = null;
        java.lang.String vmDetailsExchangeRateSumFieldGet = null;
        java.lang.String vmDetailsDestinationGet = null;
        java.lang.String signButtonText = null;

        // 0x127 is the union of the bits that need getDetails(), so details is fetched once and
        // shared by the four sub-blocks below.
        if ((dirtyFlags & 0x127L) != 0L) {
            NewFeaRequestDetailsData vmDetails = null;
            if (vm != null) {
                // read vm.getDetails()
                vmDetails = vm.getDetails();
            }

            // Runs on a full invalidation, a new view model or a destination change (0x100, 0x20
            // or 0x2).
            if ((dirtyFlags & 0x122L) != 0L) {
                ObservableString vmDetailsDestination = null;
                if (vmDetails != null) {
                    // read vm.getDetails().getDestination()
                    vmDetailsDestination = vmDetails.getDestination();
                }
                // Moves slot 1 to the current destination observable. Passing null only stops
                // observing, so a replaced observable no longer marks this binding dirty.
                updateRegistration(1, vmDetailsDestination);
                if (vmDetailsDestination != null) {
                    // read vm.getDetails().getDestination().get()
                    vmDetailsDestinationGet = vmDetailsDestination.get();
                }
            }
            // These details getters have no observable slot, so their views refresh only on a full
            // invalidation or a new setVm call. A change inside the same details object is not
            // picked up by itself.
            if ((dirtyFlags & 0x120L) != 0L) {
                boolean vmDetailsEnableContract = false;
                boolean vmDetailsIsCustomExchangeRate = false;
                if (vmDetails != null) {
                    vmDetailsEnableContract = vmDetails.isEnableContract();
                    vmDetailsSourceAmountTitle = vmDetails.getSourceAmountTitle();
                    vmDetailsDestinationEnabled = vmDetails.getDestinationEnabled();
                    vmDetailsIsCustomExchangeRate = vmDetails.isCustomExchangeRate();
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= vmDetailsEnableContract ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= vmDetailsDestinationEnabled ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= vmDetailsIsCustomExchangeRate ? 0x40000L : 0x20000L;
                }
                // Example: isEnableContract() false makes documents GONE. isCustomExchangeRate()
                // true makes customRate VISIBLE.
                vmDetailsEnableContractVisibility = vmDetailsEnableContract ? View.VISIBLE : View.GONE;
                // A disabled destination dims its input layout to 0.3 alpha; an enabled one is
                // fully opaque.
                vmDetailsDestinationEnabledAlpha = vmDetailsDestinationEnabled ? 1.0F : 0.3F;
                vmDetailsCustomExchangeRateVisibility = vmDetailsIsCustomExchangeRate ? View.VISIBLE : View.GONE;
            }
            // Runs on 0x100, 0x20 or 0x1.
            if ((dirtyFlags & 0x121L) != 0L) {
                SumInputViewModel vmDetailsSourceAmount = null;
                if (vmDetails != null) {
                    // read vm.getDetails().getSourceAmount()
                    vmDetailsSourceAmount = vmDetails.getSourceAmount();
                }
                ObservableString vmDetailsSourceAmountSumField = null;
                if (vmDetailsSourceAmount != null) {
                    // read vm.getDetails().getSourceAmount().getSumField()
                    vmDetailsSourceAmountSumField = vmDetailsSourceAmount.getSumField();
                }
                // Slot 0 watches the sum field, and the sourceAmount listener writes back into
                // this same object.
                updateRegistration(0, vmDetailsSourceAmountSumField);
                if (vmDetailsSourceAmountSumField != null) {
                    // read vm.getDetails().getSourceAmount().getSumField().get()
                    vmDetailsSourceAmountSumFieldGet = vmDetailsSourceAmountSumField.get();
                }
                if (vmDetailsSourceAmount != null) {
                    // Built from the field's current text rather than from the model, so the write
                    // below can tell whether the shown text already stands for the stored sum. If
                    // the sum model is null, this stays null.
                    sourceAmountShownSum = plainSum(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sourceAmount), vmDetailsSourceAmount);
                }
            }
            // Runs on 0x100, 0x20 or 0x4. Slot 2 follows the exchange rate's sum field the same
            // way slot 0 follows the source amount.
            if ((dirtyFlags & 0x124L) != 0L) {
                SumInputViewModel vmDetailsExchangeRate = null;
                if (vmDetails != null) {
                    // read vm.getDetails().getExchangeRate()
                    vmDetailsExchangeRate = vmDetails.getExchangeRate();
                }
                ObservableString vmDetailsExchangeRateSumField = null;
                if (vmDetailsExchangeRate != null) {
                    // read vm.getDetails().getExchangeRate().getSumField()
                    vmDetailsExchangeRateSumField = vmDetailsExchangeRate.getSumField();
                }
                updateRegistration(2, vmDetailsExchangeRateSumField);
                if (vmDetailsExchangeRateSumField != null) {
                    // read vm.getDetails().getExchangeRate().getSumField().get()
                    vmDetailsExchangeRateSumFieldGet = vmDetailsExchangeRateSumField.get();
                }
            }
            if ((dirtyFlags & 0x120L) != 0L) {
                // Both flags start false, so a null view model hides the sign button.
                if (vm != null) {
                    // read vm.isCanSendToSign()
                    vmIsCanSendToSign = vm.isCanSendToSign();
                    // read vm.isCanSign()
                    vmIsCanSign = vm.isCanSign();
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= vmIsCanSendToSign ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= vmIsCanSign ? 0x4000L : 0x2000L;
                }
                // Sending for signature takes priority: if both flags are true, the button shows
                // send_for_sign.
                signButtonText = vmIsCanSendToSign ? signButton.getResources().getString(R.string.send_for_sign)
                        : signButton.getResources().getString(R.string.btn_sing_text);
            }
        }

        java.lang.String vmSourceAccountDataNumber = null;
        java.lang.String vmSourceAccountDataName = null;
        java.lang.String vmSourceAccountDataAmount = null;
        java.lang.String vmDestAccountDataName = null;
        java.lang.String vmDestAccountDataNumber = null;
        java.lang.String vmDestAccountDataAmount = null;
        // 0x158 covers a full invalidation, a new accounts model and either map change. The two
        // inner masks split this so one map's change does not reread the other.
        if ((dirtyFlags & 0x158L) != 0L) {
            if ((dirtyFlags & 0x148L) != 0L) {
                androidx.databinding.ObservableMap<String, String> vmSourceAccountData = null;
                if (accountsVm != null) {
                    // read accountsVm.getSourceAccountData()
                    vmSourceAccountData = accountsVm.getSourceAccountData();
                }
                // Slot 3 follows the current source map. A map change notification sets bit 0x8.
                updateRegistration(3, vmSourceAccountData);
                if (vmSourceAccountData != null) {
                    // A key absent from the map gives null, and that null is applied to the hint
                    // below.
                    vmSourceAccountDataNumber = vmSourceAccountData.get("number");
                    vmSourceAccountDataName = vmSourceAccountData.get("name");
                    vmSourceAccountDataAmount = vmSourceAccountData.get("amount");
                }
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                androidx.databinding.ObservableMap<String, String> vmDestAccountData = null;
                if (accountsVm != null) {
                    // read accountsVm.getDestAccountData()
                    vmDestAccountData = accountsVm.getDestAccountData();
                }
                // Slot 4 follows the destination map the same way, setting bit 0x10.
                updateRegistration(4, vmDestAccountData);
                if (vmDestAccountData != null) {
                    vmDestAccountDataName = vmDestAccountData.get("name");
                    vmDestAccountDataNumber = vmDestAccountData.get("number");
                    vmDestAccountDataAmount = vmDestAccountData.get("amount");
                }
            }
        }

        int buyWithoutObligationLayoutColor = 0;
        Drawable actionAddBackground = null;
        int tmColorsCardBackground = 0;
        int tmColorsCurrencyText = 0;
        int tmColorsPrimaryText = 0;
        int tmColorsShadow = 0;
        int tmColorsNoticeBackground = 0;
        int tmColorsSecondaryText = 0;
        int tmColorsUnselectedText = 0;
        int tmColorsAccent = 0;
        // Runs on a full invalidation or a new ThemeManager.
        if ((dirtyFlags & 0x180L) != 0L) {
            boolean tmIsDarkTheme = false;
            ThemeColors tmColors = null;
            // With no ThemeManager the dark flag stays false, so the light drawable and
            // pale_tangerine are used. All eight colours stay 0 and are applied as 0.
            if (tm != null) {
                // read tm.isDarkTheme()
                tmIsDarkTheme = tm.isDarkTheme();
                // read tm.getColors()
                tmColors = tm.getColors();
            }
            if ((dirtyFlags & 0x180L) != 0L) {
                if (tmIsDarkTheme) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            // Only the background of mboundView46 switches drawable between dark and light.
            actionAddBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView46.getContext(),
                    tmIsDarkTheme ? R.drawable.bkg_action_add_dark : R.drawable.bkg_action_add_light);
            if (tmIsDarkTheme) {
                buyWithoutObligationLayoutColor = ViewDataBinding.getColorFromResource(buyWithoutObligationLayout,
                        R.color.dark_tangerine);
            } else {
                buyWithoutObligationLayoutColor = ViewDataBinding.getColorFromResource(buyWithoutObligationLayout,
                        R.color.pale_tangerine);
            }
            // If getColors() returns null, every colour below stays 0 even though the dark flag
            // was read.
            if (tmColors != null) {
                tmColorsCardBackground = tmColors.getCardBackgroundColor();
                tmColorsCurrencyText = tmColors.getCurrencyTextColor();
                tmColorsPrimaryText = tmColors.getPrimaryTextColor();
                tmColorsShadow = tmColors.getShadowColor();
                tmColorsNoticeBackground = tmColors.getNoticeBackgroundColor();
                tmColorsSecondaryText = tmColors.getSecondaryTextColor();
                tmColorsUnselectedText = tmColors.getUnselectedTextColor();
                tmColorsAccent = tmColors.getAccentColor();
            }
        }

        int signButtonVisibility = 0;
        // Computed after both sign flags exist. Example: canSendToSign false and canSign true
        // makes it VISIBLE; both false makes it GONE.
        if ((dirtyFlags & 0x120L) != 0L) {
            // the sign button is shown when the request can be signed or sent for signing
            boolean vmCanSendToSignOrSign = vmIsCanSendToSign || vmIsCanSign;
            if ((dirtyFlags & 0x120L) != 0L) {
                dirtyFlags |= vmCanSendToSignOrSign ? 0x400000L : 0x200000L;
            }
            signButtonVisibility = vmCanSendToSignOrSign ? View.VISIBLE : View.GONE;
        }

        // Every colour write sits under this one mask, so a theme change recolours the whole
        // screen in a single pass.
        if ((dirtyFlags & 0x180L) != 0L) {
            buyWithoutObligationButton.setTextColor(tmColorsAccent);
            buyWithoutObligationButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmColorsAccent));
            ViewBindingAdapters.setBackgroundColor(buyWithoutObligationLayout, buyWithoutObligationLayoutColor, 0);
            buyWithoutObligationText.setTextColor(tmColorsPrimaryText);
            ViewBindingAdapters.setImageTint(clearContractButton, tmColorsAccent);
            commerceRate.setTextColor(tmColorsPrimaryText);
            commerceRateTitle.setTextColor(tmColorsSecondaryText);
            this.commission.setTextColor(tmColorsPrimaryText);
            this.commission2.setTextColor(tmColorsPrimaryText);
            commissionHeader.setTextColor(tmColorsSecondaryText);
            contractName.setTextColor(tmColorsPrimaryText);
            currency.setTextColor(tmColorsCurrencyText);
            currencyRatesLayout.setShadowColor(tmColorsShadow);
            customRate.setShadowColor(tmColorsShadow);
            this.destination.setTextColor(tmColorsPrimaryText);
            destinationAccountGroup.setShadowColor(tmColorsShadow);
            HintContentView.setFilledHintTextColor(this.destinationAccountHint, androidx.databinding.adapters.Converters.convertColorToColorStateList(tmColorsSecondaryText));
            this.details.setShadowColor(tmColorsShadow);
            documents.setShadowColor(tmColorsShadow);
            errorMsg.setTextColor(tmColorsSecondaryText);
            this.exchangeRate.setTextColor(tmColorsPrimaryText);
            // exchangeRateGroup is the SwitchMultiButton. Its stroke uses the accent colour,
            // unselected text the unselected colour, and the selected colour the secondary text
            // colour.
            adapters.ViewBindingAdapters.setSwitchStrokeColor(exchangeRateGroup, tmColorsAccent);
            adapters.ViewBindingAdapters.setSwitchUnselectedTextColor(exchangeRateGroup, tmColorsUnselectedText);
            adapters.ViewBindingAdapters.setSwitchSelectedColor(exchangeRateGroup, tmColorsSecondaryText);
            extSessionButton.setTextColor(tmColorsAccent);
            extSessionButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmColorsAccent));
            ViewBindingAdapters.setBackgroundColor(extSessionLayout, tmColorsNoticeBackground, 0);
            ViewBindingAdapters.setImageTint(icon, tmColorsAccent);
            mboundView10.setTextColor(tmColorsSecondaryText);
            ViewBindingAdapters.setBackgroundColor(mboundView13, tmColorsCardBackground, 0);
            mboundView14.setTextColor(tmColorsSecondaryText);
            ViewBindingAdapters.setBackgroundColor(mboundView17, tmColorsCardBackground, 0);
            ViewBindingAdapters.setBackgroundColor(mboundView24, tmColorsCardBackground, 0);
            mboundView25.setTextColor(tmColorsSecondaryText);
            ViewBindingAdapters.setBackgroundColor(mboundView28, tmColorsCardBackground, 0);
            mboundView29.setTextColor(tmColorsSecondaryText);
            mboundView3.setTextColor(tmColorsSecondaryText);
            ViewBindingAdapters.setBackgroundColor(mboundView40, tmColorsCardBackground, 0);
            mboundView41.setTextColor(tmColorsSecondaryText);
            // mboundView42 gets a plain accent background, while mboundView46 gets the drawable
            // chosen above.
            ViewBindingAdapters.setBackgroundColor(mboundView42, tmColorsAccent, 0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView46, actionAddBackground);
            mboundView52.setTextColor(tmColorsPrimaryText);
            mboundView53.setTextColor(tmColorsSecondaryText);
            ViewBindingAdapters.setBackgroundColor(mboundView9, tmColorsCardBackground, 0);
            nbuRate.setTextColor(tmColorsPrimaryText);
            nbuRateTitle.setTextColor(tmColorsSecondaryText);
            possibilityOkButton.setTextColor(tmColorsAccent);
            possibilityText.setTextColor(tmColorsSecondaryText);
            this.resultAmount.setTextColor(tmColorsPrimaryText);
            retryBtn.setTextColor(tmColorsAccent);
            ViewBindingAdapters.setImageTint(selectIv, tmColorsAccent);
            selectTv.setTextColor(tmColorsAccent);
            sessionClosedOkButton.setTextColor(tmColorsAccent);
            sourceAccountGroup.setShadowColor(tmColorsShadow);
            HintContentView.setFilledHintTextColor(this.sourceAccountHint, androidx.databinding.adapters.Converters.convertColorToColorStateList(tmColorsSecondaryText));
            this.sourceAmount.setTextColor(tmColorsPrimaryText);
            titleView.setTextColor(tmColorsPrimaryText);
            titleView.setTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmColorsAccent));
            tvSessionClosed.setTextColor(tmColorsSecondaryText);
        }
        // Runs only on a full invalidation: the fixed brownGrey drawable tints and the three text
        // watchers. Watchers are not reattached on setVm, which is fine because they read mVm when
        // an edit happens.
        if ((dirtyFlags & 0x100L) != 0L) {
            HintContentView commission = this.commission;
            HintContentView.setDrawableTint(commission,
                    androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(commission, R.color.brownGrey)));
            HintContentView commission2 = this.commission2;
            HintContentView.setDrawableTint(commission2,
                    androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(commission2, R.color.brownGrey)));
            // Only the last argument is given: each text change calls the InverseBindingListener,
            // which writes into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.destination, null, null, null, destinationandroidTextAttrChanged);
            HintContentView destinationAccountHint = this.destinationAccountHint;
            HintContentView.setDrawableTint(destinationAccountHint,
                    androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(destinationAccountHint, R.color.brownGrey)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.exchangeRate, null, null, null, exchangeRateandroidTextAttrChanged);
            HintContentView resultAmount = this.resultAmount;
            HintContentView.setDrawableTint(resultAmount,
                    androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(resultAmount, R.color.brownGrey)));
            HintContentView sourceAccountHint = this.sourceAccountHint;
            HintContentView.setDrawableTint(sourceAccountHint,
                    androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(sourceAccountHint, R.color.brownGrey)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sourceAmount, null, null, null, sourceAmountandroidTextAttrChanged);
        }
        // Applies the values read under 0x120, so they change only together with a full
        // invalidation or a new view model.
        if ((dirtyFlags & 0x120L) != 0L) {
            customRate.setVisibility(vmDetailsCustomExchangeRateVisibility);
            this.destination.setEnabled(vmDetailsDestinationEnabled);
            documents.setVisibility(vmDetailsEnableContractVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(signButton, signButtonText);
            signButton.setVisibility(signButtonVisibility);
            // The source amount's hint comes from details.getSourceAmountTitle() and follows that
            // value when the view model is set again.
            sourceAmountTextInputLayout.setHint(vmDetailsSourceAmountTitle);
            // api level 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                destinationTextInputLayout.setAlpha(vmDetailsDestinationEnabledAlpha);
            }
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            // The value comes from the destination ObservableString. Edits coming back through the
            // destination listener land here on the following pass.
            adapters.ViewBindingAdapters.setTextIfChanged(this.destination, vmDetailsDestinationGet);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            // The account name shows as the hint, the number as the text and the balance as the
            // helper text; each can be null.
            this.destinationAccountHint.setHint(vmDestAccountDataName);
            this.destinationAccountHint.setText(vmDestAccountDataNumber);
            this.destinationAccountHint.setHelperText(vmDestAccountDataAmount);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            // The exchange rate is stored raw, so no shown-versus-stored comparison is needed
            // here.
            adapters.ViewBindingAdapters.setTextIfChanged(this.exchangeRate, vmDetailsExchangeRateSumFieldGet);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            // Same three-part layout as the destination hint, filled from the source map.
            this.sourceAccountHint.setHint(vmSourceAccountDataName);
            this.sourceAccountHint.setText(vmSourceAccountDataNumber);
            this.sourceAccountHint.setHelperText(vmSourceAccountDataAmount);
        }
        if ((dirtyFlags & 0x121L) != 0L) {
            // This write and the sourceAmount write-back listener form a round trip through the
            // same ObservableString. The field shows the sum grouped and with its currency, so it
            // is only rewritten when it shows another sum.
            if (!android.text.TextUtils.equals(sourceAmountShownSum, vmDetailsSourceAmountSumFieldGet)) {
                // Example: the field shows "3 200 USD", the currency is "USD" and "3200" is
                // stored; the two are equal, so the grouped text stays. If the model later holds
                // "4500", they differ and "4500" is written. With no sum model, both values are
                // null, TextUtils.equals returns true, and nothing is written.
                adapters.ViewBindingAdapters.setTextIfChanged(this.sourceAmount, vmDetailsSourceAmountSumFieldGet);
            }
        }
    }

    /**
     * The amount field's text as the sum field keeps it: without the currency the field's watcher
     * appends and without the group spaces, so "3 200 USD" is kept as "3200".
     */
    private static String plainSum(String shown, SumInputViewModel amount) {
        // Removes every occurrence of the currency first, then every whitespace character that \s
        // matches (space, tab, line breaks, form feed). Example: "12 345 UAH" with currency "UAH"
        // becomes "12 345 ", then "12345". getCurrency() must not return null, because
        // String.replace throws NullPointerException on a null target.
        return shown.replace(amount.getCurrency(), "").replaceAll("\\s", "");
    }

}
