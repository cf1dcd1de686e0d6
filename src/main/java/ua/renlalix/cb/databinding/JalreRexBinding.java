/*
 * Binds a new-payment form to an account view model, a theme manager and separate amount and
 * buttons view models, with two included layouts for the amount and the buttons. Each setter and
 * each observed value ORs its own bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and refreshes only the view groups whose mask overlaps them, then
 * runs the two included bindings. Edits flow back the other way: the document number field writes
 * into the view model through an inverse listener, and the switch or a tap on a shadow layout sets
 * the add-to-templates flag.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.ObservableString;
import adapters.ViewBindingAdapters;
import bindings.CheckedBindings;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.binding.rates.CheckedChangeListener;
import app.binding.rates.ClickListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentViewModel;
import ua.renlalix.cb.ui.payment_new_by_account.JalreRexViewModel;

/**
 * Implements the click and checked-change callback interfaces so that the ClickListener and
 * CheckedChangeListener built in the constructor can route events back into this binding.
 */
public class JalreRexBinding extends NewPaymentBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    /**
     * Describes which of the 31 view slots host included layouts: slot 15 hosts the amount layout,
     * whose binding sits in slot 25, and slot 21 hosts the buttons layout, whose binding sits in
     * slot 26.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to slots 27 to 30, so mapBindings can still
     * put those views into the array.
     */
    private static final SparseIntArray sViewsWithIds;

    // writes the edited document number back into the view model
    private InverseBindingListener documentNumberCallback = new InverseBindingListener() {

        // Runs when the document number text changes. If the model or its ObservableString is
        // null, the edit is dropped and not stored.
        @Override
        public void onChange() {
            String val = TextBindingAdapters.getTextString(documentNumberInput);

            NewPaymentViewModel NewPaymentViewModel = accountModel;
            if ((NewPaymentViewModel != null ? true : false)) {
                ObservableString DocumentNumber = NewPaymentViewModel.getDocumentNumber();

                if ((DocumentNumber == null ? false : true)) {
                    // Because the constructor and executeBindings register this ObservableString
                    // under local field 1, setting it marks dirty bit 2 and schedules a pass that
                    // pushes the text back to the field.
                    DocumentNumber.set(val);
                }
            }
        }
    };

    /**
     * Bits: 1 buttons layout, 2 document number, 4 add-to-templates, 8 progress, 16 amount layout,
     * 32 account model, 64 theme, 128 amount model, 256 buttons model, and 0x200 for a full
     * refresh. The starting value -1 sets every bit, but the constructor's invalidateAll replaces
     * it with 0x200.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final LinearLayout amountLayout;
    private final LinearLayout feesLayout;
    private final ConstraintLayout senderLayout;
    private final TextView titleText;
    private final SwitchCompat addToTemplatesSwitch;
    private final LinearLayout templateLayout;
    private final TextView hintText;
    private final LinearLayout documentLayout;
    private final TextView documentText;
    private final View.OnClickListener clickListener;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    static {
        // 31 is the total number of view slots. It must match the count passed to mapBindings, and
        // every index used in the constructor must be below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(15, new String[]{"layout_new_payment_amount"}, new int[]{25}, new int[]{R.layout.layout_new_payment_amount});
        sIncludes.setIncludes(21, new String[]{"layout_new_payment_buttons"}, new int[]{26}, new int[]{R.layout.layout_new_payment_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 27);
        sViewsWithIds.put(R.id.space, 28);
        sViewsWithIds.put(R.id.initProgressView, 29);
        sViewsWithIds.put(R.id.errorLayout, 30);
    }

    /**
     * Collects the views under root into an array ordered by slot and passes it to the private
     * constructor.
     */
    public JalreRexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type, so the slot numbers here must agree with the static tables
     * and the layout. A mismatch fails with ClassCastException when the binding is created.
     */
    private JalreRexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (NewPaymentButtonsBinding) bindings[26]
                , (LinearLayout) bindings[21]
                , (ShadowLayout) bindings[6]
                , (HintContentView) bindings[9]
                , (ShadowLayout) bindings[14]
                , (ShadowLayout) bindings[10]
                , (TextInputEditText) bindings[13]
                , (CustomTextInputLayout) bindings[12]
                , (LinearLayout) bindings[30]
                , (TextViewError) bindings[22]
                , (RelativeLayout) bindings[29]
                , (LinearLayout) bindings[20]
                , (NewPaymentBinding2) bindings[25]
                , (RelativeLayout) bindings[24]
                , (MaterialButton) bindings[23]
                , (ScrollView) bindings[27]
                , (ShadowLayout) bindings[2]
                , (HintContentView) bindings[5]
                , (android.view.View) bindings[28]
                , (ShadowLayout) bindings[16]
                , (TitleView) bindings[1]
        );
        // Ties the included buttons binding to this one, so it follows this binding's lifecycle
        // and rebinds.
        this.setContainedBinding(this.includedButtons);
        // Clearing the tags removes the markers that mapBindings used to locate the views; after
        // that the tags are free for other use.
        this.containerLayout.setTag(null);
        this.shadowFirst.setTag(null);
        this.hintView.setTag(null);
        this.shadowSecond.setTag(null);
        this.shadowThird.setTag(null);
        this.documentNumberInput.setTag(null);
        this.documentNumberInputLayout.setTag(null);
        this.errorView.setTag(null);
        this.buttonsLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountLayout = (LinearLayout) bindings[11];
        this.amountLayout.setTag(null);
        this.feesLayout = (LinearLayout) bindings[15];
        this.feesLayout.setTag(null);
        this.senderLayout = (ConstraintLayout) bindings[17];
        this.senderLayout.setTag(null);
        this.titleText = (TextView) bindings[18];
        this.titleText.setTag(null);
        this.addToTemplatesSwitch = (SwitchCompat) bindings[19];
        this.addToTemplatesSwitch.setTag(null);
        this.templateLayout = (LinearLayout) bindings[3];
        this.templateLayout.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.documentLayout = (LinearLayout) bindings[7];
        this.documentLayout.setTag(null);
        this.documentText = (TextView) bindings[8];
        this.documentText.setTag(null);
        // Ties the included amount binding to this one, just as the buttons binding was tied to it
        // earlier.
        this.setContainedBinding(this.includedAmount);
        this.progressLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.shadowFourth.setTag(null);
        this.hintSecond.setTag(null);
        this.shadowFifth.setTag(null);
        this.titleView.setTag(null);
        // Tags the root with this binding so that lookups from the root view can find it.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        this.checkedChangeListener = new CheckedChangeListener(this, 2);
        // Sets the full-refresh bit and schedules the first pass. The listener fields must already
        // be assigned here, because that pass installs them.
        invalidateAll();
    }

    /**
     * Only fieldId 0, meaning a whole-object change, counts: it sets bit 1 and returns true so
     * that a rebind is scheduled. Any other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangeButtonsLayout(NewPaymentButtonsBinding NewPaymentButtonsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the buttons handler, but for the included amount binding, and it sets bit
     * 16.
     */
    private boolean onChangeAmountLayout(NewPaymentBinding2 NewPaymentLayoutAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when the registered document number ObservableString changes. It sets bit 2, which the
     * 0x222 mask picks up so the text is read again.
     */
    private boolean onChangeDocumentNumber(ObservableString DocumentNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4 when the add-to-templates flag changes, so the 0x224 block reads it again and
     * updates the switch.
     */
    private boolean onChangeAddToTemplates(ObservableBoolean IsAddToTemplates, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8 when the progress flag changes, so the 0x228 block recomputes the progress
     * layout's visibility.
     */
    private boolean onChangeProgress(ObservableBoolean IsProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes by the local slot that updateRegistration used: 1 is the document number, 2
     * add-to-templates and 3 progress. Slots 0 and 4 are handled here too, though this file never
     * registers anything under them. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonsLayout((NewPaymentButtonsBinding) object, fieldId);
            case 1:
                return onChangeDocumentNumber((ObservableString) object, fieldId);
            case 2:
                return onChangeAddToTemplates((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeProgress((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeAmountLayout((NewPaymentBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedAmount.setLifecycleOwner(lifecycleOwner);
        this.includedButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setAccountModel((JalreRexViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else if (3 == variableId) {
            setAmountModel((NewPaymentAmountViewModel) variable);
        } else if (5 == variableId) {
            setButtonsModel((NewPaymentButtonsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccountModel(JalreRexViewModel AccountModel) {
        this.accountModel = AccountModel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.tm = Tm;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setAmountModel(NewPaymentAmountViewModel AmountModel) {
        this.amountModel = AmountModel;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setButtonsModel(NewPaymentButtonsViewModel ButtonsModel) {
        this.buttonsModel = ButtonsModel;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Copies the flags and resets the field to zero while holding the lock. A change that
        // arrives during this pass sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String quickTemplateNameDocDocumentNumber = null;
        String quickTemplateNameDocDocumentNumberTemplateNameDocDocumentNumber = null;
        ObservableBoolean isProgress = null;
        int isEnableAddToTemplatesFunctionGetVisibilityInverse = 0;
        ObservableString documentNumber = null;
        boolean isEnableAddToTemplates = false;
        boolean isTemplate = false;
        int documentNumber_hint = 0;
        ThemeColors Tm_Colors = null;
        int Tm_CardColor = 0;
        int Tm_BorderColor = 0;
        int Tm_TextColor = 0;
        int Tm_ShadowColor = 0;
        int Tm_AccentColor = 0;
        int Tm_HintColor = 0;
        int Tm_ButtonTextColor = 0;
        boolean isAddToTemplates = false;
        boolean isProgressGet = false;
        int progressViewFunctionGetVisibility = 0;
        ObservableBoolean addToTemplates = null;
        // Reads the fields once into locals, so a setter running on another thread cannot change
        // them partway through the pass.
        NewPaymentViewModel accountModel = this.accountModel;
        ThemeManager tm = this.tm;
        NewPaymentAmountViewModel amountModel = this.amountModel;
        NewPaymentButtonsViewModel buttonsModel = this.buttonsModel;

        // 0x222 covers a full refresh, a new account model or a changed document number.
        if ((dirtyFlags & 0x222L) != 0) {

            if (accountModel != null) {
                // read AccountModel.documentNumber
                documentNumber = accountModel.getDocumentNumber();
            }
            // Moves the observer for local field 1 to the current ObservableString. Passing null,
            // when there is no model, drops the old registration.
            updateRegistration(1, documentNumber);

            if (documentNumber != null) {
                // read AccountModel.documentNumber.get()
                quickTemplateNameDocDocumentNumber = documentNumber.get();
            }


        }
        // 0x220 covers only a full refresh or a new account model, because isTemplate and
        // isEnableAddToTemplates are plain values that are not observed.
        if ((dirtyFlags & 0x220L) != 0) {

            if (accountModel != null) {
                // read AccountModel.isTemplate
                isTemplate = accountModel.isTemplate();
                // read AccountModel.enableAddToTemplates
                isEnableAddToTemplates = accountModel.isEnableAddToTemplates();
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (isTemplate) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (isEnableAddToTemplates) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // With a null model isTemplate stays false, so the field shows the document number
            // hint.
            if (isTemplate) {
                // read isTemplate ? template_name_hint : doc_number_hint
                quickTemplateNameDocDocumentNumberTemplateNameDocDocumentNumber = documentNumberInputLayout.getResources().getString(R.string.template_name_hint);
            } else {
                // read isTemplate ? template_name_hint : doc_number_hint
                quickTemplateNameDocDocumentNumberTemplateNameDocDocumentNumber = documentNumberInputLayout.getResources().getString(R.string.doc_number_hint);
            }


            // The value chosen here is used as the field's maximum length, 40 characters for a
            // template name and 10 for a document number. For example, isTemplate true gives
            // setMaxLength(documentNumberInput, 40).
            if (isTemplate) {
                // read isTemplate ? 40 : 10
                documentNumber_hint = 40;
            } else {
                // read isTemplate ? 40 : 10
                documentNumber_hint = 10;
            }


            // read isEnableAddToTemplates ? View.VISIBLE : View.GONE
            isEnableAddToTemplatesFunctionGetVisibilityInverse = isEnableAddToTemplates ? View.VISIBLE : View.GONE;
        }
        // 0x224 covers a full refresh, a new model or a change to the add-to-templates flag. Both
        // the registration and the switch's checked state are refreshed.
        if ((dirtyFlags & 0x224L) != 0) {

            if (accountModel != null) {
                // read AccountModel.isAddToTemplates
                addToTemplates = accountModel.getIsAddToTemplates();
            }
            updateRegistration(2, addToTemplates);

            if (addToTemplates != null) {
                // read AccountModel.isAddToTemplates.get()
                isAddToTemplates = addToTemplates.get();
            }


        }
        // 0x228 covers a full refresh, a new model or a change to the progress flag. A missing
        // model or flag leaves isProgressGet false, which hides the progress layout.
        if ((dirtyFlags & 0x228L) != 0) {

            if (accountModel != null) {
                // read AccountModel.isProgress
                isProgress = accountModel.isProgress();
            }
            updateRegistration(3, isProgress);

            if (isProgress != null) {
                // read AccountModel.isProgress.get()
                isProgressGet = isProgress.get();
            }
            if ((dirtyFlags & 0x228L) != 0) {
                if (ViewDataBinding.safeUnbox(isProgressGet)) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // read isProgressGet ? View.VISIBLE : View.GONE
            progressViewFunctionGetVisibility = ViewDataBinding.safeUnbox(isProgressGet) ? View.VISIBLE : View.GONE;
        }
        // If tm or its colors is null, every colour local stays 0 and is applied as 0 in the block
        // below. For example, every shadow colour then becomes 0.
        if ((dirtyFlags & 0x240L) != 0) {

            if (tm != null) {
                // read Tm.colors
                Tm_Colors = tm.getColors();
            }

            if (Tm_Colors != null) {
                Tm_CardColor = Tm_Colors.getCardColor();
                Tm_ButtonTextColor = Tm_Colors.getButtonTextColor();
                Tm_BorderColor = Tm_Colors.getBorderColor();
                Tm_TextColor = Tm_Colors.getTextColor();
                Tm_ShadowColor = Tm_Colors.getShadowColor();
                Tm_AccentColor = Tm_Colors.getAccentColor();
                Tm_HintColor = Tm_Colors.getHintColor();
            }
        }

        // Applies the theme colours to every themed view and passes tm to both included bindings,
        // so they restyle in the same pass.
        if ((dirtyFlags & 0x240L) != 0) {

            this.includedButtons.setTm(tm);
            this.shadowFirst.setShadowColor(Tm_ShadowColor);
            HintContentView.setFilledHintTextColor(this.hintView, ColorUtils.toColorStateList(Tm_HintColor));
            this.shadowSecond.setShadowColor(Tm_ShadowColor);
            this.shadowThird.setShadowColor(Tm_ShadowColor);
            this.documentNumberInput.setTextColor(Tm_TextColor);
            this.errorView.setTextColor(Tm_HintColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.buttonsLayout, Tm_AccentColor, 0);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.amountLayout, Tm_CardColor, Tm_BorderColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.feesLayout, Tm_CardColor, Tm_BorderColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.senderLayout, Tm_CardColor, Tm_BorderColor);
            this.titleText.setTextColor(Tm_TextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.templateLayout, Tm_CardColor, Tm_BorderColor);
            this.hintText.setTextColor(Tm_HintColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.documentLayout, Tm_CardColor, Tm_BorderColor);
            this.documentText.setTextColor(Tm_HintColor);
            this.includedAmount.setTm(tm);
            this.confirmButton.setTextColor(Tm_ButtonTextColor);
            this.shadowFourth.setShadowColor(Tm_ShadowColor);
            HintContentView.setFilledHintTextColor(this.hintSecond, ColorUtils.toColorStateList(Tm_HintColor));
            this.shadowFifth.setShadowColor(Tm_ShadowColor);
            this.titleView.setTextColor(Tm_TextColor);
            this.titleView.setTint(ColorUtils.toColorStateList(Tm_ButtonTextColor));
        }

        // 0x300 is a full refresh or bit 256, which is set by setButtonsModel.
        if ((dirtyFlags & 0x300L) != 0) {

            this.includedButtons.setViewModel(buttonsModel);
        }

        // Runs only on a full refresh. It installs the text watcher and the listeners once and
        // sets fixed brownGrey tints that do not depend on any variable.
        if ((dirtyFlags & 0x200L) != 0) {
            HintContentView.setDrawableTint(this.hintView, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintView, R.color.brownGrey)));
            TextBindingAdapters.setTextWatcher(this.documentNumberInput, null, null, null, this.documentNumberCallback);
            CheckedBindings.setListeners(this.addToTemplatesSwitch, this.checkedChangeListener, null);
            HintContentView.setDrawableTint(this.hintSecond, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintSecond, R.color.brownGrey)));
            // A tap on this layout calls _internalCallbackOnClick, which flips the
            // add-to-templates flag.
            this.shadowFifth.setOnClickListener(this.clickListener);
        }

        // Applies the template-dependent max length and hint to the field, and shows or hides the
        // clickable add-to-templates layout.
        if ((dirtyFlags & 0x220L) != 0) {

            TextBindingAdapters.setMaxLength(this.documentNumberInput, documentNumber_hint);
            this.documentNumberInputLayout.setHint(quickTemplateNameDocDocumentNumberTemplateNameDocDocumentNumber);
            this.shadowFifth.setVisibility(isEnableAddToTemplatesFunctionGetVisibilityInverse);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // Runs after the max length above is set, so on a full refresh the new limit is
            // already in place when the text is written.
            ViewBindingAdapters.setTextIfChanged(this.documentNumberInput, quickTemplateNameDocDocumentNumber);
        }

        if ((dirtyFlags & 0x224L) != 0) {

            // The switch's own checked-change listener sends changes back to the model, so this
            // line and _internalCallbackOnCheckedChanged keep the switch and the model in step.
            CheckedBindings.setChecked(this.addToTemplatesSwitch, isAddToTemplates);
        }

        if ((dirtyFlags & 0x280L) != 0) {

            this.includedAmount.setAmountViewModel(amountModel);
            this.includedAmount.setAmountViewModel(amountModel);
        }
        if ((dirtyFlags & 0x228L) != 0) {

            // Shows the progress layout only while the model's progress flag is true; otherwise it
            // is GONE.
            this.progressLayout.setVisibility(progressViewFunctionGetVisibility);
        }
        // Runs any pending bindings of the two included layouts at once, so they finish in the
        // same frame as this layout.
        executeBindingsOn(includedAmount);
        executeBindingsOn(includedButtons);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedAmount.hasPendingBindings()) {
            return true;
        }
        if (this.includedButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        this.includedAmount.invalidateAll();
        this.includedButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // accountModel
        NewPaymentViewModel accountModel = this.accountModel;
        // AccountModel.isAddToTemplates != null
        boolean accountModelIsAddToTemplatesJavaLangObjectNull = false;
        // AccountModel != null
        boolean accountModelJavaLangObjectNull = false;
        // AccountModel.isAddToTemplates
        ObservableBoolean accountModelIsAddToTemplates = null;
        // accountModel.setAddToTemplates(!isAddToTemplates)
        boolean accountModelSetAddToTemplatesIsAddToTemplates = false;
        // AccountModel.isAddToTemplates.get()
        boolean accountModelIsAddToTemplatesGet = false;

        // accountModel.setAddToTemplates(!isAddToTemplates)
        accountModelJavaLangObjectNull = (accountModel) != (null);
        if (accountModelJavaLangObjectNull) {

            // accountModel.isAddToTemplates
            accountModelIsAddToTemplates = accountModel.getIsAddToTemplates();
            // accountModel.isAddToTemplates != null
            accountModelIsAddToTemplatesJavaLangObjectNull = (accountModelIsAddToTemplates) != (null);
            if (accountModelIsAddToTemplatesJavaLangObjectNull) {


                // accountModel.isAddToTemplates.get()
                accountModelIsAddToTemplatesGet = accountModelIsAddToTemplates.get();
                // accountModel.setAddToTemplates(!isAddToTemplates)
                accountModelSetAddToTemplatesIsAddToTemplates = !accountModelIsAddToTemplatesGet;

                accountModel.setAddToTemplates(accountModelSetAddToTemplatesIsAddToTemplates);
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // accountModel
        NewPaymentViewModel accountModel = this.accountModel;
        // accountModel != null
        boolean accountModelJavaLangObjectNull = false;
        // accountModel.setAddToTemplates(isChecked)
        boolean accountModelSetAddToTemplatesIsChecked = false;

        // accountModel.setAddToTemplates(isChecked)
        accountModelJavaLangObjectNull = (accountModel) != (null);
        if (accountModelJavaLangObjectNull) {


            // accountModel.setAddToTemplates(isChecked)
            accountModelSetAddToTemplatesIsChecked = callbackArg_1;

            accountModel.setAddToTemplates(accountModelSetAddToTemplatesIsChecked);
        }
    }

}
