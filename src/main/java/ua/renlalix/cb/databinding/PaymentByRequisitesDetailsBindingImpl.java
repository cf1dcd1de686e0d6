/*
 * Keeps the payment-by-requisites details form in step with a
 * NewPaymentByRequisitesDetailsViewModel and a ThemeManager, and sends text typed into three edits
 * back to the view model. Seven view-model observables are registered under local ids 0 to 6:
 * recipient name, EDRPOU flag, passport, passport id, ID-passport flag, passport flag and the
 * payment-type LiveData. When one of them changes, onFieldChange sets its dirty bit, 0x1 to 0x40.
 * setViewModel sets 0x80, setTm sets 0x100 and invalidateAll sets 0x200. executeBindings takes and
 * clears the mask, reads only the inputs whose bits are set, works out hint texts, radio states
 * and visibilities, and writes a view only when that view's mask matches. The three
 * InverseBindingListener fields copy edit text back into the view model's ObservableStrings.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.ObservableString;
import adapters.ViewBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.FlowRadioGroup;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentByRequisitesDetailsViewModel;

public class PaymentByRequisitesDetailsBindingImpl extends PaymentByRequisitesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views carry ids rather than binding tags, so mapBindings finds them through
        // this map and puts them in slots 16 to 19. They are passed to the superclass but nothing
        // is bound to them here.
        sViewsWithIds.put(R.id.barrier_name, 16);
        sViewsWithIds.put(R.id.barrier_edrpou_and_passport, 17);
        sViewsWithIds.put(R.id.bankLayout, 18);
        sViewsWithIds.put(R.id.innCheckBox, 19);
    }

    /**
     * Bits 0x1 to 0x40 follow the seven observables in local-id order. 0x80 means the view model
     * was replaced, 0x100 the theme manager and 0x200 full rebind. Bits from 0x400 upward are set
     * only on the local copy inside executeBindings and never return to this field. The starting
     * value -1 makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1;
    /**
     * The root ConstraintLayout from slot 0. It is kept in a field because the rounded background
     * with stroke is applied to it on each theme pass.
     */
    private final ConstraintLayout rootLayout;

    public PaymentByRequisitesDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the length of the bindings array: slots 0 to 15 are found by layout tags and slots
        // 16 to 19 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PaymentByRequisitesDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable local fields, matching cases 0 to 6 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 7
            , (AppCompatEditText) bindings[15]
            , (CustomTextInputLayout) bindings[18]
            , (Barrier) bindings[17]
            , (Barrier) bindings[16]
            , (HintContentView) bindings[14]
            , (HintContentView) bindings[9]
            , (TextView) bindings[1]
            , (AppCompatRadioButton) bindings[8]
            , (TextInputEditText) bindings[4]
            , (HintContentView) bindings[2]
            , (CustomTextInputLayout) bindings[3]
            , (AppCompatRadioButton) bindings[6]
            , (TextInputEditText) bindings[11]
            , (AppCompatRadioButton) bindings[7]
            , (TextInputEditText) bindings[13]
            , (CustomTextInputLayout) bindings[12]
            , (CustomTextInputLayout) bindings[10]
            , (FlowRadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            );
        this.amountInput.setTag(null);
        this.firstHint.setTag(null);
        this.secondHint.setTag(null);
        this.labelText.setTag(null);
        this.firstRadio.setTag(null);
        // The root has no field in the superclass call, so it is cast from slot 0 here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstEdit.setTag(null);
        this.thirdHint.setTag(null);
        this.firstLayout.setTag(null);
        this.secondRadio.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdRadio.setTag(null);
        this.thirdEdit.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so text watchers and tints are installed on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough for a full rebind: every mask that guards a view write
                // includes it, for example 0x281, 0x2c0 and 0x300. It is also the only bit that
                // installs the text watchers and drawable tints.
                mDirtyFlags = 0x200L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id that matches neither branch returns false, telling the caller this binding does
        // not hold that variable.
        if (BindingIds.viewModel == variableId) {
            setViewModel((NewPaymentByRequisitesDetailsViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        // The theme manager is kept in mModel. Bit 0x100 is not in the 0x2ff mask, so a theme-only
        // change skips every view-model read and touches only the color block guarded by 0x300.
        this.mModel = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public void setViewModel(NewPaymentByRequisitesDetailsViewModel ViewModel) {
        // 0x80 appears in every view-model mask, from 0x281 to 0x2f2, so a new view model causes
        // all seven observables to be read again and their listeners moved to the new instance's
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the observable was registered in executeBindings;
        // each case marks that observable's bit. A true result tells the base class a rebind is
        // needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecipientName((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelUseEDRPOU((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPassport((ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelPassportId((ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelIdPassport((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUsePassport((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPaymentType((LiveData<DestinationLimit>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecipientName(ObservableString ViewModelRecipientName, int fieldId) {
        // fieldId 0 is the catch-all property id, sent when the observable's value as a whole
        // changes. Any other property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseEDRPOU(ObservableBoolean ViewModelUseEDRPOU, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassport(ObservableString ViewModelPassport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassportId(ObservableString ViewModelPassportId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdPassport(ObservableBoolean ViewModelIdPassport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsePassport(ObservableBoolean ViewModelUsePassport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes to the LiveData registration also arrive with fieldId 0, so a new payment-type value
     * sets 0x40 in the same way.
     */
    private boolean onChangeViewModelPaymentType(LiveData<DestinationLimit> ViewModelPaymentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock so a change arriving during this pass
            // is kept for the next pass. The higher bits set below go only into this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewPaymentByRequisitesDetailsViewModel viewModel = mViewModel;
        ThemeManager tm = mModel;
        String thirdHintText;
        String secondHintText;
        boolean defaultTypeSelected;
        boolean paymentTypeIsDefault;
        String firstHintText;
        int secondHintVisibility;
        int radioGroupVisibility;
        boolean paymentTypeIsNotDefault;
        String viewModelPassportGet;
        String viewModelPassportIdGet;
        String viewModelRecipientNameGet;
        ObservableBoolean viewModelUseEDRPOU;
        boolean viewModelUseEDRPOUGet;
        ObservableBoolean viewModelUsePassport;
        ObservableBoolean viewModelIdPassport;
        boolean viewModelIdPassportGet;
        boolean viewModelUsePassportGet;
        boolean viewModelNotPartialEdit;

        // 0x2ff covers the seven observable bits, the view-model bit and full rebind. When none
        // match, for example on a theme-only change, the else branch gives every derived value a
        // default that is never written, because each write is guarded by a mask that did not
        // match.
        if ((dirtyFlags & 0x2ffL) != 0) {

            // Each observable is read only when its own bit, 0x80 or 0x200 is set. For example, a
            // recipient-name change (0x1) matches 0x281, but a passport change (0x4) does not.
            if ((dirtyFlags & 0x281L) != 0) {
                    ObservableString viewModelRecipientName = null;
                    if (viewModel != null) {
                        // read viewModel.recipientName
                        viewModelRecipientName = viewModel.getRecipientName();
                    }
                    // Registering under id 0 attaches the listener to the current recipientName
                    // observable, so its later changes reach onChangeViewModelRecipientName.
                    // Passing null leaves nothing registered in that slot.
                    updateRegistration(0, viewModelRecipientName);

                    if (viewModelRecipientName != null) {
                        // read viewModel.recipientName.get()
                        viewModelRecipientNameGet = viewModelRecipientName.get();
                    } else {
                        viewModelRecipientNameGet = null;
                    }
            } else {
                viewModelRecipientNameGet = null;
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    viewModelUseEDRPOU = null;
                    if (viewModel != null) {
                        // read viewModel.useEDRPOU
                        viewModelUseEDRPOU = viewModel.getUseEDRPOU();
                    }
                    updateRegistration(1, viewModelUseEDRPOU);

                    viewModelUseEDRPOUGet = false;
                    if (viewModelUseEDRPOU != null) {
                        // read viewModel.useEDRPOU.get()
                        viewModelUseEDRPOUGet = viewModelUseEDRPOU.get();
                    }
                if((dirtyFlags & 0x282L) != 0) {
                    if(viewModelUseEDRPOUGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read viewModel.useEDRPOU.get() ? View.VISIBLE : View.INVISIBLE
                    secondHintVisibility = ((viewModelUseEDRPOUGet) ? (View.VISIBLE) : (View.INVISIBLE));
            } else {
                secondHintVisibility = 0;
                viewModelUseEDRPOU = null;
                viewModelUseEDRPOUGet = false;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    ObservableString viewModelPassport = null;
                    if (viewModel != null) {
                        // read viewModel.passport
                        viewModelPassport = viewModel.getPassport();
                    }
                    updateRegistration(2, viewModelPassport);

                    if (viewModelPassport != null) {
                        // read viewModel.passport.get()
                        viewModelPassportGet = viewModelPassport.get();
                    } else {
                        viewModelPassportGet = null;
                    }
            } else {
                viewModelPassportGet = null;
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    ObservableString viewModelPassportId = null;
                    if (viewModel != null) {
                        // read viewModel.passportId
                        viewModelPassportId = viewModel.getPassportId();
                    }
                    updateRegistration(3, viewModelPassportId);

                    if (viewModelPassportId != null) {
                        // read viewModel.passportId.get()
                        viewModelPassportIdGet = viewModelPassportId.get();
                    } else {
                        viewModelPassportIdGet = null;
                    }
            } else {
                viewModelPassportIdGet = null;
            }
            if ((dirtyFlags & 0x290L) != 0) {
                    viewModelIdPassport = null;
                    if (viewModel != null) {
                        // read viewModel.idPassport
                        viewModelIdPassport = viewModel.getIdPassport();
                    }
                    updateRegistration(4, viewModelIdPassport);

                    viewModelIdPassportGet = false;
                    if (viewModelIdPassport != null) {
                        // read viewModel.idPassport.get()
                        viewModelIdPassportGet = viewModelIdPassport.get();
                    }
            } else {
                viewModelIdPassport = null;
                viewModelIdPassportGet = false;
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                    viewModelUsePassport = null;
                    if (viewModel != null) {
                        // read viewModel.usePassport
                        viewModelUsePassport = viewModel.getUsePassport();
                    }
                    updateRegistration(5, viewModelUsePassport);

                    viewModelUsePassportGet = false;
                    if (viewModelUsePassport != null) {
                        // read viewModel.usePassport.get()
                        viewModelUsePassportGet = viewModelUsePassport.get();
                    }
            } else {
                viewModelUsePassport = null;
                viewModelUsePassportGet = false;
            }
            if ((dirtyFlags & 0x280L) != 0) {
                        // read !viewModel.isPartialEdit()
                        viewModelNotPartialEdit = !(viewModel != null ? viewModel.isPartialEdit() : false);
            } else {
                viewModelNotPartialEdit = false;
            }
            // 0x2f2 adds the useEDRPOU bit 0x2 and the two passport flag bits 0x10 and 0x20 to the
            // payment-type bit 0x40, because the visibilities built from those flags also depend
            // on the payment type. Registration under id 6 uses the LiveData variant.
            if ((dirtyFlags & 0x2f2L) != 0) {

                    LiveData<DestinationLimit> viewModelPaymentType = null;
                    if (viewModel != null) {
                        // read viewModel.paymentType
                        viewModelPaymentType = viewModel.getPaymentType();
                    }
                    updateLiveDataRegistration(6, viewModelPaymentType);

                    DestinationLimit viewModelPaymentTypeGetValue = null;
                    if (viewModelPaymentType != null) {
                        // read viewModel.paymentType.getValue()
                        viewModelPaymentTypeGetValue = viewModelPaymentType.getValue();
                    }

                    // read viewModel.paymentType.getValue() != DestinationLimit.DEFAULT
                    paymentTypeIsNotDefault = ViewDataBinding.safeUnbox(Boolean.valueOf((viewModelPaymentTypeGetValue) != (DestinationLimit.DEFAULT)));
                // These higher bits only record which branch was taken, on the local copy.
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(paymentTypeIsNotDefault) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L | 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L | 0x40000000L;
                    }
                }
                // Setting 0x40000 when the type is default is what triggers the later re-read of
                // useEDRPOU, which showThirdHint needs.
                if((dirtyFlags & 0x2c2L) != 0) {
                    if(paymentTypeIsNotDefault) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x2c0L) != 0) {

                        // Example: a non-default type hides the radio group with GONE, freeing its
                        // space, and switches the three hints to the erdpou, recipient_acc and
                        // hint_recipient strings. The default type shows the group and uses the
                        // erdpou_inn, recipient_accCardNum and hint_recipient_name strings.
                        radioGroupVisibility = ((paymentTypeIsNotDefault) ? (View.GONE) : (View.VISIBLE));
                        secondHintText = ((paymentTypeIsNotDefault) ? (this.secondHint.getResources().getString(R.string.erdpou)) : (this.secondHint.getResources().getString(R.string.erdpou_inn)));
                        firstHintText = ((paymentTypeIsNotDefault) ? (this.firstHint.getResources().getString(R.string.recipient_acc)) : (this.firstHint.getResources().getString(R.string.recipient_accCardNum)));
                        thirdHintText = ((paymentTypeIsNotDefault) ? (this.thirdHint.getResources().getString(R.string.hint_recipient)) : (this.thirdHint.getResources().getString(R.string.hint_recipient_name)));
                } else {
                    secondHintText = null;
                    thirdHintText = null;
                    radioGroupVisibility = 0;
                    firstHintText = null;
                }
                if((dirtyFlags & 0x2f0L) != 0) {
                    // Always the opposite of paymentTypeIsNotDefault. When it is true, bit
                    // 0x800000 is set, which causes usePassport to be read for the fourth-layout
                    // rule.
                    defaultTypeSelected = !paymentTypeIsNotDefault;
                    if((dirtyFlags & 0x2f0L) != 0) {
                        if(defaultTypeSelected) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                } else {
                    defaultTypeSelected = false;
                }
                if((dirtyFlags & 0x2d0L) != 0) {

                        // read viewModel.paymentType.getValue() == DestinationLimit.DEFAULT
                        paymentTypeIsDefault = ViewDataBinding.safeUnbox(Boolean.valueOf((viewModelPaymentTypeGetValue) == (DestinationLimit.DEFAULT)));
                    if((dirtyFlags & 0x2d0L) != 0) {
                        if(paymentTypeIsDefault) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                } else {
                    paymentTypeIsDefault = false;
                }
            } else {
                paymentTypeIsDefault = false;
                secondHintText = null;
                thirdHintText = null;
                paymentTypeIsNotDefault = false;
                defaultTypeSelected = false;
                radioGroupVisibility = 0;
                firstHintText = null;
            }
        } else {
            paymentTypeIsDefault = false;
            viewModelRecipientNameGet = null;
            secondHintText = null;
            thirdHintText = null;
            secondHintVisibility = 0;
            viewModelPassportGet = null;
            viewModelNotPartialEdit = false;
            viewModelPassportIdGet = null;
            radioGroupVisibility = 0;
            firstHintText = null;
            viewModelIdPassport = null;
            viewModelIdPassportGet = false;
            viewModelUseEDRPOUGet = false;
            viewModelUseEDRPOU = null;
            paymentTypeIsNotDefault = false;
            viewModelUsePassport = null;
            viewModelUsePassportGet = false;
            defaultTypeSelected = false;
        }
        int secondaryTextColor = 0;
        int primaryTextColor = 0;
        int strokeColor = 0;
        int backgroundColor = 0;
        if ((dirtyFlags & 0x300L) != 0) {
                ThemeColors tmGetThemeColors = null;
                if (tm != null) {
                    // read tm.getThemeColors()
                    tmGetThemeColors = tm.getThemeColors();
                }
                if(tmGetThemeColors != null) {
                    backgroundColor = tmGetThemeColors.getBackgroundColor();
                    strokeColor = tmGetThemeColors.getStrokeColor();
                    primaryTextColor = tmGetThemeColors.getPrimaryTextColor();
                    secondaryTextColor = tmGetThemeColors.getSecondaryTextColor();
                }
        }
        // This covers a payment-type change on its own (0x40). That bit does not match 0x282, so
        // useEDRPOUGet was left false above. With a default type, 0x40000 was set, and the flag is
        // read here so showThirdHint uses its real value.
        if ((dirtyFlags & 0x40000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useEDRPOU
                        viewModelUseEDRPOU = viewModel.getUseEDRPOU();
                    }
                    updateRegistration(1, viewModelUseEDRPOU);

                    if (viewModelUseEDRPOU != null) {
                        // read viewModel.useEDRPOU.get()
                        viewModelUseEDRPOUGet = viewModelUseEDRPOU.get();
                    }
            if((dirtyFlags & 0x282L) != 0) {
                if(viewModelUseEDRPOUGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Bit 0x2000 means the type is default and 0x2d0 matched. idPassport is read again so the
        // third-layout rule sees the current value even when 0x290 did not match.
        if ((dirtyFlags & 0x2000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idPassport
                        viewModelIdPassport = viewModel.getIdPassport();
                    }
                    updateRegistration(4, viewModelIdPassport);

                    if (viewModelIdPassport != null) {
                        // read viewModel.idPassport.get()
                        viewModelIdPassportGet = viewModelIdPassport.get();
                    }
        }
        // Bit 0x800000 means the default type is selected. usePassport is read here because the
        // fourth-layout rule consults it only in that case.
        if ((dirtyFlags & 0x800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usePassport
                        viewModelUsePassport = viewModel.getUsePassport();
                    }
                    updateRegistration(5, viewModelUsePassport);

                    if (viewModelUsePassport != null) {
                        // read viewModel.usePassport.get()
                        viewModelUsePassportGet = viewModelUsePassport.get();
                    }
        }
        int thirdLayoutVisibility;
        if ((dirtyFlags & 0x2d0L) != 0) {
            // shown only for the default payment type with the ID passport chosen
            boolean showThirdLayout = paymentTypeIsDefault ? viewModelIdPassportGet : false;
            if((dirtyFlags & 0x2d0L) != 0) {
                if(showThirdLayout) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            thirdLayoutVisibility = ((showThirdLayout) ? (View.VISIBLE) : (View.INVISIBLE));
        } else {
            thirdLayoutVisibility = 0;
        }
        int thirdHintVisibility;
        if ((dirtyFlags & 0x2c2L) != 0) {
            // For any non-default type the third hint is always visible. For the default type it
            // follows useEDRPOU; for example, default type with useEDRPOU false gives INVISIBLE.
            boolean showThirdHint = paymentTypeIsNotDefault ? true : viewModelUseEDRPOUGet;
            if((dirtyFlags & 0x2c2L) != 0) {
                if(showThirdHint) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            thirdHintVisibility = ((showThirdHint) ? (View.VISIBLE) : (View.INVISIBLE));
        } else {
            thirdHintVisibility = 0;
        }
        boolean showFourthLayout;
        int fourthLayoutVisibility;
        if ((dirtyFlags & 0x2f0L) != 0) {
            // The fourth layout shows only when the default type is selected and usePassport is
            // true. Any other combination gives false.
            showFourthLayout = defaultTypeSelected ? viewModelUsePassportGet : false;
            if((dirtyFlags & 0x2f0L) != 0) {
                if(showFourthLayout) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x2e0L) != 0) {
                if(showFourthLayout) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // When only 0x10 matched, the visibility is left at 0. That value is never applied,
            // because the fourthLayout write uses this same 0x2e0 mask.
            if((dirtyFlags & 0x2e0L) != 0) {
                fourthLayoutVisibility = ((showFourthLayout) ? (View.VISIBLE) : (View.INVISIBLE));
            } else {
                fourthLayoutVisibility = 0;
            }
        } else {
            showFourthLayout = false;
            fourthLayoutVisibility = 0;
        }
        // Bit 0x1000000 is set when showFourthLayout is false. idPassport is read here because the
        // first-layout rule then falls back to it.
        if ((dirtyFlags & 0x1000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idPassport
                        viewModelIdPassport = viewModel.getIdPassport();
                    }
                    updateRegistration(4, viewModelIdPassport);

                    if (viewModelIdPassport != null) {
                        // read viewModel.idPassport.get()
                        viewModelIdPassportGet = viewModelIdPassport.get();
                    }
        }
        int firstLayoutVisibility = 0;
        if ((dirtyFlags & 0x2f0L) != 0) {
            // Example: for a non-default type showFourthLayout is false, so idPassport decides. If
            // it is true the first layout is VISIBLE, otherwise INVISIBLE.
            boolean showFirstLayout = showFourthLayout ? true : viewModelIdPassportGet;
            if((dirtyFlags & 0x2f0L) != 0) {
                if(showFirstLayout) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            firstLayoutVisibility = ((showFirstLayout) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Runs on a theme change or a full rebind. If tm is null or has no ThemeColors, all four
        // colors stay 0, which is transparent as an ARGB int.
        if ((dirtyFlags & 0x300L) != 0) {

            this.amountInput.setTextColor(secondaryTextColor);
            this.labelText.setTextColor(secondaryTextColor);
            // The root gets the theme background and stroke colors together, so a theme change
            // redraws its border as well.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rootLayout, backgroundColor, strokeColor);
            this.firstEdit.setTextColor(primaryTextColor);
            this.secondEdit.setTextColor(primaryTextColor);
            this.thirdEdit.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.firstHint.setHint(firstHintText);
            this.secondHint.setHint(secondHintText);
            this.thirdHint.setHint(thirdHintText);
            this.radioGroup.setVisibility(radioGroupVisibility);
        }
        // Only a full rebind installs the tints and the text watchers. The watchers call the three
        // inverse listeners after each edit, which is how typed text reaches the view model.
        if ((dirtyFlags & 0x200L) != 0) {

            HintContentView.setDrawableTint(this.firstHint, Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.firstHint, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.secondHint, Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.secondHint, R.color.brownGrey)));
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, recipientNameCallback);
            HintContentView.setDrawableTint(this.thirdHint, Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.thirdHint, R.color.brownGrey)));
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passportCallback);
            TextViewBindingAdapter.setTextWatcher(this.thirdEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passportIdCallback);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.secondHint.setVisibility(secondHintVisibility);
            // The second radio's checked state mirrors useEDRPOU, so a programmatic change to the
            // flag is shown without user input.
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, viewModelUseEDRPOUGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstRadio, viewModelIdPassportGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // These seven views are enabled and disabled together by the partial-edit rule.
            this.firstRadio.setEnabled(viewModelNotPartialEdit);
            this.firstEdit.setEnabled(viewModelNotPartialEdit);
            this.thirdHint.setEnabled(viewModelNotPartialEdit);
            this.secondRadio.setEnabled(viewModelNotPartialEdit);
            this.secondEdit.setEnabled(viewModelNotPartialEdit);
            this.thirdRadio.setEnabled(viewModelNotPartialEdit);
            this.thirdEdit.setEnabled(viewModelNotPartialEdit);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            ViewBindingAdapters.setTextIfChanged(this.firstEdit, viewModelRecipientNameGet);
        }
        // 0x2c2 matches both inputs of showThirdHint, the payment type and useEDRPOU, so a change
        // to either one updates the third hint.
        if ((dirtyFlags & 0x2c2L) != 0) {

            this.thirdHint.setVisibility(thirdHintVisibility);
        }
        // 0x2f0 matches the payment type and both passport flags, all of which feed the
        // first-layout rule through showFourthLayout or idPassport.
        if ((dirtyFlags & 0x2f0L) != 0) {

            this.firstLayout.setVisibility(firstLayoutVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            ViewBindingAdapters.setTextIfChanged(this.secondEdit, viewModelPassportGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.thirdRadio, viewModelUsePassportGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            ViewBindingAdapters.setTextIfChanged(this.thirdEdit, viewModelPassportIdGet);
        }
        if ((dirtyFlags & 0x2d0L) != 0) {

            this.thirdLayout.setVisibility(thirdLayoutVisibility);
        }
        if ((dirtyFlags & 0x2e0L) != 0) {

            this.fourthLayout.setVisibility(fourthLayoutVisibility);
        }
    }
    /**
     * Called by the text watcher on firstEdit after each change. It copies the edit's text into
     * viewModel.recipientName, and does nothing when the view model or that field is null.
     */
    private InverseBindingListener recipientNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse source is viewModel::recipientName
            String text = TextViewBindingAdapter.getTextString(firstEdit);
            // localize variables for thread safety
            // viewModel
            NewPaymentByRequisitesDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.recipientName != null
            boolean viewModelRecipientNameJavaLangObjectNull = false;
            // viewModel.recipientName
            ObservableString viewModelRecipientName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRecipientName = viewModel.getRecipientName();

                viewModelRecipientNameJavaLangObjectNull = (viewModelRecipientName) != (null);
                if (viewModelRecipientNameJavaLangObjectNull) {

                    viewModelRecipientName.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for secondEdit: its text goes to viewModel.passport, and nothing is stored when
     * the view model or the field is null.
     */
    private InverseBindingListener passportCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse source is viewModel::passport
            String text = TextViewBindingAdapter.getTextString(secondEdit);
            // localize variables for thread safety
            // viewModel
            NewPaymentByRequisitesDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passport != null
            boolean viewModelPassportJavaLangObjectNull = false;
            // viewModel.passport
            ObservableString viewModelPassport = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassport = viewModel.getPassport();

                viewModelPassportJavaLangObjectNull = (viewModelPassport) != (null);
                if (viewModelPassportJavaLangObjectNull) {

                    viewModelPassport.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for thirdEdit: its text goes to viewModel.passportId, with the same null checks
     * on the view model and the field.
     */
    private InverseBindingListener passportIdCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse source is viewModel::passportId
            String text = TextViewBindingAdapter.getTextString(thirdEdit);
            // localize variables for thread safety
            // viewModel
            NewPaymentByRequisitesDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passportId != null
            boolean viewModelPassportIdJavaLangObjectNull = false;
            // viewModel.passportId
            ObservableString viewModelPassportId = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassportId = viewModel.getPassportId();

                viewModelPassportIdJavaLangObjectNull = (viewModelPassportId) != (null);
                if (viewModelPassportIdJavaLangObjectNull) {

                    viewModelPassportId.set(text);
                }
            }
        }
    };
}
