/*
 * Implements the generated binding for one exchange-request list row. It keeps a bitmask of what
 * changed, and executeBindings updates only the views whose inputs changed, reading from the row
 * formatter, the shared list view model and the theme. Setters and observed-field callbacks set
 * bits under the lock and ask for a rebind. executeBindings takes and clears the mask,
 * re-registers the groupMode LiveData and the selectedRequests list so their changes come back
 * through onFieldChange, then applies visibility, checked state, texts and colors. Ticking the
 * checkbox flows the other way, through the checked-change callback into the view model's
 * selectRequest.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.res.BindingIds;

import ua.renlalix.cb.R;

/**
 * Implements the checked-change callback interface so the listener built in the constructor can
 * route events back into _internalCallbackOnCheckedChanged.
 */
public class ListItemFeaExchangeRequestBindingImpl extends ListItemFeaExchangeRequestBinding implements app.binding.rates.CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with ids but no binding expressions. mapBindings places them at these
        // slots of its array so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_60, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.barrier_end, 13);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback61;

    // runtime flag ids
    private long mDirtyFlags = -1L;

    public ListItemFeaExchangeRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-slot array indexed as the private
        // constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListItemFeaExchangeRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching local ids 0 (groupMode) and 1
        // (selectedRequests) in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (ua.renlalix.cb.presentation.views.CustomCheckBox) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the tags that marked views for binding; setRootTag then links the root back to
        // this binding.
        this.checkbox.setTag(null);
        this.destination.setTag(null);
        this.equivalent.setTag(null);
        this.exchangeRate.setTag(null);
        this.listItemPayment.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.operation.setTag(null);
        this.paymentDate.setTag(null);
        this.paymentSum.setTag(null);
        this.status.setTag(null);
        this.typeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new app.binding.rates.CheckedChangeListener(this, 1);
        // Schedules the first full bind, so every view is set once even before any variable is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. Every mask tested in executeBindings (0x25,
                // 0x36, 0x28, 0x30) includes it, so the next pass rebinds all groups. It also
                // attaches the checkbox listener, which only this bit triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; this row has no included bindings that would
            // also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match the ones each setter passes to notifyPropertyChanged: 28 for vm and 27 for
        // viewModel. An unknown id changes nothing and returns false.
        if (28 == variableId) {
            setVm((ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else if (27 == variableId) {
            setViewModel((ua.renlalix.cb.ui.fea_request.ExchangeRequestFormatter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel Vm) {
        // The field is written before the bit is set. The lock guards only mDirtyFlags, which
        // executeBindings reads and clears under the same lock.
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in masks 0x25 and 0x36, so a new vm refreshes group-mode visibility and
            // the selection state but not texts or colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // 0x8 meets only mask 0x28, so changing the theme reapplies colors and the icon tint
            // without touching texts or visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ua.renlalix.cb.ui.fea_request.ExchangeRequestFormatter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 meets masks 0x36 and 0x30, so a new formatter rereads every row text, the
            // status color and the icon, and rechecks whether its request is selected.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Returning true tells the base class the binding became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGroupMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSelectedRequests((androidx.databinding.ObservableList<ua.renlalix.cb.utils.rest.models.ExchangeRequest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGroupMode(androidx.lifecycle.LiveData<java.lang.Boolean> VmGroupMode, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the row dirty; any other property
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedRequests(androidx.databinding.ObservableList<ua.renlalix.cb.utils.rest.models.ExchangeRequest> VmSelectedRequests, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmStateToString = null;
        ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel vm = mVm;
        int viewModelTypeIcon = 0;
        int tmThemeColorsEdge = 0;
        java.lang.String viewModelDebitedSum = null;
        int tmThemeColorsAccentText = 0;
        int tmThemeColorsPrimaryText = 0;
        int tmThemeColorsSecondaryText = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmGroupMode = null;
        androidx.databinding.ObservableList<ua.renlalix.cb.utils.rest.models.ExchangeRequest> vmSelectedRequests = null;
        ua.renlalix.cb.utils.rest.models.ExchangeRequest viewModelRequest = null;
        java.lang.String viewModelExchangeRateText = null;
        java.lang.String viewModelDateAndNumber = null;
        int vmGroupModeGetValueViewINVISIBLEViewVISIBLE = 0;
        theme.ThemeColors tmThemeColors = null;
        int viewModelStateColor = 0;
        int vmGroupModeGetValueViewVISIBLEViewGONE = 0;
        int vmSelectedRequestsContainsViewModelRequestViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCreditedSum = null;
        boolean vmSelectedRequestsContainsViewModelRequest = false;
        java.lang.String viewModelTypeLabel = null;
        theme.ThemeManager tm = mTm;
        boolean vmGroupModeGetValue = false;
        java.lang.String viewModelReason2 = null;
        ua.renlalix.cb.ui.fea_request.ExchangeRequestFormatter viewModel = mViewModel;

        // 0x37 covers every bit except the theme bit 0x8, so these reads are skipped when only the
        // theme changed.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.groupMode
                        vmGroupMode = vm.getGroupMode();
                    }
                // This runs on every pass through the block, even with null, so a replaced vm's
                // old LiveData stops reporting into slot 0.
                updateLiveDataRegistration(0, vmGroupMode);


                // safeUnbox turns a null value into false. With no vm or no value, the checkbox is
                // GONE and the icon VISIBLE.
                if (vmGroupMode != null) {
                    // read vm.groupMode.getValue()
                    vmGroupModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGroupMode.getValue());
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(vmGroupModeGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.groupMode.getValue() ? View.VISIBLE : View.GONE
                    vmGroupModeGetValueViewVISIBLEViewGONE = ((vmGroupModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.groupMode.getValue() ? View.INVISIBLE : View.VISIBLE
                    vmGroupModeGetValueViewINVISIBLEViewVISIBLE = ((vmGroupModeGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x36L) != 0) {

                    if (vm != null) {
                        // read vm.selectedRequests
                        vmSelectedRequests = vm.getSelectedRequests();
                    }
                // Registering at slot 1 makes list changes come back through onFieldChange, which
                // sets bit 0x2.
                updateRegistration(1, vmSelectedRequests);


                // The request is read even when vm is null; the selection result then stays false
                // because there is no list to search.
                if (viewModel != null) {
                    // read viewModel.request
                    viewModelRequest = viewModel.getRequest();
                }
                // contains relies on ExchangeRequest equality. For example, with vm set but the
                // request absent, the result is false, leaving the checkbox unchecked and
                // mboundView1 GONE.
                if (vmSelectedRequests != null) {
                    // read vm.selectedRequests.contains(viewModel.request)
                    vmSelectedRequestsContainsViewModelRequest = vmSelectedRequests.contains(viewModelRequest);
                }
                if((dirtyFlags & 0x36L) != 0) {
                    if(vmSelectedRequestsContainsViewModelRequest) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.selectedRequests.contains(viewModel.request) ? View.VISIBLE : View.GONE
                    vmSelectedRequestsContainsViewModelRequestViewVISIBLEViewGONE = ((vmSelectedRequestsContainsViewModelRequest) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {

                // With no tm, or no colors from it, all four colors stay 0, and that 0 is applied
                // as-is below.
                if (tm != null) {
                    // read tm.getColors()
                    tmThemeColors = tm.getColors();
                }


                if (tmThemeColors != null) {
                    // read tm.getColors().getEdge()
                    tmThemeColorsEdge = tmThemeColors.getEdge();
                    // read tm.getColors().getAccentText()
                    tmThemeColorsAccentText = tmThemeColors.getAccentText();
                    // read tm.getColors().getTextSecondary()
                    tmThemeColorsSecondaryText = tmThemeColors.getTextSecondary();
                    // read tm.getColors().getTextPrimary()
                    tmThemeColorsPrimaryText = tmThemeColors.getTextPrimary();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {


                // A null formatter leaves the strings null and the ints 0, and those defaults are
                // still pushed to the views in the 0x30 block.
                if (viewModel != null) {
                    // read viewModel.state
                    vmStateToString = viewModel.getState();
                    // read viewModel.debitedSum
                    viewModelDebitedSum = viewModel.getDebitedSum();
                    // read viewModel.creditedSum
                    viewModelCreditedSum = viewModel.getCreditedSum();
                    // read viewModel.reason2
                    viewModelReason2 = viewModel.getReason2();
                    // read viewModel.typeIcon
                    viewModelTypeIcon = viewModel.getTypeIcon();
                    // read viewModel.dateAndNumber
                    viewModelDateAndNumber = viewModel.getDateAndNumber();
                    // read viewModel.stateColor
                    viewModelStateColor = viewModel.getStateColor();
                    // read viewModel.exchangeRateText
                    viewModelExchangeRateText = viewModel.getExchangeRateText();
                    // read viewModel.typeLabel
                    viewModelTypeLabel = viewModel.getTypeLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // Group mode true gives checkbox VISIBLE and icon INVISIBLE, so the icon still takes
            // up its space; false gives checkbox GONE and icon VISIBLE.
            this.checkbox.setVisibility(vmGroupModeGetValueViewVISIBLEViewGONE);
            this.typeIcon.setVisibility(vmGroupModeGetValueViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // The checked state and mboundView1's visibility both come from the same contains
            // result, so they always agree after a bind.
            ua.renlalix.cb.presentation.views.CustomCheckBox.setChecked(this.checkbox, vmSelectedRequestsContainsViewModelRequest);
            this.mboundView1.setVisibility(vmSelectedRequestsContainsViewModelRequestViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full invalidate (0x20), which the constructor
            // triggers, not on ordinary rebinds.
            ua.renlalix.cb.presentation.views.CustomCheckBox.bindCheckedChangeListener(this.checkbox, mCallback61);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            adapters.TextBindingAdapters.setText(this.destination, viewModelReason2);
            adapters.TextBindingAdapters.setText(this.equivalent, viewModelDebitedSum);
            adapters.TextBindingAdapters.setText(this.exchangeRate, viewModelExchangeRateText);
            adapters.TextBindingAdapters.setText(this.operation, viewModelTypeLabel);
            adapters.TextBindingAdapters.setText(this.paymentDate, viewModelDateAndNumber);
            adapters.TextBindingAdapters.setText(this.paymentSum, viewModelCreditedSum);
            adapters.TextBindingAdapters.setText(this.status, vmStateToString);
            // The status text color comes from the formatter, not the theme, so a theme change
            // leaves it as is.
            this.status.setTextColor(viewModelStateColor);
            adapters.ViewBindingAdapters.setImageResourceId(this.typeIcon, viewModelTypeIcon);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.destination.setTextColor(tmThemeColorsPrimaryText);
            this.equivalent.setTextColor(tmThemeColorsPrimaryText);
            this.exchangeRate.setTextColor(tmThemeColorsPrimaryText);
            // mboundView1's rounded background takes the theme's accent text color.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView1, tmThemeColorsAccentText, 0);
            this.operation.setTextColor(tmThemeColorsSecondaryText);
            this.paymentDate.setTextColor(tmThemeColorsSecondaryText);
            this.paymentSum.setTextColor(tmThemeColorsSecondaryText);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.typeIcon, tmThemeColorsEdge);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm
        ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        vmJavaLangObjectNull = (vm) != (null);
        // viewModel
        ua.renlalix.cb.ui.fea_request.ExchangeRequestFormatter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Acts only when both vm and the formatter are present, using values read once from the
        // fields. It passes the formatter's request and the checkbox's new checked state to
        // selectRequest.
        if (vmJavaLangObjectNull && viewModelJavaLangObjectNull) {


            // callback
            vm.selectRequest(viewModel.getRequest(), callbackArg_1);
        }
    }
}
