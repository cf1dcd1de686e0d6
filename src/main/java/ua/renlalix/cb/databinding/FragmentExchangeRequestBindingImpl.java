/*
 * Keeps the views of an exchange-request details screen in step with three variables: an
 * ExchangeRequestViewModel (texts, state colour, progress), a DetailsActionsViewModel (one
 * observable flag per action button) and a ThemeManager (colours). Setters and observable
 * callbacks only set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later
 * takes and clears those bits, recomputes only the sections whose bits are set, and writes the
 * results to the views. The five action buttons share one click listener type whose numeric id
 * routes each click to the matching method on the current DetailsActionsViewModel.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import adapters.ViewAdapters;
import app.binding.rates.ClickListener;
import app.res.BindingIds;
import image.ImageAdapters;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.ui.core.models.DetailsActionsViewModel;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestViewModel;

/**
 * Bit layout of mDirtyFlags: 0x1 to 0x200 are the ten observed slots (the same order as
 * localFieldId 0 to 9), 0x400 is vm, 0x800 is top, 0x1000 is tm and 0x2000 means rebind
 * everything. Bits above 0x2000 are added only to the local copy inside executeBindings. They
 * record which side of a condition was taken, so that a short-circuited value is read only when it
 * is needed.
 */
public class FragmentExchangeRequestBindingImpl extends FragmentExchangeRequestBinding implements ClickListener.ClickCallback {

    /**
     * The layout pulls in no other layouts, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ten views have ids but no bound expressions. mapBindings stores them at the
        // indices given here (39 to 48), so the constructor can pick them out of the array by
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 39);
        sViewsWithIds.put(R.id.home_button, 40);
        sViewsWithIds.put(R.id.content_layout, 41);
        sViewsWithIds.put(R.id.status_group, 42);
        sViewsWithIds.put(R.id.comments_button, 43);
        sViewsWithIds.put(R.id.comments_icon, 44);
        sViewsWithIds.put(R.id.comments_rv, 45);
        sViewsWithIds.put(R.id.history_button, 46);
        sViewsWithIds.put(R.id.history_rv, 47);
        sViewsWithIds.put(R.id.progress_layout, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView25;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView29;
    @NonNull
    private final android.widget.ScrollView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public FragmentExchangeRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the size of the view array, covering indices 0 to 48 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentExchangeRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching localFieldId 0 to 9 in onFieldChange. The
        // casts must follow the parameter order of the base constructor, and each index must match
        // where mapBindings put that view. A wrong index shows up as a ClassCastException here.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[9]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[40]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[48]
            , (com.google.android.material.button.MaterialButton) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            );
        // The tags that mapBindings used to find each bound view are cleared, so the views keep no
        // marker tags after binding.
        this.account.setTag(null);
        this.amount.setTag(null);
        this.buttonsLayout.setTag(null);
        this.cancelBtn.setTag(null);
        this.commentsArrowButton.setTag(null);
        this.commentsHeader.setTag(null);
        this.commentsLayout.setTag(null);
        this.credited.setTag(null);
        this.creditedAccount.setTag(null);
        this.creditedAccountTitle.setTag(null);
        this.creditedHeader.setTag(null);
        this.date.setTag(null);
        this.debtAmountTitle.setTag(null);
        this.destination.setTag(null);
        this.details.setTag(null);
        this.divider.setTag(null);
        this.exchangeRate.setTag(null);
        this.extButton.setTag(null);
        this.extSessionButton.setTag(null);
        this.extSessionLayout.setTag(null);
        this.historyArrowButton.setTag(null);
        this.historyLayout.setTag(null);
        // These views carry expressions but have no id, so they are kept in private fields here
        // rather than in the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView25 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView29 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.noticeLayout.setTag(null);
        this.noticeText.setTag(null);
        this.paymentRoundImage.setTag(null);
        this.removeBtn.setTag(null);
        this.sendBtn.setTag(null);
        this.sendToSignBtn.setTag(null);
        this.signAndSendBtn.setTag(null);
        this.signSendLayout.setTag(null);
        this.status.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback70 = new ClickListener(this, 2);
        mCallback71 = new ClickListener(this, 3);
        mCallback69 = new ClickListener(this, 1);
        mCallback72 = new ClickListener(this, 4);
        mCallback73 = new ClickListener(this, 5);
        // This runs last so that the first bind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x2000 replaces the all-ones start value of mDirtyFlags. Every mask tested in
        // executeBindings contains 0x2000, so this one bit makes every section recompute and every
        // view get written, including the click listeners.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work to do. Bits are only cleared there, under the
        // same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 28 and 25 are compared as literals, and tm uses BindingIds. An unknown id returns
        // false so the caller can tell that this binding has no such variable. A value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setVm((ExchangeRequestViewModel) variable);
        }
        else if (25 == variableId) {
            setTop((DetailsActionsViewModel) variable);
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
    public void setTm(@Nullable ThemeManager Tm) {
        // The new reference is stored before the bit is set, so a bind that sees 0x1000 also sees
        // the new ThemeManager. A null ThemeManager is allowed and zeroes every colour in the next
        // bind.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public void setTop(@Nullable DetailsActionsViewModel Top) {
        // Setting 0x800 makes every action-button section and the progress section re-read their
        // flags from the new DetailsActionsViewModel and re-register listeners on its observables.
        this.mTop = Top;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ExchangeRequestViewModel Vm) {
        // Setting 0x400 refreshes the texts and re-registers the progress LiveData. With a null
        // view model, all texts become null and progress counts as false.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Returning true tells the base class that
        // a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopIsCanSendToSign((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTopCanCancel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTopCanSendToSign((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTopCanRetry((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTopCanCopy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeTopCanRemove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTopCanEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTopCanSend((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeTopCanSign((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopIsCanSendToSign(androidx.databinding.ObservableBoolean TopIsCanSendToSign, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty. Any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCanCancel(androidx.databinding.ObservableBoolean TopCanCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCanSendToSign(androidx.databinding.ObservableBoolean TopCanSendToSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCanRetry(androidx.databinding.ObservableBoolean TopCanRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCanCopy(androidx.databinding.ObservableBoolean TopCanCopy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCanRemove(androidx.databinding.ObservableBoolean TopCanRemove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCanEdit(androidx.databinding.ObservableBoolean TopCanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCanSend(androidx.databinding.ObservableBoolean TopCanSend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike the other slots this one holds a LiveData rather than an ObservableBoolean, yet it
     * sets its bit in the same way.
     */
    private boolean onChangeVmProgress(androidx.lifecycle.LiveData<java.lang.Boolean> Vmprogress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCanSign(androidx.databinding.ObservableBoolean TopCanSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared in one locked step. A change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExchangeRequestViewModel vm = this.mVm;
        DetailsActionsViewModel top = this.mTop;
        ThemeManager tm = this.mTm;

        // view model texts and progress
        long vmFlags = dirtyFlags & 0x2d58L;
        java.lang.String vmExchangeRate;
        java.lang.String vmDestination;
        boolean vmProgressValue;
        java.lang.String vmState;
        java.lang.String vmDebitedAccount;
        java.lang.String vmTitle;
        java.lang.String vmDate;
        int vmStateColor;
        java.lang.String vmDebitedSum;
        java.lang.String vmCreditedAccount;
        java.lang.String vmCreditedSum;
        // The mask 0x2d58 covers all, top, vm, progress, canEdit, canCopy and canRetry. The last
        // three are included because the extra button's visibility depends on progress and on
        // those flags together, so a change to any of them must rerun the progress branch.
        if (vmFlags != 0L) {
            // Texts are read only when vm itself or everything changed. When only progress changed
            // they stay null, but they are then not written either, since the text writes need the
            // same 0x2400 bits.
            if ((dirtyFlags & 0x2400L) != 0L && vm != null) {
                vmExchangeRate = vm.getExchangeRate();
                vmDestination = vm.getDestination();
                vmState = vm.getState();
                vmDebitedAccount = vm.getDebitedAccount();
                vmTitle = vm.getTitle();
                vmDate = vm.getDate();
                vmStateColor = vm.getStateColor();
                vmDebitedSum = vm.getDebitedSum();
                vmCreditedAccount = vm.getCreditedAccount();
                vmCreditedSum = vm.getCreditedSum();
            }
            else {
                vmExchangeRate = null;
                vmDestination = null;
                vmState = null;
                vmDebitedAccount = null;
                vmTitle = null;
                vmDate = null;
                vmStateColor = 0;
                vmDebitedSum = null;
                vmCreditedAccount = null;
                vmCreditedSum = null;
            }
            LiveData<Boolean> vmProgress;
            if (vm != null) {
                vmProgress = vm.getProgress();
            }
            else {
                vmProgress = null;
            }
            // Moves the observer from any previous LiveData to the current one, or drops it when
            // vm is null. Later emissions then arrive at onFieldChange case 8.
            updateLiveDataRegistration(8, vmProgress);
            // A null LiveData or a null value unboxes to false.
            vmProgressValue = ViewDataBinding.safeUnbox(vmProgress != null ? vmProgress.getValue() : null);
            if (vmFlags != 0L) {
                // 0x800000 records progress true and 0x400000 records progress false. Only the
                // false bit leads on to reading canCopy, canEdit and canRetry for the extra
                // button.
                if (vmProgressValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            // With none of the vm bits dirty, these defaults are never written to views, because
            // every write below is guarded by a mask that overlaps 0x2d58 or 0x2400.
            vmProgressValue = false;
            vmState = null;
            vmExchangeRate = null;
            vmDestination = null;
            vmDebitedAccount = null;
            vmTitle = null;
            vmDate = null;
            vmStateColor = 0;
            vmDebitedSum = null;
            vmCreditedAccount = null;
            vmCreditedSum = null;
        }

        // action button visibilities
        boolean topCanSignValue;
        boolean topCanCancelValue;
        int cancelBtnVisibility;
        int removeBtnVisibility;
        int sendBtnVisibility;
        int sendToSignBtnVisibility;
        int signAndSendBtnVisibility;
        ObservableBoolean topCanSend;
        boolean topCanSendValue;
        ObservableBoolean topCanCancel;
        // 0x2aa7 is all, top, canSign, canSend, canRemove, canSendToSign, canCancel and
        // isCanSendToSign. These are the inputs of the five button visibilities and the layout
        // that wraps them.
        if ((dirtyFlags & 0x2aa7L) != 0L) {
            // The cancel section runs when all, top or canCancel (0x2) is dirty.
            long cancelFlags = dirtyFlags & 0x2802L;
            if (cancelFlags != 0L) {
                if (top != null) {
                    topCanCancel = top.isCanCancel();
                }
                else {
                    topCanCancel = null;
                }
                // Slot 1 follows whatever canCancel observable top returns now. A null top
                // unregisters it.
                updateRegistration(1, topCanCancel);
                if (topCanCancel != null) {
                    topCanCancelValue = topCanCancel.get();
                }
                else {
                    topCanCancelValue = false;
                }
                if (cancelFlags != 0L) {
                    if (topCanCancelValue) {
                            // Only the false bit 0x1000000000 matters later; the true bit
                            // 0x2000000000 is set but not tested.
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // A missing top or a null flag hides the button.
                cancelBtnVisibility = topCanCancelValue ? View.VISIBLE : View.GONE;
            }
            else {
                topCanCancel = null;
                topCanCancelValue = false;
                // 0 equals View.VISIBLE, but it is never applied, because the cancel visibility
                // write needs the same 0x2802 bits.
                cancelBtnVisibility = 0;
            }
            long sendToSignFlags = dirtyFlags & 0x2804L;
            if (sendToSignFlags != 0L) {
                ObservableBoolean topCanSendToSign;
                if (top != null) {
                    // The same isCanSendToSign getter is observed in slot 2 here and in slot 0
                    // further down. A change to it sets 0x4 or 0x1 and so reaches both this button
                    // and the wrapping layout.
                    topCanSendToSign = top.isCanSendToSign();
                }
                else {
                    topCanSendToSign = null;
                }
                updateRegistration(2, topCanSendToSign);
                boolean topCanSendToSignValue;
                if (topCanSendToSign != null) {
                    topCanSendToSignValue = topCanSendToSign.get();
                }
                else {
                    topCanSendToSignValue = false;
                }
                if (sendToSignFlags != 0L) {
                    // 0x8000000 records true and 0x4000000 records false. Neither is tested later.
                    dirtyFlags |= topCanSendToSignValue ? 0x8000000L : 0x4000000L;
                }
                sendToSignBtnVisibility = topCanSendToSignValue ? View.VISIBLE : View.GONE;
            }
            else {
                sendToSignBtnVisibility = 0;
            }
            long removeFlags = dirtyFlags & 0x2820L;
            if (removeFlags != 0L) {
                ObservableBoolean topCanRemove;
                if (top != null) {
                    topCanRemove = top.isCanRemove();
                }
                else {
                    topCanRemove = null;
                }
                // Slot 5 follows the remove flag. A change to it sets 0x20, which falls in 0x2820,
                // the same mask that guards the removeBtn write.
                updateRegistration(5, topCanRemove);
                boolean topCanRemoveValue;
                if (topCanRemove != null) {
                    topCanRemoveValue = topCanRemove.get();
                }
                else {
                    topCanRemoveValue = false;
                }
                if (removeFlags != 0L) {
                    dirtyFlags |= topCanRemoveValue ? 0x20000000L : 0x10000000L;
                }
                removeBtnVisibility = topCanRemoveValue ? View.VISIBLE : View.GONE;
            }
            else {
                removeBtnVisibility = 0;
            }
            long sendFlags = dirtyFlags & 0x2880L;
            if (sendFlags != 0L) {
                if (top != null) {
                    // The canSend observable kept here is reused at 710 when canSign turns out
                    // false, so the same object stays registered in slot 7.
                    topCanSend = top.isCanSend();
                }
                else {
                    topCanSend = null;
                }
                updateRegistration(7, topCanSend);
                if (topCanSend != null) {
                    topCanSendValue = topCanSend.get();
                }
                else {
                    topCanSendValue = false;
                }
                if (sendFlags != 0L) {
                    dirtyFlags |= topCanSendValue ? 0x8000000000L : 0x4000000000L;
                }
                sendBtnVisibility = topCanSendValue ? View.VISIBLE : View.GONE;
            }
            else {
                topCanSend = null;
                topCanSendValue = false;
                sendBtnVisibility = 0;
            }
            // canSign is read whenever the sign button or the combined sign, send and cancel
            // layout needs it. 0x2a83 also covers canSend, canCancel and isCanSendToSign because
            // the layout is an OR of all four.
            if ((dirtyFlags & 0x2a83L) != 0L) {
                ObservableBoolean topCanSign;
                if (top != null) {
                    topCanSign = top.isCanSign();
                }
                else {
                    topCanSign = null;
                }
                updateRegistration(9, topCanSign);
                if (topCanSign != null) {
                    topCanSignValue = topCanSign.get();
                }
                else {
                    topCanSignValue = false;
                }
                if ((dirtyFlags & 0x2a00L) != 0L) {
                    // 0x200000 and 0x100000 record canSign for the sign button's own mask 0x2a00.
                    // Neither is tested later.
                    dirtyFlags |= topCanSignValue ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x2a83L) != 0L) {
                    if (topCanSignValue) {
                            // 0x400000000 (canSign false) is the key bit: only then is canSend
                            // read at 706 to finish canSign || canSend.
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // For example, with canSign false and 0x2a00 dirty the result is GONE. If only
                // canSend or canCancel changed, VISIBLE is computed but not applied, since the
                // signAndSendBtn write needs 0x2a00.
                if ((dirtyFlags & 0x2a00L) != 0L && !topCanSignValue) {
                    signAndSendBtnVisibility = View.GONE;
                }
                else {
                    signAndSendBtnVisibility = View.VISIBLE;
                }
            }
            else {
                signAndSendBtnVisibility = 0;
                topCanSignValue = false;
            }
        }
        else {
            cancelBtnVisibility = 0;
            topCanSendValue = false;
            topCanCancel = null;
            signAndSendBtnVisibility = 0;
            sendToSignBtnVisibility = 0;
            removeBtnVisibility = 0;
            sendBtnVisibility = 0;
            topCanSignValue = false;
            topCanCancelValue = false;
            topCanSend = null;
        }

        // theme colors
        long themeFlags = dirtyFlags & 0x3000L;
        boolean tmDark;
        ThemeColors tmColors;
        int noticeColor;
        int iconColor;
        int secondaryTextColor;
        int shadowColor;
        int backgroundColor;
        int labelTextColor;
        int primaryTextColor;
        int highlightColor;
        int accentColor;
        int cardBackgroundColor;
        int cardStrokeColor;
        // Theme colours are recomputed only when tm or everything changed. A null ThemeManager or
        // a null colour set leaves every colour at 0.
        if (themeFlags != 0L) {
            if (tm != null) {
                tmDark = tm.isDark();
                tmColors = tm.getColors();
            }
            else {
                tmColors = null;
                tmDark = false;
            }
            if (themeFlags != 0L) {
                // 0x40000000 (light theme) lets the divider read its own colour at 725. In the
                // dark theme, the divider reuses the secondary text colour.
                if (tmDark) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if (tmColors != null) {
                cardBackgroundColor = tmColors.getCardBackgroundColor();
                backgroundColor = tmColors.getBackgroundColor();
                primaryTextColor = tmColors.getPrimaryTextColor();
                shadowColor = tmColors.getShadowColor();
                highlightColor = tmColors.getHighlightColor();
                secondaryTextColor = tmColors.getSecondaryTextColor();
                iconColor = tmColors.getIconColor();
                noticeColor = tmColors.getNoticeColor();
                accentColor = tmColors.getAccentColor();
                cardStrokeColor = tmColors.getCardStrokeColor();
                labelTextColor = tmColors.getLabelTextColor();
            }
            else {
                iconColor = 0;
                highlightColor = 0;
                labelTextColor = 0;
                accentColor = 0;
                primaryTextColor = 0;
                secondaryTextColor = 0;
                shadowColor = 0;
                backgroundColor = 0;
                cardBackgroundColor = 0;
                noticeColor = 0;
                cardStrokeColor = 0;
            }
        }
        else {
            iconColor = 0;
            highlightColor = 0;
            tmColors = null;
            labelTextColor = 0;
            accentColor = 0;
            primaryTextColor = 0;
            secondaryTextColor = 0;
            shadowColor = 0;
            tmDark = false;
            backgroundColor = 0;
            cardBackgroundColor = 0;
            noticeColor = 0;
            cardStrokeColor = 0;
        }

        boolean topCanCopyValue;
        // Runs when progress is false (0x400000) or canSign is false (0x400000000). The first case
        // needs canCopy for the extra button, the second needs canSend for canSign || canSend.
        if ((dirtyFlags & 0x400400000L) != 0L) {
            long copyFlags = dirtyFlags & 0x400000L;
            if (copyFlags != 0L) {
                ObservableBoolean topCanCopy;
                if (top != null) {
                    topCanCopy = top.isCanCopy();
                }
                else {
                    topCanCopy = null;
                }
                updateRegistration(4, topCanCopy);
                if (topCanCopy != null) {
                    topCanCopyValue = topCanCopy.get();
                }
                else {
                    topCanCopyValue = false;
                }
                if (copyFlags != 0L) {
                    // 0x10000 (canCopy false) leads to reading canEdit at 776. When canCopy is
                    // true, canEdit is not read.
                    dirtyFlags |= topCanCopyValue ? 0x20000L : 0x10000L;
                }
            }
            else {
                topCanCopyValue = false;
            }
            // If top is null, topCanSend keeps the value from 533 (null), so the value stays false
            // as set there.
            if ((dirtyFlags & 0x400000000L) != 0L) {
                if (top != null) {
                    topCanSend = top.isCanSend();
                }
                updateRegistration(7, topCanSend);
                if (topCanSend != null) {
                    topCanSendValue = topCanSend.get();
                }
                if ((dirtyFlags & 0x2880L) != 0L) {
                    dirtyFlags |= topCanSendValue ? 0x8000000000L : 0x4000000000L;
                }
            }
        }
        else {
            topCanCopyValue = false;
        }

        // the divider takes the secondary text color in the dark theme
        int dividerColor;
        // Example: in the light theme with colours present, the divider uses getDividerColor(). In
        // the dark theme the next step replaces it with secondaryTextColor, and with colours
        // missing both paths give 0.
        if ((dirtyFlags & 0x40000000L) != 0L && tmColors != null) {
            dividerColor = tmColors.getDividerColor();
        }
        else {
            dividerColor = 0;
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            if (tmDark) {
                dividerColor = secondaryTextColor;
            }
        }
        else {
            dividerColor = 0;
        }

        // canSign || canSend
        long signOrSendFlags = dirtyFlags & 0x2a83L;
        // topCanSendValue now holds canSign || canSend. For example, canSign true makes it true
        // without canSend being read.
        if (signOrSendFlags != 0L) {
            if (topCanSignValue) {
                topCanSendValue = true;
            }
            if (signOrSendFlags != 0L) {
                if (topCanSendValue) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        // 0x100000000 (canSign and canSend both false) leads to reading canCancel
                        // at 758 to extend the OR.
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        else {
            topCanSendValue = false;
        }
        // canCancel is re-read here because it also feeds the wrapping layout, not only the cancel
        // button.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (top != null) {
                topCanCancel = top.isCanCancel();
            }
            updateRegistration(1, topCanCancel);
            if (topCanCancel != null) {
                topCanCancelValue = topCanCancel.get();
            }
            if ((dirtyFlags & 0x2802L) != 0L) {
                if (topCanCancelValue) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        boolean topCanEditValue;
        // canEdit is read only when canCopy was false (0x10000).
        if ((dirtyFlags & 0x10000L) != 0L) {
            ObservableBoolean topCanEdit;
            if (top != null) {
                topCanEdit = top.isCanEdit();
            }
            else {
                topCanEdit = null;
            }
            updateRegistration(6, topCanEdit);
            if (topCanEdit != null) {
                topCanEditValue = topCanEdit.get();
            }
            else {
                topCanEditValue = false;
            }
        }
        else {
            topCanEditValue = false;
        }
        // canCopy || canEdit
        long copyOrEditFlags = dirtyFlags & 0x400000L;
        // topCanEditValue becomes canCopy || canEdit. 0x1000000 (both false) leads to reading
        // canRetry at 842.
        if (copyOrEditFlags != 0L) {
            if (topCanCopyValue) {
                topCanEditValue = true;
            }
            if (copyOrEditFlags != 0L) {
                dirtyFlags |= topCanEditValue ? 0x2000000L : 0x1000000L;
            }
        }
        else {
            topCanEditValue = false;
        }
        // canSign || canSend || canCancel
        long signSendCancelFlags = dirtyFlags & 0x2a83L;
        // topCanCancelValue becomes canSign || canSend || canCancel. 0x40000 (all three false)
        // leads to reading isCanSendToSign at 822, observed in slot 0.
        if (signSendCancelFlags != 0L) {
            if (topCanSendValue) {
                topCanCancelValue = true;
            }
            if (signSendCancelFlags != 0L) {
                dirtyFlags |= topCanCancelValue ? 0x80000L : 0x40000L;
            }
        }
        else {
            topCanCancelValue = false;
        }
        boolean topIsCanSendToSignValue;
        if ((dirtyFlags & 0x40000L) != 0L) {
            ObservableBoolean topIsCanSendToSign;
            if (top != null) {
                topIsCanSendToSign = top.isCanSendToSign();
            }
            else {
                topIsCanSendToSign = null;
            }
            updateRegistration(0, topIsCanSendToSign);
            if (topIsCanSendToSign != null) {
                topIsCanSendToSignValue = topIsCanSendToSign.get();
            }
            else {
                topIsCanSendToSignValue = false;
            }
        }
        else {
            topIsCanSendToSignValue = false;
        }
        boolean topCanRetryValue;
        // canRetry is observed in slot 3 and is read only when copy and edit were both false.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            ObservableBoolean topCanRetry;
            if (top != null) {
                topCanRetry = top.isCanRetry();
            }
            else {
                topCanRetry = null;
            }
            updateRegistration(3, topCanRetry);
            if (topCanRetry != null) {
                topCanRetryValue = topCanRetry.get();
            }
            else {
                topCanRetryValue = false;
            }
        }
        else {
            topCanRetryValue = false;
        }
        long signSendLayoutFlags = dirtyFlags & 0x2a83L;
        int signSendLayoutVisibility;
        // The layout is visible when any of canSign, canSend, canCancel or isCanSendToSign is
        // true, and GONE when all four are false. For example, with only canCancel true,
        // isCanSendToSign is never read and the layout shows.
        if (signSendLayoutFlags != 0L) {
            if (topCanCancelValue) {
                topIsCanSendToSignValue = true;
            }
            if (signSendLayoutFlags != 0L) {
                dirtyFlags |= topIsCanSendToSignValue ? 0x8000L : 0x4000L;
            }
            signSendLayoutVisibility = topIsCanSendToSignValue ? View.VISIBLE : View.GONE;
        }
        else {
            signSendLayoutVisibility = 0;
        }
        long extButtonFlags = dirtyFlags & 0x400000L;
        int extButtonVisibility;
        // With progress false, the extra button is VISIBLE if canCopy, canEdit or canRetry is
        // true. Otherwise it is INVISIBLE, so it keeps its space.
        if (extButtonFlags != 0L) {
            if (topCanEditValue) {
                topCanRetryValue = true;
            }
            if (extButtonFlags != 0L) {
                dirtyFlags |= topCanRetryValue ? 0x20000000000L : 0x10000000000L;
            }
            if (!topCanRetryValue) {
                extButtonVisibility = View.INVISIBLE;
            }
            else {
                extButtonVisibility = View.VISIBLE;
            }
        }
        else {
            extButtonVisibility = 0;
        }
        // the extra button is hidden while in progress
        long progressFlags = 0x2d58L & dirtyFlags;
        // progressFlags equals vmFlags, because the bits added since then lie outside 0x2d58. When
        // progress is true, 0x400000 was not set, so the 0 from 892 is replaced with INVISIBLE
        // here.
        if (progressFlags != 0L) {
            if (vmProgressValue) {
                extButtonVisibility = View.INVISIBLE;
            }
        }
        else {
            extButtonVisibility = 0;
        }

        // The text writes and the state colour of the round image run only on vm or full changes.
        if ((0x2400L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(this.account, vmDebitedAccount);
            TextBindingAdapters.setText(this.amount, vmDebitedSum);
            TextBindingAdapters.setText(this.credited, vmCreditedSum);
            TextBindingAdapters.setText(this.creditedAccount, vmCreditedAccount);
            TextBindingAdapters.setText(this.date, vmDate);
            TextBindingAdapters.setText(this.destination, vmDestination);
            TextBindingAdapters.setText(this.exchangeRate, vmExchangeRate);
            ImageAdapters.setRoundColor(this.paymentRoundImage, vmStateColor);
            TextBindingAdapters.setText(this.status, vmState);
            TextBindingAdapters.setText(this.titleText, vmTitle);
        }
        // All theme-dependent colours are written together whenever tm or everything changed,
        // including the divider colour worked out above.
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.account.setTextColor(primaryTextColor);
            this.amount.setTextColor(primaryTextColor);
            ViewAdapters.setBackground(this.buttonsLayout, ColorUtils.toDrawable(backgroundColor));
            ViewBindingAdapters.bindImageViewTint(this.commentsArrowButton, iconColor);
            this.commentsHeader.setTextColor(secondaryTextColor);
            this.commentsLayout.setShadowColor(shadowColor);
            this.creditedAccount.setTextColor(primaryTextColor);
            this.creditedAccountTitle.setTextColor(labelTextColor);
            this.creditedHeader.setTextColor(primaryTextColor);
            this.date.setTextColor(secondaryTextColor);
            this.debtAmountTitle.setTextColor(labelTextColor);
            this.destination.setTextColor(secondaryTextColor);
            this.details.setShadowColor(shadowColor);
            ViewAdapters.setBackground(this.divider, ColorUtils.toDrawable(dividerColor));
            this.exchangeRate.setTextColor(primaryTextColor);
            this.extSessionButton.setTextColor(accentColor);
            this.extSessionButton.setIconTint(ColorUtils.toColorStateList(accentColor));
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.extSessionLayout, highlightColor, 0);
            ViewBindingAdapters.bindImageViewTint(this.historyArrowButton, iconColor);
            this.historyLayout.setShadowColor(shadowColor);
            ViewAdapters.setBackground(this.mboundView0, ColorUtils.toDrawable(accentColor));
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView10, cardBackgroundColor, cardStrokeColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView25, cardBackgroundColor, cardStrokeColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView29, cardBackgroundColor, cardStrokeColor);
            ViewBindingAdapters.bindTopRoundedBackground(this.mboundView3, backgroundColor);
            this.mboundView30.setTextColor(secondaryTextColor);
            this.mboundView5.setTextColor(secondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.noticeLayout, noticeColor, 0);
            this.noticeText.setTextColor(primaryTextColor);
            this.removeBtn.setTextColor(accentColor);
            this.status.setTextColor(primaryTextColor);
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.cancelBtn.setOnClickListener(mCallback72);
            this.removeBtn.setOnClickListener(mCallback73);
            this.sendBtn.setOnClickListener(mCallback70);
            this.sendToSignBtn.setOnClickListener(mCallback71);
            this.signAndSendBtn.setOnClickListener(mCallback69);
        }
        // Each visibility write uses the same mask as the section that computed its value, so a
        // default 0 is never written in place of a real result.
        if ((dirtyFlags & 0x2802L) != 0) {
            this.cancelBtn.setVisibility(cancelBtnVisibility);
        }
        // The extra button's visibility is written whenever any input of the progress branch
        // changed.
        if (progressFlags != 0L) {
            this.extButton.setVisibility(extButtonVisibility);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            this.removeBtn.setVisibility(removeBtnVisibility);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            this.sendBtn.setVisibility(sendBtnVisibility);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            this.sendToSignBtn.setVisibility(sendToSignBtnVisibility);
        }
        // 0x2a00 is all, top and canSign, the only inputs of this button's own visibility.
        if ((dirtyFlags & 0x2a00L) != 0) {
            this.signAndSendBtn.setVisibility(signAndSendBtnVisibility);
        }
        // The wrapping layout uses the wider 0x2a83 mask because it combines four flags.
        if ((dirtyFlags & 0x2a83L) != 0) {
            this.signSendLayout.setVisibility(signSendLayoutVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The DetailsActionsViewModel is read at click time, so a click goes to whichever one was
        // set last. With none set, the click does nothing.
        DetailsActionsViewModel top = mTop;
        boolean androidxDatabindingViewDataBindingAndroidViewView31StCallbackMTopIsNotNull = false;
        boolean androidxDatabindingViewDataBindingAndroidViewView11StCallbackMTopIsNotNull = false;
        boolean androidxDatabindingViewDataBindingAndroidViewView21StCallbackMTopIsNotNull = false;
        boolean androidxDatabindingViewDataBindingAndroidViewView01StCallbackMTopIsNotNull = false;
        boolean androidxDatabindingViewDataBindingAndroidViewView51StCallbackMTopIsNotNull = false;

            // Each case matches the id given when the listeners were built: 1 sign, 4 cancel, 5
            // remove, 2 send, 3 send to sign. An unknown id falls through with no action.
            switch(sourceId) {
                case 1: {
                    androidxDatabindingViewDataBindingAndroidViewView01StCallbackMTopIsNotNull = top != null;
                    if (androidxDatabindingViewDataBindingAndroidViewView01StCallbackMTopIsNotNull) {




                        top.onClickSign();
                    }
                    break;
                }
                case 4: {
                    androidxDatabindingViewDataBindingAndroidViewView11StCallbackMTopIsNotNull = top != null;
                    if (androidxDatabindingViewDataBindingAndroidViewView11StCallbackMTopIsNotNull) {




                        top.onClickCancel();
                    }
                    break;
                }
                case 5: {
                    androidxDatabindingViewDataBindingAndroidViewView21StCallbackMTopIsNotNull = top != null;
                    if (androidxDatabindingViewDataBindingAndroidViewView21StCallbackMTopIsNotNull) {




                        top.onClickRemove();
                    }
                    break;
                }
                case 2: {
                    androidxDatabindingViewDataBindingAndroidViewView31StCallbackMTopIsNotNull = top != null;
                    if (androidxDatabindingViewDataBindingAndroidViewView31StCallbackMTopIsNotNull) {




                        top.onClickSend();
                    }
                    break;
                }
                case 3: {
                    androidxDatabindingViewDataBindingAndroidViewView51StCallbackMTopIsNotNull = top != null;
                    if (androidxDatabindingViewDataBindingAndroidViewView51StCallbackMTopIsNotNull) {




                        top.onClickSendToSign();
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
