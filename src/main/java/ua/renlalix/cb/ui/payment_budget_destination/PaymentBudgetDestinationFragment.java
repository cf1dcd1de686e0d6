/*
 * Lets the user choose a budget payment destination template from the list passed in the
 * arguments, fill in each of its fields through an input suited to the field's type, and return
 * the finished template to the parent fragment. onCreate registers one child-fragment result
 * listener for each dialog kind, and onCreateView connects the view model's LiveData to rendering.
 * A destination choice rebuilds the field views, each with its template index as view id. A field
 * click saves that index in the arguments and opens a dialog, and the dialog result reads the
 * index back, writes the value through viewModel.editBudgetTemplate and shows it in the field
 * view.
 */
package ua.renlalix.cb.ui.payment_budget_destination;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import app.dialog2.InputDialogFragment;
import app.navigation2.ProfileAccountRouter;
import app.period.PeriodFormatter;
import app.statement.template.FieldType;
import app.statement.template.Template;
import app.statement.template.TemplateField;
import app.util2.StringUtils;

import validation.ValidationException;

import com.google.android.material.textfield.TextInputLayout;

import theme.ThemeManager;

import meldetro.TextInputErrorClearer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.PaymentBudgetDestinationBinding;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentBudgetViewModel;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import kotlin.Unit;

/**
 * Built through newInstance. The theme manager, view model factory and router fields are used
 * without null checks from onCreateView onward, so they must be assigned before the view is
 * created.
 */
public class PaymentBudgetDestinationFragment extends BaseFragment {

    /**
     * Prefixing each key with the class name keeps this fragment's result and argument keys apart
     * from keys used by other fragments.
     */
    public static final String canonicalName = PaymentBudgetDestinationFragment.class.getCanonicalName();

    /**
     * The parent listens on REQUEST_KEY and reads the chosen Template under RESULT_DESTINATION_KEY
     * from the bundle that onApplySuccess sends.
     */
    public static final String REQUEST_KEY = canonicalName + ":request_key";
    public static final String RESULT_DESTINATION_KEY = canonicalName + ":result_destination";

    /**
     * Argument keys that newInstance fills with the list of destinations and the current
     * destination.
     */
    protected static final String BUDGET_DESTINATIONS_KEY = canonicalName + "key_budget_destinations";
    protected static final String CURRENT_BUDGET_DESTINATION_KEY = canonicalName + "key_current_budget_destination";

    /**
     * There is one request key per dialog kind, each bound in onCreate to its own handler, so a
     * dialog's result reaches only the handler for the key it was opened with.
     */
    private static final String SELECT_TYPE_CODE_KEY = canonicalName + ":key_select_type_code";
    private static final String SELECT_TYPE_TAX_KEY = canonicalName + ":key_select_type_tax";
    private static final String SELECT_TYPE_DATE_KEY = canonicalName + ":key_select_type_date";
    private static final String SELECT_TYPE_PERIOD_VARIANTS_KEY = canonicalName + ":key_select_type_period_variants";
    private static final String SELECT_TYPE_PERIOD_KEY = canonicalName + ":key_select_type_period";
    private static final String SELECT_TYPE_OTHER_KEY = canonicalName + ":key_select_type_other";

    /**
     * Every free-text input dialog uses this key, whether it was opened for a tax, period or
     * select field; onEditTextResult tells the fields apart only by the saved field index.
     */
    private static final String EDIT_TEXT_KEY = canonicalName + ":key_edit_text";

    /**
     * Holds the text-change subscriptions of editor fields. It is cleared each time the fields are
     * rebuilt and when the view is destroyed, so the subscriptions end with their views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private PaymentBudgetDestinationBinding binding;
    private PaymentBudgetDestinationViewModel viewModel;
    /**
     * Assigned in onViewCreated, so the date and period handlers that parse or format values
     * depend on the view having been created.
     */
    private PeriodFormatter periodFormatter;

    ThemeManager themeManager;

    ViewModelProvider.Factory viewModelFactory;

    ProfileAccountRouter router;

    /**
     * The list is copied into an ArrayList because putParcelableArrayList requires one, and this
     * in turn requires Template to be Parcelable.
     */
    public static PaymentBudgetDestinationFragment newInstance(List<Template> templates, Template currentDestination) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(BUDGET_DESTINATIONS_KEY, new ArrayList<>(templates));
        args.putParcelable(CURRENT_BUDGET_DESTINATION_KEY, currentDestination);
        PaymentBudgetDestinationFragment fragment = new PaymentBudgetDestinationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The decision comes entirely from the view model. viewModel is set in onCreateView, so this
     * runs correctly only after a view has been created.
     */
    @Override
    public boolean onAllowBackPressed() {
        return viewModel.onAllowBackPressed();
    }

    /**
     * Listeners go on the child fragment manager because every dialog here is shown on it.
     * Registering them in onCreate, with this fragment as lifecycle owner, lets results still
     * reach the handlers after the view is recreated.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener(SELECT_TYPE_CODE_KEY, this, this::onBudgetDestinationSelected);
        getChildFragmentManager().setFragmentResultListener(SELECT_TYPE_TAX_KEY, this, this::onTaxTypeResult);
        getChildFragmentManager().setFragmentResultListener(SELECT_TYPE_DATE_KEY, this, this::onDatePeriodResult);
        getChildFragmentManager().setFragmentResultListener(SELECT_TYPE_PERIOD_VARIANTS_KEY, this, this::onPeriodVariantResult);
        getChildFragmentManager().setFragmentResultListener(SELECT_TYPE_PERIOD_KEY, this, this::onPeriodSelected);
        getChildFragmentManager().setFragmentResultListener(SELECT_TYPE_OTHER_KEY, this, this::onOtherTypeSelected);
        getChildFragmentManager().setFragmentResultListener(EDIT_TEXT_KEY, this, this::onEditTextResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping the view model to the fragment keeps the same instance, and so the selected
        // template, across view recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentBudgetDestinationViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_budget_destination, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        // Flushes the bindings at once, so the inflated layout already shows the theme and view
        // model state before it is returned.
        binding.executePendingBindings();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupTitle();

        // These four observers drive all updates: a new destination rebuilds the field views, a
        // text change refreshes the counter and preview, validation errors go to handleError, and
        // apply success returns the result.
        viewModel.getBudgetDestinationLiveData().observe(getViewLifecycleOwner(), this::renderBudgetDestination);
        viewModel.getBudgetDestinationTextLiveData().observe(getViewLifecycleOwner(), this::showDestinationText);
        viewModel.getValidateErrorEvent().observe(getViewLifecycleOwner(), this::handleError);
        viewModel.getOnApplySuccess().observe(getViewLifecycleOwner(), this::onApplySuccess);

        // These subscriptions are tied to the view lifecycle so they end with the view.
        // Field-level editor subscriptions live in the disposables container, which is cleared as
        // a whole here.
        unsubscribeOnDestoyView(RxView.clicks(binding.budgetCode).subscribe(e -> showBudgetCodeDialog()));
        unsubscribeOnDestoyView(RxView.clicks(binding.applyButton).subscribe(this::onApplyClicked));
        unsubscribeOnDestoyView(RxView.clicks(binding.cancelButton).subscribe(this::onCancelClicked));

        // CompositeDisposable.clear, unlike dispose, leaves the container usable, so a view
        // created later can add new editor subscriptions to it.
        unsubscribeOnDestoyView(Disposables.fromAction(disposables::clear));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        periodFormatter = new PeriodFormatter();
    }

    /**
     * Sends whatever template the destination LiveData holds at this moment, which is null if none
     * was ever set. The result is posted before navigating back so the parent's listener receives
     * it.
     */
    private void onApplySuccess(Boolean aBoolean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RESULT_DESTINATION_KEY, viewModel.getBudgetDestinationLiveData().getValue());
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, bundle);
        router.navigateBack();
    }

    /**
     * The click only starts apply. This fragment reacts to the outcome through the
     * validation-error and apply-success observers set up in onCreateView.
     */
    private void onApplyClicked(Unit clickEvent) throws Exception {
        viewModel.apply();
    }

    /**
     * Cancel takes the same view model call as a back press.
     */
    private void onCancelClicked(Unit clickEvent) throws Exception {
        viewModel.onAllowBackPressed();
    }

    /**
     * Clears any earlier budget code error, makes the field group visible and rebuilds every field
     * view. Text typed into the old editor views is not carried over by this method.
     */
    private void renderBudgetDestination(Template template) {
        binding.budgetCode.setText(NewPaymentBudgetViewModel.getBudgetDestinationName(template, requireContext()));
        binding.budgetCode.setError(null);
        binding.budgetDestinationGroup.setVisibility(View.VISIBLE);
        renderFields(template);
    }

    /**
     * Example: a text length of 421 shows the length error and 420 clears it. The counter and the
     * preview are updated in both cases.
     */
    private void showDestinationText(Template template) {
        int length = template.getTextLength();
        binding.destinationText.setCounter(length);
        if (length > 420) {
            binding.destinationText.setError(getString(R.string.payment_destination_length_invalid_message));
        } else {
            binding.destinationText.setError(null);
        }
        binding.destinationPreview.setText(template.getSpannedText());
    }

    private void setupTitle() {
        binding.titleView.setOnTitleViewItemClickListener(titleViewItem -> onTitleItemClicked(titleViewItem));
    }

    /**
     * Only a title item whose text is exactly "menu" goes through the view model's back handling;
     * other items do nothing.
     */
    private void onTitleItemClicked(TitleViewItem titleViewItem) {
        if (titleViewItem.getText(requireContext()).equals("menu")) {
            viewModel.onAllowBackPressed();
        }
    }

    // Remembers which field the currently open dialog edits, so the result can be applied to it.
    private void saveTemplateId(int templateId) {
        // The index is stored in the fragment arguments, so it stays available while the fragment
        // instance lives. getTemplateId returns -1 when no index has been saved.
        requireArguments().putInt("templateId", templateId);
    }

    private int getTemplateId() {
        return requireArguments().getInt("templateId", -1);
    }

    /**
     * Covers both kinds of view built by renderFields, and an id with no view is ignored. For an
     * editor, setText fires its after-text-change subscription, so onEditorTextChanged writes the
     * same value to the template again.
     */
    private void setFieldText(int fieldId, String text) {
        View view = findFieldView(fieldId);
        if (view instanceof HintContentView) {
            HintContentView field = (HintContentView) view;
            field.setText(text);
            field.setError(null);
        } else if (view instanceof TextInputLayout) {
            TextInputLayout layout = (TextInputLayout) view;
            layout.getEditText().setText(text);
        }
    }

    /**
     * Does nothing while an input dialog is already showing, so a second tap cannot overwrite the
     * saved field index. The dialog opens with the field's current text, which is null for an id
     * that has no view.
     */
    private void showInputDialog(int fieldId, int title, int hint) {
        if (!isAdded()) {
            return;
        }
        if (getChildFragmentManager().findFragmentByTag(InputDialogFragment.TAG) == null) {
            saveTemplateId(fieldId);
            String text = getFieldText(fieldId);
            InputDialogFragment
                    .newInstance(EDIT_TEXT_KEY, requireContext().getString(title), requireContext().getString(hint), text)
                    .show(getChildFragmentManager(), InputDialogFragment.TAG);
        }
    }

    /**
     * Single mode preselects the one date parsed from the stored value, and the result arrives at
     * onDatePeriodResult. This picker shares PeriodPickerDialog.TAG with showPeriodPicker, so only
     * one picker of either kind can be open at a time.
     */
    private void showDatePicker(int templateId) {
        if (!isAdded()) {
            return;
        }
        if (getChildFragmentManager().findFragmentByTag(PeriodPickerDialog.TAG) == null) {
            Template template = viewModel.getBudgetDestinationLiveData().getValue();
            Objects.requireNonNull(template);
            saveTemplateId(templateId);
            TemplateField field = template.getField(templateId);
            PeriodEntity period = periodFormatter.parse(field.getValue());
            new PeriodPickerDialog.PeriodPickerDialogBuilder(SELECT_TYPE_DATE_KEY)
                    .setSelectedPeriod(period)
                    .setSingleMode(true)
                    .build()
                    .show(getChildFragmentManager(), PeriodPickerDialog.TAG);
        }
    }

    /**
     * Serves COLLECTION and SELECT fields and the chained choices in onOtherTypeSelected. The
     * items come from the view model for the given type, and every result arrives at
     * onOtherTypeSelected.
     */
    private void showSelectDialog(FieldType type, int templateId) {
        if (!isAdded()) {
            return;
        }

        Template template = viewModel.getBudgetDestinationLiveData().getValue();
        saveTemplateId(templateId);
        ArrayList<SelectItem> items = viewModel.getSelectables(template, type);

        SelectDialog.newInstanceWithoutEmptyText(SELECT_TYPE_OTHER_KEY, requireContext().getString(R.string.choose_the_one_you_want), items)
                .show(getChildFragmentManager(), SELECT_TYPE_OTHER_KEY);
    }

    /**
     * parseRange turns the stored text into the preselected range, and onPeriodSelected writes the
     * picked range back with formatRange.
     */
    private void showPeriodPicker(int templateId) {
        if (!isAdded()) {
            return;
        }
        if (getChildFragmentManager().findFragmentByTag(PeriodPickerDialog.TAG) == null) {
            Template template = viewModel.getBudgetDestinationLiveData().getValue();
            Objects.requireNonNull(template);
            saveTemplateId(templateId);
            TemplateField field = template.getField(templateId);
            PeriodEntity period = periodFormatter.parseRange(field.getValue());
            new PeriodPickerDialog.PeriodPickerDialogBuilder(SELECT_TYPE_PERIOD_KEY)
                    .setSelectedPeriod(period)
                    .build()
                    .show(getChildFragmentManager(), PeriodPickerDialog.TAG);
        }
    }

    /**
     * Offers two entries, which onPeriodVariantResult tells apart by their text resource: the
     * calendar entry leads to showPeriodPicker and the own-option entry to a free-text input.
     */
    private void showPeriodVariantsDialog(int templateId) {
        if (!isAdded()) {
            return;
        }
        // This dialog and the budget code dialog share the tag SelectDialog.TAG, so while
        // either is open the other cannot be opened.
        if (getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            saveTemplateId(templateId);
            ArrayList<SelectItem> items = new ArrayList<>();
            items.add(new StringItem.Builder()
                    .setTextRes(R.string.calendar)
                    .setImageRes(R.drawable.ic_calendar_2)
                    .setColor(themeManager.getCurrentTheme().getItemColor())
                    .build());
            items.add(new StringItem.Builder()
                    .setTextRes(R.string.your_option)
                    .setImageRes(R.drawable.ic_write)
                    .setColor(themeManager.getCurrentTheme().getItemColor())
                    .build());
            SelectDialog.newInstanceWithoutEmptyText(SELECT_TYPE_PERIOD_VARIANTS_KEY, requireContext().getString(R.string.choose_the_one_you_want), items)
                    .show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * The dialog's tag equals its request key, so a repeated tap while it is open is ignored.
     */
    private void showTaxDialog(int templateId) {
        if (!isAdded()) {
            return;
        }
        if (getChildFragmentManager().findFragmentByTag(SELECT_TYPE_TAX_KEY) == null) {
            Template template = viewModel.getBudgetDestinationLiveData().getValue();
            saveTemplateId(templateId);
            ArrayList<SelectItem> items = viewModel.getSelectables(template, FieldType.TAX);
            SelectDialog.newInstanceWithoutEmptyText(SELECT_TYPE_TAX_KEY, requireContext().getString(R.string.choose_the_one_you_want), items)
                    .show(getChildFragmentManager(), SELECT_TYPE_TAX_KEY);
        }
    }

    /**
     * Item names come from the same getBudgetDestinationName call that renderBudgetDestination
     * shows on the budget code field. destination.getId() is passed into each item, and
     * onBudgetDestinationSelected looks the destination up from item.value().
     */
    private void showBudgetCodeDialog() {
        if (!isAdded()) {
            return;
        }
        if (getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            ArrayList<SelectItem> items = new ArrayList<>();
            List<Template> budgetDestinations = viewModel.getBudgetDestinations();
            for (Template destination : budgetDestinations) {
                StringItem item = new StringItem(0,
                        NewPaymentBudgetViewModel.getBudgetDestinationName(destination, requireContext()), 0, false,
                        destination.getId());
                items.add(item);
            }
            SelectDialog.newInstanceWithoutEmptyText(SELECT_TYPE_CODE_KEY, requireContext().getString(R.string.budget_code_hint), items)
                    .show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    // Shows a validation error on the field named by the exception's tag, or as a warning otherwise.
    private void handleError(Throwable e) {
        if (e instanceof ValidationException) {
            String tag = ((ValidationException) e).getTag();
            if (tag != null) {
                // A field exception's tag holds a field index as text; for example, tag "2" puts
                // the message on the view with id 2. A non-numeric tag falls back to a warning,
                // and an index with no view shows nothing.
                if (e instanceof BudgetDestinationValidator.FieldValidationException) {
                    int fieldId;
                    try {
                        fieldId = Integer.parseInt(tag);
                    } catch (NumberFormatException exception) {
                        router.showWarning(e.getMessage());
                        return;
                    }
                    View view = findFieldView(fieldId);
                    if (view instanceof HintContentView) {
                        HintContentView field = (HintContentView) view;
                        field.setError(e.getMessage());
                    } else if (view instanceof TextInputLayout) {
                        TextInputLayout layout = (TextInputLayout) view;
                        layout.setError(e.getMessage());
                    }
                } else if (tag.equals("budget_code_hint_tag")) {
                    binding.budgetCode.setError(e.getMessage());
                } else if (tag.equals("destination_text_tag")) {
                    binding.destinationText.setError(e.getMessage());
                } else {
                    router.showWarning(e.getMessage());
                }
            } else {
                router.showWarning(e.getMessage());
            }
        } else {
            router.showWarning(e.getMessage());
        }
    }

    /**
     * The field's original value, capitalized, serves as the hint. The displayed text is set
     * separately by setFieldText, and only when the value differs.
     */
    private HintContentView createFieldView(TemplateField field, int drawableRes) {
        HintContentView view = new HintContentView(requireContext());
        view.setDrawableEnd(drawableRes);
        view.setHint(StringUtils.capitalize(field.getOriginalValue()));
        view.setDrawableTint(ContextCompat.getColorStateList(requireContext(), R.color.brownGrey));
        return view;
    }

    /**
     * Inflating with a null parent drops the XML root's layout params, and renderFields sets its
     * own afterwards. requireNonNull fails fast if the layout has no EditText, and
     * skipInitialValue keeps the starting text from reaching onEditorTextChanged.
     */
    private TextInputLayout createEditorField(TemplateField field) {
        TextInputLayout layout = (TextInputLayout) getLayoutInflater().inflate(R.layout.layout_text_input, null);
        EditText editText = layout.getEditText();
        Objects.requireNonNull(editText);
        layout.addOnEditTextAttachedListener(layout1 -> applyTextColor(editText, layout1));
        layout.setHint(StringUtils.capitalize(field.getOriginalValue()));
        TextInputErrorClearer.attachLayoutErrorClearer(layout);
        disposables.add(
                RxTextView.afterTextChangeEvents(editText)
                        .skipInitialValue()
                        .subscribe(this::onEditorTextChanged)
        );
        return layout;
    }

    /**
     * Example: for fields [EDITOR, DATE, X], where X matches no branch, the editor gets id 0 and
     * the date view id 1, while X gets no view, so later lookups for index 2 return null.
     */
    private void renderFields(Template template) {
        clearFields();
        List<TemplateField> fields = template.getFields();
        for (int i = 0; i < fields.size(); i++) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TemplateField field = fields.get(i);
            View view = null;
            if (field.getType() == FieldType.TAX) {
                view = createFieldView(field, R.drawable.ic_arrow_down);
                view.setOnClickListener(this::onTaxFieldClicked);
            } else if (field.getType() == FieldType.EDITOR) {
                view = createEditorField(field);
            } else if (field.getType() == FieldType.PERIOD) {
                view = createFieldView(field, R.drawable.ic_calendar_2);
                view.setOnClickListener(this::onPeriodFieldClicked);
            } else if (field.getType() == FieldType.DATE) {
                view = createFieldView(field, R.drawable.ic_calendar_2);
                view.setOnClickListener(this::onDateFieldClicked);
            } else if (field.getType() == FieldType.COLLECTION) {
                view = createFieldView(field, R.drawable.ic_arrow_down);
                view.setOnClickListener(this::onCollectionFieldClicked);
            } else if (field.getType() == FieldType.SELECT) {
                view = createFieldView(field, R.drawable.ic_arrow_down);
                view.setOnClickListener(this::onSelectFieldClicked);
            }

            if (view != null) {
                // The field's index in the template serves as the view id.
                view.setId(i);
                // The inner EditText gets the same id because onEditorTextChanged reads the field
                // index from the EditText, not from its layout.
                if (view instanceof TextInputLayout) {
                    ((TextInputLayout) view).getEditText().setId(i);
                }
                view.setLayoutParams(params);
                binding.fieldsContainer.addView(view);
                // A field whose value still equals its original shows only its hint; any other
                // value is written into the view at once.
                if (!TextUtils.equals(field.getOriginalValue(), field.getValue())) {
                    setFieldText(i, field.getValue());
                }
            }
        }
    }

    /**
     * Searches the container's direct children, whose ids are field indexes, and returns null when
     * no child has that id.
     */
    private View findFieldView(int fieldId) {
        int childCount = binding.fieldsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = binding.fieldsContainer.getChildAt(i);
            if (view.getId() == fieldId) {
                return view;
            }
        }

        return null;
    }

    /**
     * Uses the theme's text colour as it is when the EditText attaches to the layout.
     */
    private void applyTextColor(EditText editText, TextInputLayout layout) {
        editText.setTextColor(themeManager.getCurrentTheme().getTextColor());
    }

    /**
     * Returns null for an id with no view, and showInputDialog passes that null on as the dialog's
     * starting text.
     */
    private String getFieldText(int fieldId) {
        View view = findFieldView(fieldId);
        if (view instanceof HintContentView) {
            return ((HintContentView) view).getText();
        } else if (view instanceof TextInputLayout) {
            return ((TextInputLayout) view).getEditText().getText().toString();
        } else {
            return null;
        }
    }

    /**
     * Detaches the old fields' click listeners and text subscriptions before removing the views,
     * because their ids would match the indexes of the new template's fields.
     */
    private void clearFields() {
        int childCount = binding.fieldsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            binding.fieldsContainer.getChildAt(i).setOnClickListener(null);
        }
        disposables.clear();
        binding.fieldsContainer.removeAllViews();
    }


    /**
     * The EditText's id is the field index set in renderFields, and every change writes the whole
     * current text into that field through the view model.
     */
    private void onEditorTextChanged(TextViewAfterTextChangeEvent event) throws Exception {
        int templateId = event.getView().getId();
        String text = event.getEditable().toString();
        Template template = viewModel.getBudgetDestinationLiveData().getValue();
        TemplateField field = template.getField(templateId);
        viewModel.editBudgetTemplate(template, field, text);
    }

    /**
     * Each field click handler reads the clicked view's id, which is the field index, and passes
     * it to the dialog that fits the field type.
     */
    private void onTaxFieldClicked(View v) {
        int templateId = v.getId();
        showTaxDialog(templateId);
    }

    private void onPeriodFieldClicked(View v) {
        int templateId = v.getId();
        showPeriodVariantsDialog(templateId);
    }

    private void onDateFieldClicked(View v) {
        int templateId = v.getId();
        showDatePicker(templateId);
    }

    /**
     * COLLECTION and SELECT fields differ only in the type passed on for building the item list.
     */
    private void onCollectionFieldClicked(View v) {
        int templateId = v.getId();
        showSelectDialog(FieldType.COLLECTION, templateId);
    }

    private void onSelectFieldClicked(View v) {
        int templateId = v.getId();
        showSelectDialog(FieldType.SELECT, templateId);
    }

    /**
     * A null item is ignored. resetValues is called on the looked-up template before it is handed
     * to the view model, including when the current destination is picked again; an unknown id
     * changes nothing.
     */
    private void onBudgetDestinationSelected(String key, Bundle result) {
        StringItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        if (item == null) {
            return;
        }
        Template destination = viewModel.getBudgetDestinationById(item.value());
        if (destination != null) {
            destination.resetValues();
            viewModel.setBudgetDestination(destination);
        }
    }

    /**
     * Any item except the own-option entry writes its display text into the field; for example, an
     * item with text resource X writes getString(X). The own-option entry opens a free-text dialog
     * for the same index, and with no saved index (-1) nothing happens.
     */
    private void onTaxTypeResult(String key, Bundle result) {
        StringItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        if (item == null) {
            return;
        }
        int templateId = getTemplateId();
        if (templateId != -1) {
            Template template = viewModel.getBudgetDestinationLiveData().getValue();
            Objects.requireNonNull(template);
            TemplateField field = template.getField(templateId);
            if (item.getTextRes() != R.string.your_option) {
                String value = getString(item.getTextRes());
                viewModel.editBudgetTemplate(template, field, value);
                setFieldText(templateId, value);
            } else {
                showInputDialog(templateId, R.string.enter_the_text, R.string.text);
            }
        }
    }

    /**
     * formatStart keeps only the start of the returned period as the field's text, matching the
     * single-date mode the picker was opened in.
     */
    private void onDatePeriodResult(String key, Bundle result) {
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (period == null) {
            return;
        }
        int templateId = getTemplateId();
        if (templateId != -1) {
            Template template = viewModel.getBudgetDestinationLiveData().getValue();
            Objects.requireNonNull(template);
            TemplateField field = template.getField(templateId);
            String value = periodFormatter.formatStart(period);
            viewModel.editBudgetTemplate(template, field, value);
            setFieldText(templateId, value);
        }
    }

    /**
     * Only the two entries offered by showPeriodVariantsDialog trigger an action, and any other
     * item, a null item or a missing index does nothing.
     */
    private void onPeriodVariantResult(String key, Bundle result) {
        StringItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        int templateId = getTemplateId();
        if (item != null && templateId != -1) {
            switch (item.getTextRes()) {
                case R.string.calendar:
                    showPeriodPicker(templateId);
                    break;
                case R.string.your_option:
                    showInputDialog(templateId, R.string.enter_the_period, R.string.period);
                    break;
            }
        }
    }

    /**
     * The picked range is written back as text with formatRange, the counterpart of the parseRange
     * used to preselect it.
     */
    private void onPeriodSelected(String key, Bundle result) {
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (period == null) {
            return;
        }
        int templateId = getTemplateId();
        if (templateId != -1) {
            Template template = viewModel.getBudgetDestinationLiveData().getValue();
            Objects.requireNonNull(template);
            TemplateField field = template.getField(templateId);
            String value = periodFormatter.formatRange(period);
            viewModel.editBudgetTemplate(template, field, value);
            setFieldText(templateId, value);
        }
    }

    /**
     * Some entries open another dialog for the same field index instead of writing a value:
     * budget_type_133_2 opens the list again as COLLECTION, budget_type_133_1 opens the tax list,
     * and the own-option entry asks for free text. Every other entry writes its display text.
     */
    private void onOtherTypeSelected(String key, Bundle result) {
        StringItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        int templateId = getTemplateId();
        if (item == null || templateId == -1) {
            return;
        }
        Template template = viewModel.getBudgetDestinationLiveData().getValue();
        Objects.requireNonNull(template);
        TemplateField field = template.getField(templateId);
        switch (item.getTextRes()) {
            case R.string.budget_type_133_2:
                showSelectDialog(FieldType.COLLECTION, templateId);
                break;
            case R.string.budget_type_133_1:
                showTaxDialog(templateId);
                break;
            case R.string.your_option:
                showInputDialog(templateId, R.string.enter_the_text, R.string.text);
                break;
            default:
                String value = getString(item.getTextRes());
                viewModel.editBudgetTemplate(template, field, value);
                setFieldText(templateId, value);
                break;
        }
    }

    /**
     * This is the last step of every free-text path, for tax, period and select fields alike. Null
     * text, as when the key is missing, leaves both the template and the view unchanged.
     */
    private void onEditTextResult(String key, Bundle result) {
        String text = result.getString(InputDialogFragment.RESULT_KEY);
        int templateId = getTemplateId();
        if (text != null && templateId != -1) {
            Template template = viewModel.getBudgetDestinationLiveData().getValue();
            Objects.requireNonNull(template);
            TemplateField field = template.getField(templateId);
            viewModel.editBudgetTemplate(template, field, text);
            setFieldText(templateId, text);
        }
    }

}
