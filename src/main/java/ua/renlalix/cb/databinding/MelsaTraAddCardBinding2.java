/*
 * Binds the add-card form to a MelsaTraAddCardViewModel and a ThemeManager. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the view model fields and theme colors whose bits are
 * set, and pushes them into the views. Four text inputs are two-way: on a full rebind each gets a
 * text watcher whose InverseBindingListener writes the typed text back into the matching
 * ObservableString, which then reports back through onFieldChange. The private constructor ends
 * with invalidateAll, so the first pass sets everything.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.ObservableString;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.add_card.MelsaTraAddCardViewModel;

public class MelsaTraAddCardBinding2 extends MelsaTraAddCardBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * These views have no field in the superclass, so the constructor fills them from the bindings
     * array. executeBindings only recolors them, apart from progressContainer, which it also shows
     * or hides.
     */
    @NonNull
    private final TextView cardTypeLabel;
    @NonNull
    private final LinearLayout cardLabelContainer;
    @NonNull
    private final TextView paymentSystemLabel;
    @NonNull
    private final RelativeLayout progressContainer;
    @NonNull
    private final CircularProgressBar progressBar;
    @NonNull
    private final LinearLayout phoneContainer;
    @NonNull
    private final TextView phoneLabel;
    @NonNull
    private final LinearLayout innContainer;
    @NonNull
    private final TextView innLabel;
    @NonNull
    private final LinearLayout fioContainer;

    // bits 0x1-0x10: observed view model fields, 0x20: viewModel, 0x40: tm, 0x80: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // The ids map to slots 22 to 36, after the tagged views in slots 0 to 21. The highest
        // slot, 36, is why mapBindings is asked for 37 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.rgCardType, 23);
        sViewsWithIds.put(R.id.rbPhysical, 24);
        sViewsWithIds.put(R.id.rbDigital, 25);
        sViewsWithIds.put(R.id.rgPaymentSystem, 26);
        sViewsWithIds.put(R.id.rbVisa, 27);
        sViewsWithIds.put(R.id.rbMasterCard, 28);
        sViewsWithIds.put(R.id.textInputLayoutCard, 29);
        sViewsWithIds.put(R.id.rgRecipientRadioGroup, 30);
        sViewsWithIds.put(R.id.rbPhone, 31);
        sViewsWithIds.put(R.id.rbINN, 32);
        sViewsWithIds.put(R.id.textInputLayoutPhone, 33);
        sViewsWithIds.put(R.id.textInputLayoutINN, 34);
        sViewsWithIds.put(R.id.textInputLayoutFIO, 35);
        sViewsWithIds.put(R.id.space, 36);
    }

    /**
     * mapBindings walks root and returns a 37-slot array of views, which the private constructor
     * casts and stores.
     */
    public MelsaTraAddCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * The base class calls this when an object registered in executeBindings reports a change.
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0 inn, 1
     * card, 2 progress, 3 FIO, 4 phone. Returning true asks for a rebind, and an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeInnNumber((ObservableString) object, fieldId);
            }
            case 1: {
                return onChangeCardNumber((ObservableString) object, fieldId);
            }
            case 2: {
                return onChangeVmProgress((LiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeRecipientFio((ObservableString) object, fieldId);
            }
            case 4: {
                return onChangePhoneNumber((ObservableString) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a notification with fieldId 0 marks slot 0 dirty (bit 0x1), and any other id returns
     * false. The four handlers below do the same for bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeInnNumber(ObservableString innNumber, int fieldId) {
        if (fieldId == 0) {
            // This is the same monitor that executeBindings uses to swap mDirtyFlags out, so a bit
            // set here during a pass is kept for the next pass.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardNumber(ObservableString cardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(LiveData<Boolean> vmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipientFio(ObservableString recipientFio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneNumber(ObservableString phoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are read and zeroed in one locked step, and everything below works only
        // from the local copy.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        MelsaTraAddCardViewModel viewModel = this.viewModel;
        boolean progress = false;
        String innNumberValue = null;
        ObservableString innNumber = null;
        String cardNumberValue = null;
        ObservableString cardNumber = null;
        String recipientFioValue = null;
        ObservableString recipientFio = null;
        String phoneNumberValue = null;
        ObservableString phoneNumber = null;
        int inputTextColor = 0;
        int progressVisibility = 0;
        int tintColor = 0;
        int strokeColor = 0;
        int fillColor = 0;
        int labelTextColor = 0;
        int shadowColor = 0;
        LiveData<Boolean> viewModelProgress = null;
        ThemeColors tmColors = null;
        boolean submitEnabled = false;

        // 0xbf is every bit except the theme bit 0x40. A theme-only change therefore skips all
        // view model reads, since 0x40 & 0xbf = 0.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 = full rebind 0x80 | view model 0x20 | inn 0x1. The field is re-read when it
            // changed itself or when the view model it comes from was replaced.
            if ((dirtyFlags & 0xa1L) != 0) {
                    innNumber = (viewModel != null) ? viewModel.getInnNumber() : null;
                    // Registering slot 0, even with null, moves the observation to the current
                    // object. After setViewModel, the old model's field no longer reaches
                    // onChangeInnNumber.
                    updateRegistration(0, innNumber);


                    if (innNumber != null) {
                        innNumberValue = innNumber.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    cardNumber = (viewModel != null) ? viewModel.getCardNumber() : null;
                    updateRegistration(1, cardNumber);


                    if (cardNumber != null) {
                        cardNumberValue = cardNumber.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    // Progress is LiveData rather than ObservableString, so slot 2 goes through
                    // the LiveData registration path.
                    viewModelProgress = (viewModel != null) ? viewModel.getProgress() : null;
                    updateLiveDataRegistration(2, viewModelProgress);


                    // safeUnbox turns a null LiveData or a null value into false, so with no view
                    // model the spinner stays hidden and submit stays enabled.
                    progress = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(progress) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // For example, true gives VISIBLE and submitEnabled false, while false gives
                    // GONE and true.
                    progressVisibility = ((progress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // the submit button is disabled while loading
                    submitEnabled = ViewDataBinding.safeUnbox(!progress);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    recipientFio = (viewModel != null) ? viewModel.getRecipientFIO() : null;
                    updateRegistration(3, recipientFio);


                    if (recipientFio != null) {
                        recipientFioValue = recipientFio.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    phoneNumber = (viewModel != null) ? viewModel.getPhoneNumber() : null;
                    updateRegistration(4, phoneNumber);


                    if (phoneNumber != null) {
                        phoneNumberValue = phoneNumber.get();
                    }
            }
        }
        // 0xc0 = full rebind | tm. With a null tm or null colors, every color stays 0 and is
        // applied as transparent.
        if ((dirtyFlags & 0xc0L) != 0) {


            tmColors = (tm != null) ? tm.getColors() : null;
            if (tmColors != null) {
                tintColor = tmColors.getTintColor();
                strokeColor = tmColors.getStrokeColor();
                inputTextColor = tmColors.getInputTextColor();
                fillColor = tmColors.getFillColor();
                labelTextColor = tmColors.getLabelTextColor();
                shadowColor = tmColors.getShadowColor();
            }
        }

        // Each write uses the same mask as its read, so a view is touched only when its inputs
        // were recomputed and never receives an unused default.
        if ((dirtyFlags & 0xa4L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
            this.progressContainer.setVisibility(progressVisibility);
        }
        // All themed views are recolored together. Each container gets a rounded background filled
        // with fillColor and edged with strokeColor.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapters.bindButtonTintColor(this.submitButton, tintColor);
            this.firstShadow.setShadowColor(shadowColor);
            this.secondShadow.setShadowColor(shadowColor);
            this.numberInput.setTextColor(inputTextColor);
            this.holderInput.setTextColor(inputTextColor);
            this.expiryInput.setTextColor(inputTextColor);
            this.cvvInput.setTextColor(inputTextColor);
            this.cardTypeLabel.setTextColor(labelTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.cardLabelContainer, fillColor, strokeColor);
            this.paymentSystemLabel.setTextColor(labelTextColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, tintColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.phoneContainer, fillColor, strokeColor);
            this.phoneLabel.setTextColor(labelTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.innContainer, fillColor, strokeColor);
            this.innLabel.setTextColor(labelTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.fioContainer, fillColor, strokeColor);
            this.thirdShadow.setShadowColor(shadowColor);
            this.groupShadow.setShadowColor(shadowColor);
            this.titleView.setTextColor(inputTextColor);
            this.titleView.setTint(ColorUtils.toStateList(tintColor));
            this.hintView.setTextColor(inputTextColor);
            HintContentView.setFilledHintTextColor(this.hintView, ColorUtils.toStateList(labelTextColor));
        }
        // numberInput shows cardNumber, and below it holderInput, expiryInput and cvvInput show
        // recipientFIO, innNumber and phoneNumber, matching the listeners attached under 0x80.
        if ((dirtyFlags & 0xa2L) != 0) {
            adapters.ViewBindingAdapters.setTextIfChanged(this.numberInput, cardNumberValue);
        }
        // The watchers and the hint drawable tint are set only on a full rebind, which the
        // constructor's invalidateAll triggers. A new view model needs no re-attach, because each
        // listener reads the current viewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {
            TextBindingAdapters.setTextWatcher(this.numberInput, null, null, null, cardNumberListener);
            TextBindingAdapters.setTextWatcher(this.holderInput, null, null, null, recipientFioListener);
            TextBindingAdapters.setTextWatcher(this.expiryInput, null, null, null, innNumberListener);
            TextBindingAdapters.setTextWatcher(this.cvvInput, null, null, null, phoneNumberListener);

            HintContentView.setDrawableTint(this.hintView, ColorUtils.toStateList(ViewDataBinding.getColorFromResource(this.hintView, R.color.brownGrey)));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            adapters.ViewBindingAdapters.setTextIfChanged(this.holderInput, recipientFioValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            adapters.ViewBindingAdapters.setTextIfChanged(this.expiryInput, innNumberValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            adapters.ViewBindingAdapters.setTextIfChanged(this.cvvInput, phoneNumberValue);
        }
    }

    /**
     * This assigns 0x80 instead of ORing it. Nothing is lost, because every mask in
     * executeBindings includes 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit, including a full-rebind request, is still waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on BindingIds, and any other id returns false to show the variable is not part of
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((MelsaTraAddCardViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is in every view-model mask (0xa1 to 0xb0), so all five fields are re-read and
     * re-registered against the new model. The theme block (0xc0) is left alone.
     */
    @Override
    public void setViewModel(@Nullable MelsaTraAddCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x40 wakes only the 0xc0 theme block.
     */
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Fired by the watcher on holderInput, this copies its text into recipientFIO, and with no
     * view model or no field the text is dropped. The set notifies slot 3, which marks 0x8 for the
     * next pass. Field initializers run right after the super call, so the listener exists before
     * invalidateAll schedules the pass that attaches it.
     */
    private InverseBindingListener recipientFioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapters.getText(MelsaTraAddCardBinding2.this.holderInput);
            MelsaTraAddCardViewModel viewModel = MelsaTraAddCardBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableString recipientFio = viewModel.getRecipientFIO();
                if (recipientFio != null) {
                    recipientFio.set(text);
                }
            }
        }
    };

    /**
     * This is the same pattern from numberInput into cardNumber (slot 1, bit 0x2).
     */
    private InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapters.getText(MelsaTraAddCardBinding2.this.numberInput);
            MelsaTraAddCardViewModel viewModel = MelsaTraAddCardBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableString cardNumber = viewModel.getCardNumber();
                if (cardNumber != null) {
                    cardNumber.set(text);
                }
            }
        }
    };

    /**
     * This one copies expiryInput into innNumber (slot 0, bit 0x1).
     */
    private InverseBindingListener innNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapters.getText(MelsaTraAddCardBinding2.this.expiryInput);
            MelsaTraAddCardViewModel viewModel = MelsaTraAddCardBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableString innNumber = viewModel.getInnNumber();
                if (innNumber != null) {
                    innNumber.set(text);
                }
            }
        }
    };

    /**
     * This one copies cvvInput into phoneNumber (slot 4, bit 0x10).
     */
    private InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapters.getText(MelsaTraAddCardBinding2.this.cvvInput);
            MelsaTraAddCardViewModel viewModel = MelsaTraAddCardBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableString phoneNumber = viewModel.getPhoneNumber();
                if (phoneNumber != null) {
                    phoneNumber.set(text);
                }
            }
        }
    };

  /**
   * The 5 is the number of observed-field slots the base class keeps, matching slots 0 to 4 in
   * executeBindings. Slots 0 to 21 come from tagged views and slots 22 to 36 from sViewsWithIds.
   */
  private MelsaTraAddCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 5
            , (MaterialButton) bindings[19]
            , (ShadowLayout) bindings[8]
            , (ShadowLayout) bindings[2]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[18]
            , (TextInputEditText) bindings[17]
            , (TextInputEditText) bindings[16]
            , (ShadowLayout) bindings[5]
            , (AppCompatRadioButton) bindings[25] /* (AppCompatRadioButton) findViewById(R.id.rbDigital) */
            , (RadioButton) bindings[32] /* (RadioButton) findViewById(R.id.rbINN) */
            , (AppCompatRadioButton) bindings[28] /* (AppCompatRadioButton) findViewById(R.id.rbMasterCard) */
            , (RadioButton) bindings[31] /* (RadioButton) findViewById(R.id.rbPhone) */
            , (AppCompatRadioButton) bindings[24] /* (AppCompatRadioButton) findViewById(R.id.rbPhysical) */
            , (AppCompatRadioButton) bindings[27] /* (AppCompatRadioButton) findViewById(R.id.rbVisa) */
            , (ShadowLayout) bindings[12]
            , (RadioGroup) bindings[23] /* (RadioGroup) findViewById(R.id.rgCardType) */
            , (RadioGroup) bindings[26] /* (RadioGroup) findViewById(R.id.rgPaymentSystem) */
            , (RadioGroup) bindings[30] /* (RadioGroup) findViewById(R.id.rgRecipientRadioGroup) */
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[22] /* (ScrollView) findViewById(R.id.scrollView) */
            , (View) bindings[36] /* (View) findViewById(R.id.space) */
            , (CustomTextInputLayout) bindings[29] /* (CustomTextInputLayout) findViewById(R.id.textInputLayoutCard) */
            , (CustomTextInputLayout) bindings[35] /* (CustomTextInputLayout) findViewById(R.id.textInputLayoutFIO) */
            , (CustomTextInputLayout) bindings[34] /* (CustomTextInputLayout) findViewById(R.id.textInputLayoutINN) */
            , (CustomTextInputLayout) bindings[33] /* (CustomTextInputLayout) findViewById(R.id.textInputLayoutPhone) */
            , (TitleView) bindings[1]
            , (HintContentView) bindings[15]
            );

        // Each tag is cleared once its view is mapped. The superclass views are already set by
        // super, and the private ones are assigned below from their slots.
        this.submitButton.setTag(null);
        this.firstShadow.setTag(null);
        this.secondShadow.setTag(null);
        this.numberInput.setTag(null);
        this.holderInput.setTag(null);
        this.expiryInput.setTag(null);
        this.cvvInput.setTag(null);
        this.cardTypeLabel = (TextView) bindings[10];
        cardTypeLabel.setTag(null);
        this.cardLabelContainer = (LinearLayout) bindings[13];
        cardLabelContainer.setTag(null);
        this.paymentSystemLabel = (TextView) bindings[14];
        paymentSystemLabel.setTag(null);
        this.progressContainer = (RelativeLayout) bindings[20];
        progressContainer.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[21];
        progressBar.setTag(null);
        this.phoneContainer = (LinearLayout) bindings[3];
        phoneContainer.setTag(null);
        this.phoneLabel = (TextView) bindings[4];
        phoneLabel.setTag(null);
        this.innContainer = (LinearLayout) bindings[6];
        innContainer.setTag(null);
        this.innLabel = (TextView) bindings[7];
        innLabel.setTag(null);
        this.fioContainer = (LinearLayout) bindings[9];
        fioContainer.setTag(null);
        this.thirdShadow.setTag(null);
        this.groupShadow.setTag(null);
        this.formLayout.setTag(null);
        this.titleView.setTag(null);
        this.hintView.setTag(null);
        // Links root to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Requests the first full pass, without which no listener would be attached and no view
        // themed.
        invalidateAll();
    }


}
