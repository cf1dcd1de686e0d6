/*
 * Binds a payment entry screen to two view models and a theme manager. Observable values from the
 * amount and destination view models flow into text fields, radio buttons, a switch and layout
 * visibilities, and user edits flow back through text watchers and checked-change callbacks. A
 * setter call or an observable firing only ORs a bit into mDirtyFlags and asks for a rebind;
 * executeBindings later snapshots and clears those bits and touches just the views whose mask
 * overlaps them. Bits 0x1 to 0x400 stand for the eleven registered observables, 0x800 to 0x2000
 * for the three variables and 0x4000 for a full refresh, while higher bits are set only inside
 * executeBindings to record which branch of a condition was taken. The constructor ends with
 * invalidateAll, so the first pass also installs the watchers, tints and listeners, which run only
 * under bit 0x4000.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.ObservableString;
import adapters.ViewBindingAdapters;
import bindings.CheckedBindings;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.binding.rates.CheckedChangeListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import com.google.android.material.textfield.CustomTextInputLayout;
import ua.renlalix.cb.presentation.views.HintContentView;

/**
 * Implements the checked-change callback so the three CheckedChangeListener instances can route
 * switch and radio events back here by source id. The views it uses beyond its own fields, such as
 * titleInput, firstEdit, secondEdit, amountInput and accountInput, and the amountViewModel,
 * destinationViewModel and tm variables are inherited from NewPaymentBinding2.
 */
public class NewPaymentFragmentBindingImpl extends NewPaymentBinding2  implements CheckedChangeListener.CheckedChangeCallback {

    /**
     * There are no included layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions; mapBindings stores each one at the
     * index given here, so the constructor can hand it to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 17 to 19 sit after the bound views at 0 to 16, which is why mapBindings is asked
        // for 20 slots.
        sViewsWithIds.put(ua.renlalix.cb.R.id.sumTextInputLayout, 17);
        sViewsWithIds.put(ua.renlalix.cb.R.id.ndsGroup, 18);
        sViewsWithIds.put(ua.renlalix.cb.R.id.destinationTextInputLayout, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    /**
     * Takes the theme's secondary text color in executeBindings, unlike most other views, which
     * take the main text color.
     */
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout structLayout;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat additionalInfoSwitch;
    /**
     * Shown only when NDS is enabled and the destination payment type is DEFAULT; otherwise it is
     * GONE.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout ndsContainer;
    /**
     * Dimmed to half alpha together with secondEdit whenever withNDS is false, and also uses the
     * secondary text color.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView ndsLabelText;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback14;
    /**
     * Attached to firstRadio with source id 2, so a check change reaches setWithNDS. mCallback14,
     * with source id 3, drives the additionalInfoSwitch instead.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback13;
    /**
     * Attached to secondRadio with source id 1, so a check change reaches setWithoutNDS.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback12;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountValueListener = new androidx.databinding.InverseBindingListener(){
        // Copies titleInput's current text into amountViewModel.amount's sum field. Each link of
        // the chain is null-checked, so a missing view model, amount or field drops the edit
        // without error.
        @Override
        public void onChange() {
            java.lang.String androidTextStringTitleInput = null;

            // amountViewModel.amount.text
            ObservableString amountViewModelAmountText = null;
            // amountViewModel.amount
            SumInputViewModel amountViewModelAmount = null;
            // amountViewModel
            ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel amountViewModel = NewPaymentFragmentBindingImpl.this.amountViewModel;
            // amountViewModel.amount.text != null
            boolean amountViewModelAmountTextJavaLangObjectNull = false;
            // amountViewModel.amount != null
            boolean amountViewModelAmountJavaLangObjectNull = false;
            // amountViewModel != null
            boolean amountViewModelJavaLangObjectNull = false;

            // The text is read before any null check, so it is fetched even when there is nowhere
            // to store it.
            androidTextStringTitleInput = TextBindingAdapters.getTextValue(titleInput);

            amountViewModelJavaLangObjectNull = (amountViewModel) != (null);
            if (amountViewModelJavaLangObjectNull) {

                amountViewModelAmount = amountViewModel.getAmount();

                amountViewModelAmountJavaLangObjectNull = (amountViewModelAmount) != (null);
                if (amountViewModelAmountJavaLangObjectNull) {

                    amountViewModelAmountText = amountViewModelAmount.getSumField();

                    amountViewModelAmountTextJavaLangObjectNull = (amountViewModelAmountText) != (null);
                    if (amountViewModelAmountTextJavaLangObjectNull) {

                        // If ObservableString notifies on set, the registration under local id 7
                        // marks bit 0x80. The rebind that follows then passes the same text back
                        // to titleInput through setTextIfChanged.
                        amountViewModelAmountText.set(((java.lang.String) (androidTextStringTitleInput)));
                    }
                }
            }
        }
    };
    /**
     * Mirrors firstEdit's text into destinationViewModel.destination and skips the write when the
     * view model or its field is null. It is the reverse of the destination binding under bit
     * 0x100.
     */
    private androidx.databinding.InverseBindingListener destinationListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            java.lang.CharSequence androidTextEditableFirstEdit = null;
            androidx.databinding.ObservableField destination = null;
            ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel destinationViewModel = NewPaymentFragmentBindingImpl.this.destinationViewModel;
            boolean destinationViewModelJavaLangObjectNull = false;
            boolean destinationJavaLangObjectNull2 = false;

            androidTextEditableFirstEdit = ViewBindingAdapters.createSpannable(firstEdit);

            destinationViewModelJavaLangObjectNull = (destinationViewModel) != (null);
            if (destinationViewModelJavaLangObjectNull) {
                destination = destinationViewModel.getDestination();

                destinationJavaLangObjectNull2 = (destination) != (null);
                if (destinationJavaLangObjectNull2) {

                    destination.set(((java.lang.CharSequence) (androidTextEditableFirstEdit)));
                }
            }
        }
    };
    /**
     * Follows the same pattern as amountValueListener, but reads from secondEdit and writes into
     * amountViewModel.percent's sum field. The percent and the amount therefore both use the
     * SumInputViewModel shape.
     */
    private androidx.databinding.InverseBindingListener percentValueListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            SumInputViewModel amountViewModelAmountPercent = null;
            ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel amountViewModel = NewPaymentFragmentBindingImpl.this.amountViewModel;
            java.lang.String androidTextStringSecondEdit = null;
            boolean amountViewModelJavaLangObjectNull = false;
            ObservableString amountViewModelAmountPercentText = null;
            boolean amountViewModelAmountPercentJavaLangObjectNull = false;
            boolean amountViewModelAmountPercentTextJavaLangObjectNull = false;

            androidTextStringSecondEdit = TextBindingAdapters.getTextValue(secondEdit);

            amountViewModelJavaLangObjectNull = (amountViewModel) != (null);
            if (amountViewModelJavaLangObjectNull) {

                amountViewModelAmountPercent = amountViewModel.getPercent();

                amountViewModelAmountPercentJavaLangObjectNull = (amountViewModelAmountPercent) != (null);
                if (amountViewModelAmountPercentJavaLangObjectNull) {

                    amountViewModelAmountPercentText = amountViewModelAmountPercent.getSumField();

                    amountViewModelAmountPercentTextJavaLangObjectNull = (amountViewModelAmountPercentText) != (null);
                    if (amountViewModelAmountPercentTextJavaLangObjectNull) {

                        amountViewModelAmountPercentText.set(((java.lang.String) (androidTextStringSecondEdit)));
                    }
                }
            }
        }
    };
    /**
     * Pushes amountInput's text into destinationViewModel.structCategory. Together with the
     * structCategory value written back into amountInput under bit 0x40, this forms a two-way
     * pair.
     */
    private androidx.databinding.InverseBindingListener structCategoryListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            androidx.databinding.ObservableField destinationStructCategory = null;
            ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel destinationViewModel = NewPaymentFragmentBindingImpl.this.destinationViewModel;
            boolean destinationStructCategoryJavaLangObjectNull = false;
            boolean destinationViewModelJavaLangObjectNull = false;
            java.lang.CharSequence androidTextEditableRootContainer = null;

            androidTextEditableRootContainer = ViewBindingAdapters.createSpannable(amountInput);

            destinationViewModelJavaLangObjectNull = (destinationViewModel) != (null);
            if (destinationViewModelJavaLangObjectNull) {
                destinationStructCategory = destinationViewModel.getStructCategory();

                destinationStructCategoryJavaLangObjectNull = (destinationStructCategory) != (null);
                if (destinationStructCategoryJavaLangObjectNull) {

                    destinationStructCategory.set(((java.lang.CharSequence) (androidTextEditableRootContainer)));
                }
            }
        }
    };
    /**
     * Pushes accountInput's text into destinationViewModel.structType, the reverse of the
     * structType binding under bit 0x1.
     */
    private androidx.databinding.InverseBindingListener structTypeListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            java.lang.CharSequence androidTextEditableAccountInput = null;
            androidx.databinding.ObservableField destination = null;
            boolean destinationJavaLangObjectNull2 = false;
            ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel destinationViewModel = NewPaymentFragmentBindingImpl.this.destinationViewModel;
            boolean destinationViewModelJavaLangObjectNull = false;

            androidTextEditableAccountInput = ViewBindingAdapters.createSpannable(accountInput);

            destinationViewModelJavaLangObjectNull = (destinationViewModel) != (null);
            if (destinationViewModelJavaLangObjectNull) {

                destination = destinationViewModel.getStructType();

                destinationJavaLangObjectNull2 = (destination) != (null);
                if (destinationJavaLangObjectNull2) {

                    destination.set(((java.lang.CharSequence) (androidTextEditableAccountInput)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Called with the local id given to updateRegistration or updateLiveDataRegistration. Ids 0 to
     * 10 map one-to-one to the handlers below, and id n owns dirty bit 1 << n; for example, id 7
     * sets 0x80. Returning true tells the base class a rebind is needed, and an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStructType((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeShowAdditionalInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeWithoutNds((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePercent((ObservableString) object, fieldId);
            case 4 :
                return onChangeEnableNds((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeWithNds((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeStructCategory((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeAmount((ObservableString) object, fieldId);
            case 8 :
                return onChangeDestination((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangePaymentType((androidx.lifecycle.LiveData<DestinationLimit>) object, fieldId);
            case 10 :
                return onChangePaymentTypeData((androidx.lifecycle.LiveData<DestinationLimit>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding id for a change of the whole observable. Only that id sets bit
     * 0x1; any other property id returns false and leaves the views alone.
     */
    private boolean onChangeStructType(androidx.databinding.ObservableField<java.lang.CharSequence> ModelStructType, int fieldId) {
        if (fieldId == 0) {
            // The lock keeps this OR from racing with the snapshot-and-clear in executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the switch's checked state and the visibility of amountLayout and
     * accountLayout.
     */
    private boolean onChangeShowAdditionalInfo(androidx.databinding.ObservableBoolean amountViewModelShowAdditionalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only secondRadio's checked state.
     */
    private boolean onChangeWithoutNds(androidx.databinding.ObservableBoolean amountViewModelWithoutNDS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the percent text into secondEdit.
     */
    private boolean onChangePercent(ObservableString amountViewModelAmountPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls inside mask 0x6a10, so it recomputes ndsContainer visibility.
     */
    private boolean onChangeEnableNds(androidx.databinding.ObservableBoolean amountViewModelIsEnableNDS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the alpha of ndsLabelText and secondEdit, secondEdit's enabled state and
     * firstRadio's checked state.
     */
    private boolean onChangeWithNds(androidx.databinding.ObservableBoolean amountViewModelWithNDS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes amountInput from structCategory.
     */
    private boolean onChangeStructCategory(androidx.databinding.ObservableField<java.lang.CharSequence> ModelStructCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes titleInput from the amount text.
     */
    private boolean onChangeAmount(ObservableString amountViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes firstEdit from destination.
     */
    private boolean onChangeDestination(androidx.databinding.ObservableField<java.lang.CharSequence> ModelDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 belongs to the destination view model's paymentType LiveData. It feeds the DEFAULT
     * test that gates ndsContainer and the two radios.
     */
    private boolean onChangePaymentType(androidx.lifecycle.LiveData<DestinationLimit> ModelPaymentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 belongs to the amount view model's paymentType LiveData. It decides structLayout
     * visibility through the BUDGET_STRUCT test.
     */
    private boolean onChangePaymentTypeData(androidx.lifecycle.LiveData<DestinationLimit> amountViewModelPaymentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // amountViewModel
        ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel amountViewModel = this.amountViewModel;
        // amountViewModel != null
        boolean amountViewModelJavaLangObjectNull = false;

        // sourceId is the id each CheckedChangeListener was built with in the constructor, and
        // callbackArg_1 is the new checked state. A null view model ignores the event, and ids
        // outside 1 to 3 match no case.
        switch(sourceId) {
            case 3: {
                amountViewModelJavaLangObjectNull = (amountViewModel) != (null);
                if (amountViewModelJavaLangObjectNull) {

                    // Only the view model is told here. The switch and the two layouts follow only
                    // if showAdditionalInfo then fires, which sets bit 0x2.
                    amountViewModel.showAdditionalInfo(callbackArg_1);
                }
                break;
            }
            case 2: {
                amountViewModelJavaLangObjectNull = (amountViewModel) != (null);
                if (amountViewModelJavaLangObjectNull) {

                    // Example: checking firstRadio calls setWithNDS(true); the alpha and enabled
                    // changes appear only after withNDS fires bit 0x20.
                    amountViewModel.setWithNDS(callbackArg_1);
                }
                break;
            }
            case 1: {
                amountViewModelJavaLangObjectNull = (amountViewModel) != (null);
                if (amountViewModelJavaLangObjectNull) {

                    amountViewModel.setWithoutNDS(callbackArg_1);
                }
                break;
            }
        }
    }

    /**
     * mapBindings walks root and collects 20 views into an array by index, using sViewsWithIds for
     * the unbound ones, and this constructor then delegates to the private one.
     */
    public NewPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NewPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable local ids, 0 to 10, that the base class must track. Each
        // cast fixes which array slot a superclass view comes from, so a layout change must keep
        // these indices in step.
        super(bindingComponent, root, 11
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (ua.renlalix.cb.presentation.views.HintContentView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[19]
            , (android.widget.RadioGroup) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (ua.renlalix.cb.ui.core.views.CustomCompatEditText) bindings[14]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[13]
            , (ua.renlalix.cb.ui.core.views.CustomCompatEditText) bindings[16]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[15]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            );
        // Each bound view's tag is cleared once it has been mapped; setRootTag then ties the root
        // view to this binding.
        this.titleInput.setTag(null);
        this.titleHint.setTag(null);
        this.firstEdit.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.structLayout = (android.widget.LinearLayout) bindings[10];
        this.structLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[11];
        this.subtitleText.setTag(null);
        this.additionalInfoSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[12];
        this.additionalInfoSwitch.setTag(null);
        this.ndsContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.ndsContainer.setTag(null);
        this.ndsLabelText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.ndsLabelText.setTag(null);
        this.secondEdit.setTag(null);
        this.amountInput.setTag(null);
        this.amountLayout.setTag(null);
        this.accountInput.setTag(null);
        this.accountLayout.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new CheckedChangeListener(this, 3);
        // The listeners are built before invalidateAll, so the first executeBindings can attach
        // them under bit 0x4000.
        mCallback13 = new CheckedChangeListener(this, 2);
        mCallback12 = new CheckedChangeListener(this, 1);
        // Sets bit 0x4000 and requests the first rebind, which fills every view and installs the
        // watchers and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4000 lies in every mask that executeBindings
                // tests on the stored bits, so any pending bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is pending, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 28 goes to the amount view model, BindingIds.tm to the theme
     * manager and 12 to the destination view model. Any other id returns false, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setAmountViewModel((ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (12 == variableId) {
            setDestinationViewModel((ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmountViewModel(@Nullable ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel AmountViewModel) {
        // Bit 0x800 lies in every amount-side mask and in 0x6a00, so a new model refreshes those
        // views and re-registers their observables. The method then notifies id 28 and schedules a
        // rebind.
        this.amountViewModel = AmountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // Bit 0x1000 drives only the text-color block under mask 0x5000.
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public void setDestinationViewModel(@Nullable ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel DestinationViewModel) {
        // Bit 0x2000 refreshes every destination-side value and also ndsContainer, through mask
        // 0x6a10.
        this.destinationViewModel = DestinationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the dirty bits under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost. Fields are copied into
            // locals first, so the rest of the pass sees one consistent set of variables.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // amountViewModel
        ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel amountViewModel = this.amountViewModel;
        // tm
        ThemeManager tm = this.tm;
        // destinationViewModel
        ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel destinationViewModel = this.destinationViewModel;
        // structLayout android:visibility
        int structLayoutAndroidVisibility = 0;
        // amountViewModel.isEnableNDS.get()
        boolean amountViewModelIsEnableNDSGet = false;
        // amountViewModel.showAdditionalInfo.get()
        boolean amountViewModelShowAdditionalInfoGet = false;
        // amountViewModel.amount.text.get()
        java.lang.String amountViewModelAmountTextValue = null;
        // amountLayout and accountLayout android:visibility
        int ndsGroupAndroidVisibility = 0;
        // ndsLabelText and secondEdit alpha
        float amountViewModelWithNDSAlpha = 0.0F;
        // amountViewModel.withNDS.get()
        boolean amountViewModelWithNDSGet = false;
        // amountViewModel.isPatrialEdit
        boolean amountViewModelIsPatrialEdit = false;
        // amountViewModel.withoutNDS.get()
        boolean amountViewModelWithoutNDSGet = false;
        // amountViewModel.percent.text.get()
        java.lang.String amountViewModelPercentTextValue = null;
        // !amountViewModel.isPatrialEdit
        boolean editEnabled = false;
        // tm.colors.textColor
        int tmColorsTextColor = 0;
        // tm.colors.secondaryTextColor
        int tmColorsSecondaryTextColor = 0;
        // destinationViewModel.structType.get()
        java.lang.CharSequence destinationViewModelStructTypeValue = null;
        // destinationViewModel.structCategory.get()
        java.lang.CharSequence destinationViewModelStructCategoryValue = null;
        // destinationViewModel.destination.get()
        java.lang.CharSequence destinationViewModelDestinationValue = null;
        // destinationViewModel.paymentType
        androidx.lifecycle.LiveData<DestinationLimit> destinationViewModelPaymentType = null;
        // destinationViewModel.paymentType.getValue()
        DestinationLimit destinationViewModelPaymentTypeValue = null;
        // destinationViewModel.paymentType.getValue() == DestinationLimit.DEFAULT
        boolean destinationViewModelPaymentTypeDefault = false;

        // Outer gate for all amountViewModel reads. It includes 0x200 and 0x2000 because the
        // isEnableNDS block under 0x6a10 must also run when only the destination side changes.
        if ((dirtyFlags & 0x6ebeL) != 0) {

            // isPatrialEdit is a plain getter, not an observable, so it is re-read only when the
            // model is replaced or on a full refresh. With a null model it stays false, and
            // editEnabled becomes true.
            if ((dirtyFlags & 0x4800L) != 0) {

                if (amountViewModel != null) {
                    // read amountViewModel.isPatrialEdit
                    amountViewModelIsPatrialEdit = amountViewModel.isPatrialEdit();
                }
                editEnabled = !amountViewModelIsPatrialEdit;
            }
            if ((dirtyFlags & 0x4802L) != 0) {
                androidx.databinding.ObservableBoolean amountViewModelShowAdditionalInfo = null;

                if (amountViewModel != null) {
                    // read amountViewModel.showAdditionalInfo
                    amountViewModelShowAdditionalInfo = amountViewModel.showAdditionalInfo();
                }
                // Re-registering under local id 1 points the listener at the current observable,
                // or drops it when null, so onFieldChange only hears from the model now bound.
                updateRegistration(1, amountViewModelShowAdditionalInfo);

                if (amountViewModelShowAdditionalInfo != null) {
                    // read amountViewModel.showAdditionalInfo.get()
                    amountViewModelShowAdditionalInfoGet = amountViewModelShowAdditionalInfo.get();
                }
                // Records the branch taken: bit 0x400000 when shown, bit 0x200000 when hidden.
                if ((dirtyFlags & 0x4802L) != 0) {
                    if (amountViewModelShowAdditionalInfoGet) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read amountViewModel.showAdditionalInfo.get() ? View.VISIBLE : View.GONE
                ndsGroupAndroidVisibility = (amountViewModelShowAdditionalInfoGet) ? (0) : (8);
            }
            if ((dirtyFlags & 0x4804L) != 0) {
                androidx.databinding.ObservableBoolean amountViewModelWithoutNDS = null;

                if (amountViewModel != null) {
                    // read amountViewModel.withoutNDS
                    amountViewModelWithoutNDS = amountViewModel.getWithoutNDS();
                }
                updateRegistration(2, amountViewModelWithoutNDS);

                if (amountViewModelWithoutNDS != null) {
                    // read amountViewModel.withoutNDS.get()
                    amountViewModelWithoutNDSGet = amountViewModelWithoutNDS.get();
                }
            }
            // The amount text is reached through two nullable hops, amount and then its sum field.
            // Only the field is registered, under id 7, so the getAmount object itself is watched
            // by nothing.
            if ((dirtyFlags & 0x4880L) != 0) {
                SumInputViewModel amountViewModelAmount = null;
                ObservableString amountViewModelAmountText = null;

                if (amountViewModel != null) {
                    // read amountViewModel.amount
                    amountViewModelAmount = amountViewModel.getAmount();
                }

                if (amountViewModelAmount != null) {
                    // read amountViewModel.amount.text
                    amountViewModelAmountText = amountViewModelAmount.getSumField();
                }
                updateRegistration(7, amountViewModelAmountText);

                if (amountViewModelAmountText != null) {
                    // read amountViewModel.amount.text.get()
                    amountViewModelAmountTextValue = amountViewModelAmountText.get();
                }
            }
            // ndsContainer visibility combines this flag with the destination payment type, so its
            // mask adds 0x200 and 0x2000. When the flag is true, bit 0x100000 is set so that the
            // DEFAULT test further down is computed even if the destination block skipped its
            // read.
            if ((dirtyFlags & 0x6a10L) != 0) {
                androidx.databinding.ObservableBoolean amountViewModelIsEnableNDS = null;

                if (amountViewModel != null) {
                    // read amountViewModel.isEnableNDS
                    amountViewModelIsEnableNDS = amountViewModel.isEnableNDS();
                }
                updateRegistration(4, amountViewModelIsEnableNDS);

                if (amountViewModelIsEnableNDS != null) {
                    // read amountViewModel.isEnableNDS.get()
                    amountViewModelIsEnableNDSGet = amountViewModelIsEnableNDS.get();
                }
                if ((dirtyFlags & 0x6a10L) != 0) {
                    if (amountViewModelIsEnableNDSGet) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4820L) != 0) {
                androidx.databinding.ObservableBoolean amountViewModelWithNDS = null;

                if (amountViewModel != null) {
                    // read amountViewModel.withNDS
                    amountViewModelWithNDS = amountViewModel.getWithNDS();
                }
                updateRegistration(5, amountViewModelWithNDS);

                if (amountViewModelWithNDS != null) {
                    // read amountViewModel.withNDS.get()
                    amountViewModelWithNDSGet = amountViewModelWithNDS.get();
                }
                if ((dirtyFlags & 0x4820L) != 0) {
                    if (amountViewModelWithNDSGet) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read amountViewModel.withNDS.get() ? 1.0 : 0.5
                amountViewModelWithNDSAlpha = (amountViewModelWithNDSGet) ? (1.0F) : (0.5F);
            }
            if ((dirtyFlags & 0x4808L) != 0) {
                SumInputViewModel amountViewModelPercent = null;
                ObservableString amountViewModelPercentText = null;

                if (amountViewModel != null) {
                    // read amountViewModel.percent
                    amountViewModelPercent = amountViewModel.getPercent();
                }

                if (amountViewModelPercent != null) {
                    // read amountViewModel.percent.text
                    amountViewModelPercentText = amountViewModelPercent.getSumField();
                }
                // The percent text is registered under id 3, which matches onChangePercent and bit
                // 0x8.
                updateRegistration(3, amountViewModelPercentText);

                if (amountViewModelPercentText != null) {
                    // read amountViewModel.percent.text.get()
                    amountViewModelPercentTextValue = amountViewModelPercentText.get();
                }
            }
            if ((dirtyFlags & 0x4c00L) != 0) {
                androidx.lifecycle.LiveData<DestinationLimit> amountViewModelPaymentType = null;
                boolean amountViewModelPaymentTypeBudgetStruct = false;

                if (amountViewModel != null) {
                    // read amountViewModel.paymentType
                    amountViewModelPaymentType = amountViewModel.getPaymentType();
                }
                // The LiveData is registered under local id 10, so its updates reach
                // onChangePaymentTypeData and set bit 0x400.
                updateLiveDataRegistration(10, amountViewModelPaymentType);

                // read amountViewModel.paymentType.getValue() == DestinationLimit.BUDGET_STRUCT
                amountViewModelPaymentTypeBudgetStruct = (amountViewModelPaymentType != null ? amountViewModelPaymentType.getValue() : null) == DestinationLimit.BUDGET_STRUCT;
                if ((dirtyFlags & 0x4c00L) != 0) {
                    if (amountViewModelPaymentTypeBudgetStruct) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // read amountViewModel.paymentType.getValue() == DestinationLimit.BUDGET_STRUCT ? View.VISIBLE : View.GONE
                structLayoutAndroidVisibility = (amountViewModelPaymentTypeBudgetStruct) ? (0) : (8);
            }
        }
        // Reads theme colors. With a null tm or null colors both stay 0, and 0 as a color int is
        // fully transparent.
        if ((dirtyFlags & 0x5000L) != 0) {
            ThemeColors tmColors = null;

            if (tm != null) {
                // read tm.colors
                tmColors = tm.getColors();
            }

            if (tmColors != null) {
                // read tm.colors.textColor
                tmColorsTextColor = tmColors.getTextColor();
                // read tm.colors.secondaryTextColor
                tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }
        // Outer gate for destinationViewModel reads. It includes 0x800 because the paymentType
        // block under 0x6a00 also runs when the amount model changes, since radiosEnabled needs
        // editEnabled.
        if ((dirtyFlags & 0x6b41L) != 0) {

            if ((dirtyFlags & 0x6001L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> destinationViewModelStructType = null;

                if (destinationViewModel != null) {
                    // read destinationViewModel.structType
                    destinationViewModelStructType = destinationViewModel.getStructType();
                }
                // structType is registered under local id 0, which matches onChangeStructType and
                // bit 0x1.
                updateRegistration(0, destinationViewModelStructType);

                if (destinationViewModelStructType != null) {
                    // read destinationViewModel.structType.get()
                    destinationViewModelStructTypeValue = destinationViewModelStructType.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> destinationViewModelStructCategory = null;

                if (destinationViewModel != null) {
                    // read destinationViewModel.structCategory
                    destinationViewModelStructCategory = destinationViewModel.getStructCategory();
                }
                updateRegistration(6, destinationViewModelStructCategory);

                if (destinationViewModelStructCategory != null) {
                    // read destinationViewModel.structCategory.get()
                    destinationViewModelStructCategoryValue = destinationViewModelStructCategory.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> destinationViewModelDestination = null;

                if (destinationViewModel != null) {
                    // read destinationViewModel.destination
                    destinationViewModelDestination = destinationViewModel.getDestination();
                }
                updateRegistration(8, destinationViewModelDestination);

                if (destinationViewModelDestination != null) {
                    // read destinationViewModel.destination.get()
                    destinationViewModelDestinationValue = destinationViewModelDestination.get();
                }
            }
            // Reads the destination paymentType value and derives
            // destinationViewModelPaymentTypeDefault. A null model, a null LiveData or a null
            // value all count as not DEFAULT.
            if ((dirtyFlags & 0x6a00L) != 0) {

                if (destinationViewModel != null) {
                    // read destinationViewModel.paymentType
                    destinationViewModelPaymentType = destinationViewModel.getPaymentType();
                }
                updateLiveDataRegistration(9, destinationViewModelPaymentType);

                if (destinationViewModelPaymentType != null) {
                    // read destinationViewModel.paymentType.getValue()
                    destinationViewModelPaymentTypeValue = destinationViewModelPaymentType.getValue();
                }
                // Boolean.valueOf never yields null here, so safeUnbox just returns the comparison
                // result.
                destinationViewModelPaymentTypeDefault = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(destinationViewModelPaymentTypeValue == DestinationLimit.DEFAULT));
                if ((dirtyFlags & 0x6a00L) != 0) {
                    if (destinationViewModelPaymentTypeDefault) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // Runs when isEnableNDS was true in this pass. If only bit 0x10 was dirty, the block above
        // skipped the destination read and the DEFAULT flag would still be false. Example: with
        // dirty bits 0x10 alone and isEnableNDS true, 0x100000 is set, the type is read here, and
        // a DEFAULT type shows the container.
        if ((dirtyFlags & 0x100000L) != 0) {

            if (destinationViewModel != null) {
                // read destinationViewModel.paymentType
                destinationViewModelPaymentType = destinationViewModel.getPaymentType();
            }
            updateLiveDataRegistration(9, destinationViewModelPaymentType);

            // When the LiveData is null, this falls back to the value read earlier, which is then
            // also null, so the result is false.
            destinationViewModelPaymentTypeDefault = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((destinationViewModelPaymentType != null ? destinationViewModelPaymentType.getValue() : destinationViewModelPaymentTypeValue) == DestinationLimit.DEFAULT));
            if ((dirtyFlags & 0x6a00L) != 0) {
                if (destinationViewModelPaymentTypeDefault) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        // ndsContainer android:visibility
        int ndsContainerAndroidVisibility = 0;
        // ndsContainer is visible only when isEnableNDS is true and the destination type is
        // DEFAULT. For example, NDS enabled with a non-DEFAULT type gives 8, which is GONE.
        if ((dirtyFlags & 0x6a10L) != 0) {
            // read amountViewModel.isEnableNDS.get() ? destinationViewModelPaymentTypeDefault : false
            boolean ndsContainerVisible = (amountViewModelIsEnableNDSGet) ? (destinationViewModelPaymentTypeDefault) : (false);
            if ((dirtyFlags & 0x6a10L) != 0) {
                if (ndsContainerVisible) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            ndsContainerAndroidVisibility = (ndsContainerVisible) ? (0) : (8);
        }
        // Bit 0x1000000 means the destination type is DEFAULT, so radiosEnabled below takes
        // editEnabled. If only bit 0x200 was dirty, the isPatrialEdit block did not run, so
        // editEnabled is recomputed here; with a null model it falls back to the earlier false
        // read and becomes true.
        if ((dirtyFlags & 0x1000000L) != 0) {
            editEnabled = !(amountViewModel != null ? amountViewModel.isPatrialEdit() : amountViewModelIsPatrialEdit);
        }
        // radio buttons enabled
        boolean radiosEnabled = false;
        // The radios are enabled only for a DEFAULT destination type on a model not in partial
        // edit; any other type disables both.
        if ((dirtyFlags & 0x6a00L) != 0) {
            // read destinationViewModelPaymentTypeDefault ? editEnabled : false
            radiosEnabled = (destinationViewModelPaymentTypeDefault) ? (editEnabled) : (false);
        }
        // batch finished

        if ((dirtyFlags & 0x4800L) != 0) {
            // These four inputs follow editEnabled only on bit 0x800 or a full refresh, since
            // isPatrialEdit is not observed.
            this.titleInput.setEnabled(editEnabled);
            this.firstEdit.setEnabled(editEnabled);
            this.amountInput.setEnabled(editEnabled);
            this.accountInput.setEnabled(editEnabled);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            // Writes the amount text into titleInput, the counterpart of amountValueListener.
            adapters.ViewBindingAdapters.setTextIfChanged(this.titleInput, amountViewModelAmountTextValue);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // Main text color for the inputs, radios, switch and subtitle; titleText and
            // ndsLabelText take the secondary color instead.
            this.titleInput.setTextColor(tmColorsTextColor);
            this.firstEdit.setTextColor(tmColorsTextColor);
            this.titleText.setTextColor(tmColorsSecondaryTextColor);
            this.subtitleText.setTextColor(tmColorsTextColor);
            this.additionalInfoSwitch.setTextColor(tmColorsTextColor);
            this.ndsLabelText.setTextColor(tmColorsSecondaryTextColor);
            this.secondEdit.setTextColor(tmColorsTextColor);
            this.amountInput.setTextColor(tmColorsTextColor);
            this.accountInput.setTextColor(tmColorsTextColor);
            this.firstRadio.setTextColor(tmColorsTextColor);
            this.secondRadio.setTextColor(tmColorsTextColor);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Runs only on a full refresh. It attaches the text watchers that trigger the five
            // inverse listeners, sets the brownGrey tints on titleHint, amountInput and
            // accountInput, and attaches the checked-change listeners.
            TextBindingAdapters.setTextWatcher(this.titleInput, null, null, null, this.amountValueListener);
            ua.renlalix.cb.presentation.views.HintContentView.setDrawableTint(this.titleHint, ColorUtils.toColorStateList(getColorFromResource(this.titleHint, ua.renlalix.cb.R.color.brownGrey)));
            TextBindingAdapters.setTextWatcher(this.firstEdit, null, null, null, this.destinationListener);
            // The switch and both radios get the listeners built in the constructor, and each
            // listener's source id selects the view model method it calls.
            CheckedBindings.setCheckedChangeListener(this.additionalInfoSwitch, this.mCallback14, null);
            TextBindingAdapters.setTextWatcher(this.secondEdit, null, null, null, this.percentValueListener);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindCompoundDrawableTint(this.amountInput, ColorUtils.toColorStateList(getColorFromResource(this.amountInput, ua.renlalix.cb.R.color.brownGrey)));
            TextBindingAdapters.setTextWatcher(this.amountInput, null, null, null, this.structCategoryListener);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindCompoundDrawableTint(this.accountInput, ColorUtils.toColorStateList(getColorFromResource(this.accountInput, ua.renlalix.cb.R.color.brownGrey)));
            TextBindingAdapters.setTextWatcher(this.accountInput, null, null, null, this.structTypeListener);
            CheckedBindings.setCheckedChangeListener(this.firstRadio, this.mCallback13, null);
            CheckedBindings.setCheckedChangeListener(this.secondRadio, this.mCallback12, null);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // Writes destination into firstEdit, the counterpart of destinationListener.
            adapters.ViewBindingAdapters.setTextIfChanged(this.firstEdit, destinationViewModelDestinationValue);
        }
        if ((dirtyFlags & 0x4c00L) != 0) {
            // Applies the BUDGET_STRUCT visibility whenever the amount model or its paymentType
            // changes.
            this.structLayout.setVisibility(structLayoutAndroidVisibility);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            // The switch shows showAdditionalInfo, and the same flag shows or hides amountLayout
            // and accountLayout.
            CheckedBindings.setChecked(this.additionalInfoSwitch, amountViewModelShowAdditionalInfoGet);
            this.amountLayout.setVisibility(ndsGroupAndroidVisibility);
            this.accountLayout.setVisibility(ndsGroupAndroidVisibility);
        }
        if ((dirtyFlags & 0x6a10L) != 0) {
            this.ndsContainer.setVisibility(ndsContainerAndroidVisibility);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            // setAlpha is called only when getBuildSdkInt reports API 11 or higher. Below that the
            // views keep their alpha, while the enabled and checked states below still update.
            if (getBuildSdkInt() >= 11) {
                this.ndsLabelText.setAlpha(amountViewModelWithNDSAlpha);
                this.secondEdit.setAlpha(amountViewModelWithNDSAlpha);
            }
            this.secondEdit.setEnabled(amountViewModelWithNDSGet);
            // firstRadio's checked state follows withNDS; secondRadio follows withoutNDS
            // separately under bit 0x4 further down.
            CheckedBindings.setChecked(this.firstRadio, amountViewModelWithNDSGet);
        }
        if ((dirtyFlags & 0x4808L) != 0) {
            // Writes the percent text into secondEdit, the counterpart of percentValueListener.
            adapters.ViewBindingAdapters.setTextIfChanged(this.secondEdit, amountViewModelPercentTextValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // Writes structCategory into amountInput, the counterpart of structCategoryListener.
            adapters.ViewBindingAdapters.setTextIfChanged(this.amountInput, destinationViewModelStructCategoryValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // Writes structType into accountInput, the counterpart of structTypeListener.
            adapters.ViewBindingAdapters.setTextIfChanged(this.accountInput, destinationViewModelStructTypeValue);
        }
        if ((dirtyFlags & 0x6a00L) != 0) {
            // Both radios share one enabled value, built from the DEFAULT test and editEnabled.
            this.firstRadio.setEnabled(radiosEnabled);
            this.secondRadio.setEnabled(radiosEnabled);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            // Only bit 0x4 or the amount model's own bits reach here, so a withNDS change alone
            // leaves secondRadio's checked state untouched.
            CheckedBindings.setChecked(this.secondRadio, amountViewModelWithoutNDSGet);
        }
    }
}
