/*
 * Keeps the new-payment screen's views in step with several view models and a theme manager, and
 * passes the theme and models on to the two included layouts. Setters and observable callbacks
 * record what changed as bits in the shared mDirtyFlags mask and then request a rebind.
 * executeBindings later takes a snapshot of the mask under the lock, clears it, refreshes only the
 * groups of views whose bits are set, and ends by running the included bindings. Edits to the
 * document number, the template switch and a click on the switch row flow back into the requisites
 * view model. The constructor must end with invalidateAll so that the first pass carries the
 * full-refresh bit that installs the listeners.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import adapters.ObservableString;
import app.binding.rates.CheckedChangeListener;
import app.binding.rates.ClickListener;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.core.textview.CustomEditText;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentByRequisitesDetailsViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentByRequisitesViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentRecipientViewModel;

/**
 * Binds the new-payment layout to its view models and theme, and holds two included layouts that
 * are refreshed in the same pass. Bits in mDirtyFlags decide which parts of executeBindings run.
 */
public class FragmentNewPaymentBindingImpl extends FragmentNewPaymentBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {

    /**
     * Describes which included layouts sit inside which parent slots. It is built once in the
     * static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that carry no binding tag, so mapBindings can
     * still place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 31 is the size of the bindings array. Slots 0-22 hold tagged views, 23-24 the two
        // includes and 25-30 the id-only views below. It must match the 31 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include inside slot 10 lands in slot 23 and the one inside slot 12 in slot 24. The
        // constructor casts those slots to the included binding types.
        sIncludes.setIncludes(10, new String[]{"layout_new_payment_recipient"},
                new int[]{23}, new int[]{R.layout.layout_new_payment_recipient});
        sIncludes.setIncludes(12, new String[]{"layout_new_payment_amount"},
                new int[]{24}, new int[]{R.layout.layout_new_payment_amount});
        // These views are reached only by id. Their slot numbers are the ones the constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        // The id-only views take slots 25 to 33, after the include slots 23 and 24. Slot 33 is the
        // highest index in the 34-entry array, the size passed both to IncludedLayouts and to
        // mapBindings. Another id-only view would need slot 34, and both counts would have to grow
        // with it.
        sViewsWithIds.put(R.id.scrollView, 25);
        sViewsWithIds.put(R.id.destinationTextInputLayout, 26);
        sViewsWithIds.put(R.id.space, 27);
        sViewsWithIds.put(R.id.buttons_ll, 28);
        sViewsWithIds.put(R.id.initProgressView, 29);
        sViewsWithIds.put(R.id.errorLayout, 30);
        // The constructor casts slots 31 to 33 to BudgetEditTextInputLayout, CustomEditText and
        // LinearLayout, in that order.
        sViewsWithIds.put(R.id.budgetDestinationContainer, 31);
        sViewsWithIds.put(R.id.budgetDestinationEditText, 32);
        sViewsWithIds.put(R.id.buttonsContainer, 33);
    }

    /**
     * These views are held only by this class and come from slots 12, 16, 17, 18, 3, 4 and 7.
     * executeBindings gives them themed backgrounds, text colors or the switch label.
     */
    @NonNull
    private final LinearLayout amountLayout2;
    @NonNull
    private final ConstraintLayout layoutNewPaymentRecipient1;
    @NonNull
    private final TextView recipientText;
    /**
     * Its checked state comes from favoriteTemplate in template mode and from the add-to-templates
     * observable otherwise. User changes reach checkedChangeCallback.
     */
    @NonNull
    private final SwitchCompat templateSwitch;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView headerText;
    @NonNull
    private final LinearLayout recipientLayout2;
    /**
     * Built in the constructor with source id 2 and forwarding to
     * _internalCallbackOnCheckedChanged. It is put on the switch only in a full-refresh pass.
     */
    @NonNull
    private final CompoundButton.OnCheckedChangeListener checkedChangeCallback;
    /**
     * Built with source id 1 and forwarding to _internalCallbackOnClick. The full-refresh pass
     * attaches it to fifthShadow.
     */
    @NonNull
    private final View.OnClickListener clickCallback;
    // Writes the edited document number back to the view model
    private InverseBindingListener documentNumberTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the whole text on every edit. If the view model or its document number is
            // null, nothing is written and the edit lives only in the view.
            String documentNumberText = TextViewBindingAdapter.getTextString(destinationInput);
            // The field is read at call time, so after setRequisitesViewModel the next edit goes
            // to the new model.
            NewPaymentViewModel requisitesViewModel = FragmentNewPaymentBindingImpl.this.requisitesViewModel;
            if (requisitesViewModel != null) {
                ObservableString requisitesViewModelDocumentNumber = requisitesViewModel.getDocumentNumber();
                if (requisitesViewModelDocumentNumber != null) {
                    // The set fires the observable's change callback. Through the slot 0
                    // registration this sets bit 0x1, and the next pass sends the same text back
                    // through setTextIfChanged.
                    requisitesViewModelDocumentNumber.set(documentNumberText);
                }
            }
        }
    };
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the document number, add-to-templates, progress and
     * destination observables. 0x10 and 0x20 mark the included bindings. 0x40, 0x80, 0x200, 0x400
     * and 0x800 mark the setters, and 0x1000 a full refresh. The -1 start value lasts only until
     * invalidateAll in the constructor replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 34-entry array from layout tags, the include
     * table and the id table. The private constructor then reads that array.
     */
    public FragmentNewPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Every slot number here must agree with the layout tags and the two static tables. The base
     * constructor takes the views in a fixed order, so moving a view means updating its index here
     * as well.
     */
    private FragmentNewPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (HintContentView) bindings[13]
                , (LinearLayout) bindings[28]
                , (CustomEditText) bindings[14]
                , (CustomTextInputLayout) bindings[26]
                , (ShadowLayout) bindings[11]
                , (ShadowLayout) bindings[6]
                , (TextInputEditText) bindings[9]
                , (CustomTextInputLayout) bindings[8]
                , (LinearLayout) bindings[30]
                , (TextViewError) bindings[20]
                , (RelativeLayout) bindings[29]
                , (LinearLayout) bindings[19]
                , (NewPaymentBinding2) bindings[24]
                , (ConstraintLayout) bindings[0]
                , (PaymentByRequisitesBinding) bindings[23]
                , (RelativeLayout) bindings[22]
                , (ShadowLayout) bindings[10]
                , (MaterialButton) bindings[21]
                , (ScrollView) bindings[25]
                , (ShadowLayout) bindings[2]
                , (HintContentView) bindings[5]
                , (View) bindings[27]
                , (ShadowLayout) bindings[15]
                , (TitleView) bindings[1]
                , (com.google.android.material.textfield.BudgetEditTextInputLayout) bindings[31]
                , (ua.renlalix.cb.presentation.core.textview.CustomEditText) bindings[32]
                , (android.widget.LinearLayout) bindings[33]
        );
        // mapBindings found these views by their layout tags. The tags are cleared once the views
        // are held in fields.
        this.hintContent.setTag(null);
        this.amountInput.setTag(null);
        this.firstShadow.setTag(null);
        this.secondShadow.setTag(null);
        this.destinationInput.setTag(null);
        this.destinationInputLayout.setTag(null);
        this.errorText.setTag(null);
        this.fourthContainer.setTag(null);
        // The cast fails at run time if the layout ever puts a different view type in this slot.
        this.amountLayout2 = (LinearLayout) bindings[12];
        this.amountLayout2.setTag(null);
        this.layoutNewPaymentRecipient1 = (ConstraintLayout) bindings[16];
        this.layoutNewPaymentRecipient1.setTag(null);
        this.recipientText = (TextView) bindings[17];
        this.recipientText.setTag(null);
        this.templateSwitch = (SwitchCompat) bindings[18];
        this.templateSwitch.setTag(null);
        this.headerLayout = (LinearLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.headerText = (TextView) bindings[4];
        this.headerText.setTag(null);
        this.recipientLayout2 = (LinearLayout) bindings[7];
        this.recipientLayout2.setTag(null);
        // amountLayout is the included binding from slot 24. It is refreshed by the
        // executeBindingsOn call at the end of every pass.
        setContainedBinding(this.amountLayout);
        this.rootLayout.setTag(null);
        // destinationLayout is the included binding from slot 23 and is handled the same way as
        // amountLayout.
        setContainedBinding(this.destinationLayout);
        this.fifthContainer.setTag(null);
        this.thirdShadow.setTag(null);
        this.nextButton.setTag(null);
        this.fourthShadow.setTag(null);
        this.recipientHint.setTag(null);
        this.fifthShadow.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // listeners
        checkedChangeCallback = new CheckedChangeListener(this, 2);
        clickCallback = new ClickListener(this, 1);
        // Schedules the first pass with every block enabled.
        invalidateAll();
    }

    /**
     * A switch change goes to favoriteTemplate in template mode and to add-to-templates otherwise.
     * Example: in template mode, turning the switch on calls setFavoriteTemplate(true). With no
     * view model set, the change is dropped and the switch keeps its new state until the next pass
     * sets it again.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        NewPaymentByRequisitesViewModel requisitesViewModel = this.requisitesViewModel;
        if (requisitesViewModel != null) {
            // isTemplate is asked at the moment of the change, not taken from the last pass.
            if (requisitesViewModel.isTemplate()) {
                requisitesViewModel.setFavoriteTemplate(callbackArg_1);
            } else {
                requisitesViewModel.setAddToTemplates(callbackArg_1);
            }
        }
    }

    /**
     * A click on fifthShadow flips the current add-to-templates value, so false leads to
     * setAddToTemplates(true). Nothing happens if the view model or its observable is null.
     * isTemplate is not checked here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        NewPaymentViewModel requisitesViewModel = FragmentNewPaymentBindingImpl.this.requisitesViewModel;
        if (requisitesViewModel != null) {
            ObservableBoolean requisitesViewModelIsAddToTemplates = requisitesViewModel.getIsAddToTemplates();
            if (requisitesViewModelIsAddToTemplates != null) {
                // The switch moves only if the view model changes the observable. That change
                // reaches this binding through slot 1, which is registered only in non-template
                // mode.
                requisitesViewModel.setAddToTemplates(!requisitesViewModelIsAddToTemplates.get());
            }
        }
    }

    /**
     * Works in three steps: it takes a snapshot of the mask, computes values for each group whose
     * bits are set, then writes to the views. The 0x1000 bit turns on every group. Setter bits
     * 0x40, 0x80, 0x200, 0x400 and 0x800 and observable bits 0x1 to 0x8 each turn on only the
     * groups that depend on them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under the lock. A change arriving during the pass then
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every field is copied into a local, so the whole pass works with one consistent set even
        // if a setter runs during it.
        NewPaymentByRequisitesViewModel requisitesViewModel = this.requisitesViewModel;
        ThemeManager tm = this.tm;
        NewPaymentAmountViewModel amountViewModel = this.amountViewModel;
        NewPaymentDestinationViewModel destinationViewModel = this.destinationViewModel;
        NewPaymentByRequisitesDetailsViewModel requisitesDetailsViewModel = this.requisitesDetailsViewModel;
        String documentNumberText;
        boolean isTemplate;
        String documentNumberHint;
        String templateSwitchText;
        int documentNumberMaxLength;
        int progressVisibility;
        // 0x1047 = 0x1000 | 0x40 view model | 0x4 progress | 0x2 add-to-templates | 0x1 document
        // number.
        if ((dirtyFlags & 0x1047L) != 0L) {
            // The document number is read when its observable changed (0x1), when a new requisites
            // model was set (0x40), or on a full refresh.
            if ((dirtyFlags & 0x1041L) != 0L) {
                ObservableString requisitesViewModelDocumentNumber = (requisitesViewModel != null) ? requisitesViewModel.getDocumentNumber() : null;
                // Slot 0 routes later changes of this observable to onDocumentNumberChanged. A
                // different or null observable replaces the earlier registration.
                updateRegistration(0, requisitesViewModelDocumentNumber);
                documentNumberText = (requisitesViewModelDocumentNumber != null) ? requisitesViewModelDocumentNumber.get() : null;
            } else {
                documentNumberText = null;
            }
            // isTemplate is recomputed even when only add-to-templates changed (0x2), because the
            // switch's checked state depends on it.
            if ((dirtyFlags & 0x1042L) != 0L) {
                // A null view model counts as non-template mode.
                isTemplate = (requisitesViewModel != null) ? requisitesViewModel.isTemplate() : false;
                if (isTemplate) {
                    // These bits go only into the local copy and decide which property is read
                    // later in this pass: 0x10000 reads favoriteTemplate, 0x8000 the
                    // add-to-templates observable.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                // The hint, switch label and length limit depend on the view model itself, not on
                // its observables.
                if ((dirtyFlags & 0x1040L) != 0L) {
                    if (isTemplate) {
                        dirtyFlags |= 0x40000L | 0x100000L | 0x1000000L | 0x4000000L;
                    } else {
                        // 0x80000 lets enableAddToTemplates be read further down; in template mode
                        // it is not read.
                        dirtyFlags |= 0x20000L | 0x80000L | 0x800000L | 0x2000000L;
                    }
                    // The strings come from the views' resources, so they follow the current
                    // configuration's locale.
                    documentNumberHint = destinationInputLayout.getResources()
                            .getString(isTemplate ? R.string.template_name_hint : R.string.doc_number_hint);
                    templateSwitchText = recipientText.getResources()
                            .getString(isTemplate ? R.string.add_to_favorite_switch : R.string.add_to_templates);
                    // A template name allows up to 40 characters, a document number up to 10.
                    documentNumberMaxLength = isTemplate ? 40 : 10;
                } else {
                    documentNumberHint = null;
                    templateSwitchText = null;
                    documentNumberMaxLength = 0;
                }
            } else {
                documentNumberHint = null;
                templateSwitchText = null;
                documentNumberMaxLength = 0;
                isTemplate = false;
            }
            // The progress flag is read when it changed (0x4), when a new requisites model was
            // set, or on a full refresh.
            if ((dirtyFlags & 0x1044L) != 0L) {
                ObservableBoolean requisitesViewModelProgress = (requisitesViewModel != null) ? requisitesViewModel.isProgress() : null;
                updateRegistration(2, requisitesViewModelProgress);
                // A null progress observable counts as false, so the progress layout is GONE.
                boolean isProgress = ViewDataBinding.safeUnbox(Boolean.valueOf(requisitesViewModelProgress != null ? requisitesViewModelProgress.get() : false));
                if (isProgress) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                // Example: a progress value of true gives VISIBLE for fifthContainer, and false or
                // null gives GONE.
                progressVisibility = isProgress ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
            documentNumberText = null;
            documentNumberHint = null;
            templateSwitchText = null;
            documentNumberMaxLength = 0;
            isTemplate = false;
        }
        // The zero values stay in place when the theme block is skipped. The theme writes further
        // down use them only when 0x1080 is set, so the zeros never reach a view.
        int secondaryTextColor = 0;
        int cardBackgroundColor = 0;
        int accentColor = 0;
        int strokeColor = 0;
        int primaryTextColor = 0;
        int shadowColor = 0;
        int fieldBackgroundColor = 0;
        // If tm or its colors are null, every color stays 0, which Android treats as fully
        // transparent.
        if ((dirtyFlags & 0x1080L) != 0L) {
            ThemeColors tmColors = (tm != null) ? tm.getColors() : null;
            if (tmColors != null) {
                cardBackgroundColor = tmColors.getCardBackgroundColor();
                accentColor = tmColors.getAccentColor();
                strokeColor = tmColors.getStrokeColor();
                primaryTextColor = tmColors.getPrimaryTextColor();
                shadowColor = tmColors.getShadowColor();
                fieldBackgroundColor = tmColors.getFieldBackgroundColor();
                secondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }
        CharSequence destinationText;
        // Runs when the destination observable changed (0x8), when a new destination model was set
        // (0x400), or on a full refresh.
        if ((dirtyFlags & 0x1408L) != 0L) {
            ObservableField<CharSequence> destinationViewModelDestination = (destinationViewModel != null) ? destinationViewModel.getDestination() : null;
            // Slot 3 sends later changes of the destination observable to onDestinationChanged,
            // and those set bit 0x8.
            updateRegistration(3, destinationViewModelDestination);
            destinationText = (destinationViewModelDestination != null) ? destinationViewModelDestination.get() : null;
        } else {
            destinationText = null;
        }
        // Outside non-template mode this stays false. That has no effect, because isTemplate alone
        // already shows the switch row.
        boolean enableAddToTemplates = (dirtyFlags & 0x80000L) != 0L && requisitesViewModel != null
                ? requisitesViewModel.isEnableAddToTemplates() : false;
        // favoriteTemplate is read only when this pass set 0x10000, that is, only when the model
        // was found to be in template mode.
        boolean favoriteTemplate = (dirtyFlags & 0x10000L) != 0L && requisitesViewModel != null
                ? requisitesViewModel.isFavoriteTemplate() : false;
        boolean addToTemplates;
        // The slot 1 registration happens only in non-template mode; in template mode the switch
        // follows favoriteTemplate instead.
        if ((dirtyFlags & 0x8000L) != 0L) {
            ObservableBoolean requisitesViewModelIsAddToTemplates = (requisitesViewModel != null) ? requisitesViewModel.getIsAddToTemplates() : null;
            updateRegistration(1, requisitesViewModelIsAddToTemplates);
            // A null observable leaves the value false, so in non-template mode the switch shows
            // unchecked.
            addToTemplates = (requisitesViewModelIsAddToTemplates != null) ? requisitesViewModelIsAddToTemplates.get() : false;
        } else {
            addToTemplates = false;
        }
        // Example: isTemplate true and favoriteTemplate false give an unchecked switch, whatever
        // add-to-templates holds.
        boolean templateSwitchChecked = (dirtyFlags & 0x1042L) != 0L ? (isTemplate ? favoriteTemplate : addToTemplates) : false;
        int templateSwitchLayoutVisibility;
        // Visibility is recomputed only when the requisites model itself changed or on a full
        // refresh. A change of the add-to-templates observable alone does not show or hide the
        // row.
        if ((dirtyFlags & 0x1040L) != 0L) {
            // The row shows in template mode, or when the view model enables adding to templates.
            // Otherwise it is GONE.
            boolean showTemplateSwitch = isTemplate || enableAddToTemplates;
            if (showTemplateSwitch) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            // Example: in non-template mode with enableAddToTemplates false, the row is GONE.
            templateSwitchLayoutVisibility = showTemplateSwitch ? View.VISIBLE : View.GONE;
        } else {
            templateSwitchLayoutVisibility = 0;
        }
        // Runs on 0x1000 only, so listeners and fixed tints are installed once per full refresh,
        // not on every data change.
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Both hint icons are tinted from the fixed brownGrey resource rather than from the
            // theme, which is why this happens only in the full-refresh block.
            HintContentView.setDrawableTint(this.hintContent,
                    Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.hintContent, R.color.brownGrey)));
            // Two-way binding for the document number. Edits return through
            // documentNumberTextAttrChanged, and the document-number block below pushes model
            // values in.
            TextViewBindingAdapter.setTextWatcher(this.destinationInput, null, null, null, documentNumberTextAttrChanged);
            // Only the checked-change listener is installed. The null second argument means no
            // inverse listener, so the switch state reaches the model only through
            // checkedChangeCallback.
            CompoundButtonBindingAdapter.setListeners(this.templateSwitch, checkedChangeCallback, null);
            HintContentView.setDrawableTint(this.recipientHint,
                    Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.recipientHint, R.color.brownGrey)));
            // The click listener sits on the whole shadow row, not on the switch itself.
            this.fifthShadow.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x1408L) != 0L) {
            // amountInput is filled from the destination observable (0x8) or from a newly set
            // destination view model (0x400).
            adapters.ViewBindingAdapters.setTextIfChanged(this.amountInput, destinationText);
        }
        // Theme block, run for a new theme manager (0x80) or a full refresh. With no theme or no
        // colors, every value here is 0.
        if ((dirtyFlags & 0x1080L) != 0L) {
            this.amountInput.setTextColor(primaryTextColor);
            this.firstShadow.setShadowColor(shadowColor);
            this.secondShadow.setShadowColor(shadowColor);
            this.destinationInput.setTextColor(primaryTextColor);
            this.errorText.setTextColor(secondaryTextColor);
            // fourthContainer gets a stroke color of 0, unlike the card layouts below, which use
            // strokeColor.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.fourthContainer, fieldBackgroundColor, 0);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.amountLayout2, cardBackgroundColor, strokeColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.layoutNewPaymentRecipient1, cardBackgroundColor, strokeColor);
            this.recipientText.setTextColor(primaryTextColor);
            this.templateSwitch.setTextColor(primaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.headerLayout, cardBackgroundColor, strokeColor);
            this.headerText.setTextColor(secondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.recipientLayout2, cardBackgroundColor, strokeColor);
            // The theme is handed to the included bindings, which apply it in their own pass at
            // the end of this method.
            this.amountLayout.setTm(tm);
            this.destinationLayout.setTm(tm);
            this.thirdShadow.setShadowColor(shadowColor);
            this.nextButton.setTextColor(accentColor);
            this.fourthShadow.setShadowColor(shadowColor);
            HintContentView.setFilledHintTextColor(this.recipientHint, Converters.convertColorToColorStateList(secondaryTextColor));
            this.fifthShadow.setShadowColor(shadowColor);
            this.titleView.setTextColor(primaryTextColor);
            this.titleView.setTint(Converters.convertColorToColorStateList(accentColor));
        }
        // Requisites-model block. Example: after setRequisitesViewModel(null), isTemplate is
        // false, so the input takes a limit of 10, the doc_number_hint hint and the
        // add_to_templates label.
        if ((dirtyFlags & 0x1040L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.destinationInput, documentNumberMaxLength);
            this.destinationInputLayout.setHint(documentNumberHint);
            TextViewBindingAdapter.setText(this.recipientText, templateSwitchText);
            // fifthShadow is the clickable switch row. Its visibility follows showTemplateSwitch.
            this.fifthShadow.setVisibility(templateSwitchLayoutVisibility);
        }
        if ((dirtyFlags & 0x1041L) != 0L) {
            // This also runs on 0x1, so each edit written back by documentNumberTextAttrChanged
            // returns here in the next pass.
            adapters.ViewBindingAdapters.setTextIfChanged(this.destinationInput, documentNumberText);
        }
        if ((dirtyFlags & 0x1042L) != 0L) {
            // The adapter skips setChecked when the state already matches. A pass therefore does
            // not re-fire the checked listener for an unchanged value.
            CompoundButtonBindingAdapter.setChecked(this.templateSwitch, templateSwitchChecked);
        }
        // The included amount binding gets the destination model only when that model was replaced
        // (0x400) or on a full refresh. Changes inside the model reach it through its own
        // registrations.
        if ((dirtyFlags & 0x1400L) != 0L) {
            this.amountLayout.setDestinationViewModel(destinationViewModel);
        }
        // Runs for a new amount model (0x200) or a full refresh.
        if ((dirtyFlags & 0x1200L) != 0L) {
            this.amountLayout.setAmountViewModel(amountViewModel);
        }
        // Runs for a new requisites-details model (0x800) or a full refresh. The included binding
        // calls it viewModel.
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.destinationLayout.setViewModel(requisitesDetailsViewModel);
        }
        // fifthContainer shows or hides with the progress flag computed above.
        if ((dirtyFlags & 0x1044L) != 0L) {
            this.fifthContainer.setVisibility(progressVisibility);
        }
        // Included bindings run last, so the theme and view models set on them above apply in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.destinationLayout);
        ViewDataBinding.executeBindingsOn(this.amountLayout);
    }

    /**
     * Pending work can sit in this binding's own mask or in either included binding. The mask is
     * read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (destinationLayout.hasPendingBindings()) {
            return true;
        }
        if (amountLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        destinationLayout.invalidateAll();
        amountLayout.invalidateAll();
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify the property id that setVariable also uses, then request a rebind.
     */
    @Override
    public void setAmountViewModel(@Nullable NewPaymentAmountViewModel amountViewModel) {
        this.amountViewModel = amountViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // 3 is the same id that setVariable uses for the amount model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setDestinationViewModel(@Nullable NewPaymentDestinationViewModel destinationViewModel) {
        this.destinationViewModel = destinationViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // 12 matches the destination case in setVariable.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setRequisitesDetailsViewModel(@Nullable NewPaymentByRequisitesDetailsViewModel requisitesDetailsViewModel) {
        this.requisitesDetailsViewModel = requisitesDetailsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // 13 matches the requisites-details case in setVariable.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setRecipientViewModel(@Nullable NewPaymentRecipientViewModel recipientViewModel) {
        this.recipientViewModel = recipientViewModel;
    }

    @Override
    public void setRequisitesViewModel(@Nullable NewPaymentByRequisitesViewModel requisitesViewModel) {
        this.requisitesViewModel = requisitesViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // 28 matches the requisites case in setVariable.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Sends a registration slot to its handler. Slots 0 to 3 are filled by updateRegistration in
     * executeBindings, and slots 4 and 5 belong to the included bindings. A true result tells the
     * base class the binding is dirty and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDocumentNumberChanged((ObservableString) object, fieldId);
            case 1:
                return onAddToTemplatesChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onProgressChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onDestinationChanged((ObservableField<CharSequence>) object, fieldId);
            case 4:
                // Slots 4 and 5 set bits 0x10 and 0x20. No group in executeBindings tests those
                // bits, but a nonzero mask still makes a pass run, and that pass ends by
                // refreshing both included bindings.
                return onRecipientBindingChanged((PaymentByRequisitesBinding) object, fieldId);
            case 5:
                return onAmountBindingChanged((NewPaymentBinding) object, fieldId);
        }
        // Any other slot id reports no change.
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole observable, marks it dirty. Any other id returns false
     * and causes no rebind; the handlers below follow the same rule.
     */
    private boolean onDestinationChanged(ObservableField<CharSequence> Destination, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x20 when the included amount binding reports a change with fieldId 0.
     */
    private boolean onAmountBindingChanged(NewPaymentBinding AmountBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x10 for the included recipient binding in the same way.
     */
    private boolean onRecipientBindingChanged(PaymentByRequisitesBinding RecipientBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 makes the next pass read the document number again and push it into
     * destinationInput.
     */
    private boolean onDocumentNumberChanged(ObservableString DocumentNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass recompute isTemplate and the switch's checked state.
     */
    private boolean onAddToTemplatesChanged(ObservableBoolean AddToTemplates, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 makes the next pass read the progress flag again and set fifthContainer's
     * visibility.
     */
    private boolean onProgressChanged(ObservableBoolean Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The same owner is passed to both included bindings, so all three follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        destinationLayout.setLifecycleOwner(lifecycleOwner);
        amountLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x80 turns on only the theme block. The included bindings receive the new theme through
     * setTm in that block.
     */
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Sends a numeric variable id to its setter and returns false for an id it does not know. A
     * value of the wrong type throws ClassCastException at the cast, before anything is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setRequisitesViewModel((NewPaymentByRequisitesViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else if (19 == variableId) {
            setRecipientViewModel((NewPaymentRecipientViewModel) variable);
        } else if (3 == variableId) {
            setAmountViewModel((NewPaymentAmountViewModel) variable);
        } else if (12 == variableId) {
            setDestinationViewModel((NewPaymentDestinationViewModel) variable);
        } else if (13 == variableId) {
            setRequisitesDetailsViewModel((NewPaymentByRequisitesDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
