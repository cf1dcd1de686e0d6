/*
 * Lets the user fill in invoice details: document number and date, supplier and recipient bank
 * details, and optional add-on and terms sections. The view model owns the invoice details. This
 * fragment observes them to bind each section, sends switch and click input back to the view
 * model, and shows its loading state and validation errors on the matching fields. Counterparty
 * lookups open an agent search screen whose result comes back through the parent fragment manager
 * and is applied by the injected arguments applier. The date picker result comes back through the
 * child fragment manager. When the view model signals the next step, the fragment navigates to the
 * product screen and passes on the pending Flutter result callback stored by newInstance.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import validation.ValidationErrorsException;
import validation.ValidationException;

import dialogs.InfoDialog;

import app.invoice.InvoiceProductScreen;

import app.navigation2.ProfileAccountRouter;

import app.util.DateStringConverter;

import app.util2.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicReference;

import app.payment.model.AgentFocus;

import meldetro.TextInputErrorClearer;

import theme.ThemeManager;

import ui.keyboard.KeyboardUtils;

import com.jakewharton.rxbinding3.view.RxView;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.CreateInvoiceDetailsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.ui.invoice_info.InvoiceInfoFragment;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsFragment;
import ua.renlalix.cb.ui.search_invoice_agent_fragment.SearchInvoiceAgentsRequest;
import ua.renlalix.cb.ui.search_invoice_agent_fragment.SearchInvoiceAgentsScreen;
import io.flutter.plugin.common.MethodChannel;

public class CreateInvoiceDetailsFragment extends BaseFragment {
    public static final String TAG = CreateInvoiceDetailsFragment.class.getSimpleName();
    /**
     * Both argument keys are prefixed with the class's simple name, so they cannot collide with
     * keys that other screens put into the shared arguments bundle.
     */
    protected static final String ARG_DOCUMENT_ID = TAG + ":key_invoice_document_id";
    protected static final String ARG_DEST_ACTION = TAG + ":key_invoice_dest_action";
    // Result callback handed over to the next step of the invoice flow
    private static final AtomicReference<MethodChannel.Result> pendingResult = new AtomicReference<>();
    /**
     * These four fields are filled by the members injector and must be set before onCreate,
     * because the listeners and onCreateView read them straight away.
     */
    ViewModelProvider.Factory viewModelFactory;
    ProfileAccountRouter navigator;
    ThemeManager themeManager;
    InvoiceDetailsArgumentsApplier searchResultHandler;

    private CreateInvoiceDetailsBinding binding;
    private CreateInvoiceDetailsViewModel viewModel;

    /**
     * The user, action and document id go into the arguments bundle. The callback is stored in the
     * class-wide reference instead, so the most recent newInstance call decides which callback
     * onNextStepEvent passes on.
     */
    public static CreateInvoiceDetailsFragment newInstance(
            UserEntity user,
            InvoiceDetailsDestinationAction action,
            MethodChannel.Result methodResult,
            String documentId
    ) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserEntity.TAG, user);
        bundle.putSerializable(ARG_DEST_ACTION, action);
        bundle.putString(ARG_DOCUMENT_ID, documentId);

        CreateInvoiceDetailsFragment fragment = new CreateInvoiceDetailsFragment();
        fragment.setArguments(bundle);
        pendingResult.set(methodResult);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Agent search results are delivered to the parent manager under the search screen's
        // request key. They are handed to the applier together with this fragment's arguments,
        // which also carry the marker written by the account searches. Results are only delivered
        // once the fragment is started, so viewModel is already assigned by then.
        getParentFragmentManager().setFragmentResultListener(SearchAgentsFragment.REQUEST_KEY, this,
                (requestKey, result) -> searchResultHandler.applyAgentArguments(result, getArguments(), viewModel));
        // The period picker is shown in the child manager under its own TAG, so its result
        // listener has to be registered on the child manager with that same key.
        getChildFragmentManager().setFragmentResultListener(PeriodPickerDialog.TAG, this, (requestKey, result) -> {
            PeriodEntity periodEntity = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
            if (periodEntity != null) {
                // The picker runs in single mode, so only the start of the returned period is used
                // as the document date.
                viewModel.setDate(periodEntity.getStart());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CreateInvoiceDetailsBinding.inflate(inflater, container, false);
        // The theme manager is set and pending bindings are flushed before anything else, so the
        // themed layout is in place before the listeners and observers are attached.
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The view model must be obtained before the setup calls, because each of them observes
        // its LiveData.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateInvoiceDetailsViewModel.class);

        setupTitle();
        setupDocumentListeners();
        setupSupplierListeners();
        setupRecipientListeners();

        // setupTermsField has to run before any focus change on the terms input, because it
        // captures the original hint colours that updateTermsHint restores later.
        setupTermsField();
        setupTermsListeners();
        setupDocumentClickListeners();
        setupInputFields();


        viewModel.getErrorEvent()
                .observe(getViewLifecycleOwner(), this::handleError);
        binding.saveButton.setOnClickListener(this::onNextClick);


        viewModel.getInitialNetworkState()
                .observe(getViewLifecycleOwner(), this::applyNetworkState);
        viewModel.getNexStepEvent()
                .observe(getViewLifecycleOwner(), this::onNextStepEvent);


        // init is called last, after every observer is registered, so the loading state and the
        // first details value reach the bindings.
        viewModel.init();

        return binding.getRoot();
    }

    /**
     * Attaching a clearer to each field that handleValidationError can mark removes a shown error
     * once the user interacts with that field again.
     */
    private void setupInputFields() {
        TextInputErrorClearer.attachLayoutErrorClearer(binding.amountLayout);
        TextInputErrorClearer.attachHintErrorClearer(binding.amountHint);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.referenceLayout);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.footerRow.itnInput);
        TextInputErrorClearer.attachHintErrorClearer(binding.footerRow.accountInput);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.footerRow.phoneInput);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.footerRow.postcodeInput);
        TextInputErrorClearer.attachHintErrorClearer(binding.totalHint);
        TextInputErrorClearer.attachHintErrorClearer(binding.feeHint);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.bottomRow.itnInput);
        TextInputErrorClearer.attachHintErrorClearer(binding.bottomRow.accountInput);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.bottomRow.phoneInput);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.bottomRow.postcodeInput);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.dateLayout);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.descriptionLayout);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.contentRow.fromSupplierInput);
    }

    private void setupDocumentClickListeners() {
        binding.dateInput.setOnClickListener(this::onDocumentInfoClick);
        binding.confirmButton.setOnClickListener(this::onSupplierInfoClick);
        binding.cancelButton.setOnClickListener(this::onRecipientInfoClick);
    }

    private void setupRecipientListeners() {
        binding.bottomRow.accountInput.setOnClickListener(this::onRecipientAccountClick);
        binding.bottomRow.addonSwitch.setOnCheckedChangeListener(this::onRecipientAddonChanged);
        viewModel.getInvoiceDetailsEntity().observe(getViewLifecycleOwner(), this::bindRecipient);
        binding.totalHint.setOnClickListener(this::onRecipientNameClick);
        binding.feeHint.setOnClickListener(this::onRecipientEdrpouClick);
    }

    /**
     * This is one of four separate observers of the same details LiveData, and each binds only its
     * own section. Calling setChecked fires the switch listener only when the state actually
     * changes, and then the same value is sent back to the view model.
     */
    private void bindRecipient(InvoiceDetailsEntity entity) {
        binding.bottomRow.accountInput.setText(entity.getRecipient().getAccountNumber());
        binding.totalHint.setText(entity.getRecipient().getName());
        binding.feeHint.setText(entity.getRecipient().getEdrpou());
        binding.bottomRow.bankInput.setText(entity.getRecipient().getBank());
        if (entity.isRecipientAddonEnable()) {
            binding.bottomRow.addonLayout.setVisibility(View.VISIBLE);
            binding.bottomRow.addonSwitch.setChecked(true);
        } else {
            binding.bottomRow.addonLayout.setVisibility(View.GONE);
            binding.bottomRow.addonSwitch.setChecked(false);
        }
    }

    private void setupSupplierListeners() {
        binding.footerRow.accountInput.setOnClickListener(this::onSupplierAccountClick);
        binding.footerRow.addonSwitch.setOnCheckedChangeListener(this::onSupplierAddonChanged);
        viewModel.getInvoiceDetailsEntity().observe(getViewLifecycleOwner(), this::bindSupplier);
    }

    /**
     * Mirrors bindRecipient for the supplier row. The add-on layout is shown and the switch
     * checked only when the entity enables the supplier add-on.
     */
    private void bindSupplier(InvoiceDetailsEntity entity) {
        binding.footerRow.accountInput.setText(entity.getSupplier().getAccountNumber());
        binding.footerRow.bankInput.setText((entity.getSupplier().getBank()));
        if (entity.isSupplierAddonEnable()) {
            binding.footerRow.addonLayout.setVisibility(View.VISIBLE);
            binding.footerRow.addonSwitch.setChecked(true);
        } else {
            binding.footerRow.addonLayout.setVisibility(View.GONE);
            binding.footerRow.addonSwitch.setChecked(false);
        }
    }

    private void setupTermsListeners() {
        binding.switchView.setOnCheckedChangeListener(this::onTermsAddonChanged);
        viewModel.getInvoiceDetailsEntity().observe(getViewLifecycleOwner(), this::updateTermsAddon);
    }

    /**
     * The terms block is shown or hidden together with the switch state, so both always reflect
     * isTermsEnable.
     */
    private void updateTermsAddon(InvoiceDetailsEntity entity) {
        if (entity.isTermsEnable()) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.switchView.setChecked(true);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
            binding.switchView.setChecked(false);
        }
    }

    private void onSupplierAccountClick(View v) {
        searchSupplierByAccount();
    }

    private void onSupplierAddonChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.toggleSupplierAddon(isChecked);
    }

    private void onRecipientAccountClick(View v) {
        searchRecipientByAccount();
    }

    private void onRecipientAddonChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.toggleRecipientAddon(isChecked);
    }

    private void onRecipientNameClick(View v) {
        searchRecipientByName();
    }

    private void onRecipientEdrpouClick(View v) {
        searchRecipientByEdrpou();
    }

    private void setupTermsField() {
        // The colours are read before the hint is changed, so the input's own hint colours can be
        // restored when it loses focus.
        ColorStateList colorStateList = binding.nameInput.getHintTextColors();
        binding.nameInput.setHint(R.string.invoice_hint_terms);
        binding.nameInput.setGravity(Gravity.BOTTOM);
        binding.nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Focus changes drive the floating hint. The subscription is disposed when the view is
        // destroyed, so it never touches a stale binding.
        unsubscribeOnDestoyView(RxView.focusChanges(binding.nameInput).subscribe(hasFocus -> updateTermsHint(R.string.invoice_hint_terms, colorStateList, hasFocus)));
    }

    private void onTermsAddonChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.toggleTermsAddon(isChecked);
    }

    private void onDocumentInfoClick(View v) {
        showInvoiceInfoDialog();
    }

    private void onSupplierInfoClick(View v) {
        showInvoiceInfoDialog();
    }

    private void onRecipientInfoClick(View v) {
        showInvoiceInfoDialog();
    }

    private void setupTitle() {
        binding.titleView.setSubtitleTextColor(themeManager.getCurrentTheme().getSubtitleTextColor());
        // The subtitle is formatted from the step string resource with the arguments 1 and 2.
        binding.titleView.setSubtitle(getString(R.string.step, 1, 2));
        // doOnNext runs before the subscriber, so a toolbar click hides the keyboard first and
        // then triggers back navigation.
        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().doOnNext(this::onToolbarSubtitleClick)
                .subscribe(this::onBackClick));
    }

    private void onDocumentDateClick(View view) {
        showPeriodDialog();
    }

    private void bindDocumentData(InvoiceDetailsEntity entity) {
        // The entity's document date is turned into text with the dd.MM.yyyy pattern before it is
        // shown in the date field.
        String documentDate = new DateStringConverter("dd.MM.yyyy", "dd.MM.yyyy").reverseMap(entity.getDocumentDate());
        binding.amountHint.setText(documentDate);
        binding.amountInput.setText(entity.getDocumentNumber());
    }

    private void setupDocumentListeners() {
        binding.amountHint.setOnClickListener(this::onDocumentDateClick);
        viewModel.getInvoiceDetailsEntity().observe(getViewLifecycleOwner(), this::bindDocumentData);
    }

    /**
     * The current details value and the stored callback are read when the event fires, so any
     * edits made after init are carried forward.
     */
    private void onNextStepEvent(Void aVoid) {
        navigator.executeCommand(new InvoiceProductScreen(
                viewModel.getCompanyEntity(),
                viewModel.getInvoiceDetailsDestinationAction(),
                viewModel.getInvoiceDetailsEntity().getValue(),
                pendingResult.get()
        ));
    }

    /**
     * RUNNING shows the progress bar, SUCCESS shows the scroll container and binds the details,
     * FAILED shows the error layout with the message.
     */
    private void applyNetworkState(ViewState viewState) {
        switch (viewState.getStatus()) {
            case RUNNING:
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.detailsLayout.setVisibility(View.GONE);
                binding.scrollContainer.setVisibility(View.GONE);
                break;
            case SUCCESS:
                // Setting the binding variable lets the layout's binding expressions show the
                // loaded details before the scroll container becomes visible.
                InvoiceDetailsEntity details = viewModel.getInvoiceDetailsEntity().getValue();
                binding.setInvoice(details);
                binding.progressBar.setVisibility(View.GONE);
                binding.detailsLayout.setVisibility(View.GONE);
                binding.scrollContainer.setVisibility(View.VISIBLE);
                break;
            case FAILED:
                binding.progressBar.setVisibility(View.GONE);
                binding.detailsLayout.setVisibility(View.VISIBLE);
                binding.errorView.setText(viewState.getMessage());
                binding.scrollContainer.setVisibility(View.GONE);
                break;
        }
    }

    private void onNextClick(View view) {
        viewModel.nextStep();
    }

    // Earliest selectable document date: 1 January 2020, no upper bound
    private PeriodEntity createDefaultPeriod() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.getTime();
        calendar.set(Calendar.YEAR, 2020);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Only the year, month and day are overwritten, so the start keeps the current time of
        // day.
        Date start = calendar.getTime();
        return new PeriodEntity(start, null);
    }

    /**
     * Errors that come in a bundle are applied one at a time in list order, so each field gets its
     * message. Errors that are not validation errors are shown only as a warning.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof ValidationErrorsException) {
            ValidationErrorsException errors = (ValidationErrorsException) throwable;
            for (ValidationException exception : errors.getErrors()) {
                this.handleValidationError(exception);
            }
        } else if (throwable instanceof ValidationException) {
            ValidationException error = (ValidationException) throwable;
            this.handleValidationError(error);
        } else {
            navigator.showWarning(throwable.getMessage());
        }
    }

    /**
     * The server field key selects the view that shows the error. For example, a "supplier_phone"
     * error goes to the supplier phone input, which is then scrolled into view. An unknown key
     * falls back to a warning and no scrolling.
     */
    private void handleValidationError(ValidationException exception) {
        View ref;
        String fieldName = exception.getField();
        if (TextUtils.equals(fieldName, "document_number")) {
            binding.amountLayout.setError(exception.getMessage());
            ref = binding.amountLayout;
        } else if (TextUtils.equals(fieldName, "document_date")) {
            binding.amountHint.setError(exception.getMessage());
            ref = binding.amountHint;
        } else if (TextUtils.equals(fieldName, "supplier_name")) {
            binding.referenceLayout.setError(exception.getMessage());
            ref = binding.referenceLayout;
        } else if (TextUtils.equals(fieldName, "supplier_itn")) {
            binding.footerRow.itnInput.setError(exception.getMessage());
            ref = binding.footerRow.itnInput;
        } else if (TextUtils.equals(fieldName, "supplier_account")) {
            binding.footerRow.accountInput.setError(exception.getMessage());
            ref = binding.footerRow.accountInput;
        } else if (TextUtils.equals(fieldName, "supplier_phone")) {
            binding.footerRow.phoneInput.setError(exception.getMessage());
            ref = binding.footerRow.phoneInput;
        } else if (TextUtils.equals(fieldName, "supplier_postcode")) {
            binding.footerRow.postcodeInput.setError(exception.getMessage());
            ref = binding.footerRow.postcodeInput;
        } else if (TextUtils.equals(fieldName, "recipient_name")) {
            binding.totalHint.setError(exception.getMessage());
            ref = binding.totalHint;
        } else if (TextUtils.equals(fieldName, "recipient_edrpou")) {
            binding.feeHint.setError(exception.getMessage());
            ref = binding.feeHint;
        } else if (TextUtils.equals(fieldName, "recipient_itn")) {
            binding.bottomRow.itnInput.setError(exception.getMessage());
            ref = binding.bottomRow.itnInput;
        } else if (TextUtils.equals(fieldName, "recipient_account")) {
            binding.bottomRow.accountInput.setError(exception.getMessage());
            ref = binding.bottomRow.accountInput;
        } else if (TextUtils.equals(fieldName, "recipient_phone")) {
            binding.bottomRow.phoneInput.setError(exception.getMessage());
            ref = binding.bottomRow.phoneInput;
        } else if (TextUtils.equals(fieldName, "recipient_postcode")) {
            binding.bottomRow.postcodeInput.setError(exception.getMessage());
            ref = binding.bottomRow.postcodeInput;
        } else if (TextUtils.equals(fieldName, "place")) {
            binding.dateLayout.setError(exception.getMessage());
            ref = binding.dateLayout;
        } else if (TextUtils.equals(fieldName, "payment_destination")) {
            binding.descriptionLayout.setError(exception.getMessage());
            ref = binding.descriptionLayout;
        } else if (TextUtils.equals(fieldName, "from_supplier")) {
            binding.contentRow.fromSupplierInput.setError(exception.getMessage());
            ref = binding.contentRow.fromSupplierInput;
        } else {
            navigator.showWarning(exception.getMessage());
            ref = null;
        }
        if (ref != null) {
            // Scroll the invalid field into view
            Rect rect = new Rect();
            ref.getDrawingRect(rect);
            ref.requestRectangleOnScreen(rect, false);
        }
    }

    private void showPeriodDialog() {
        // The isAdded check comes first, which keeps the child manager from being used while
        // detached. The tag lookup stops repeated taps from stacking several pickers.
        if (isAdded() && getChildFragmentManager().findFragmentByTag(PeriodPickerDialog.TAG) == null) {
            PeriodPickerDialog dialog = new PeriodPickerDialog.PeriodPickerDialogBuilder()
                    .setMinMaxRange(createDefaultPeriod())
                    .setSelectedPeriod(viewModel.getPeriod())
                    .setSingleMode(true)
                    .build();
            dialog.show(getChildFragmentManager(), PeriodPickerDialog.TAG);
        }
    }

    private void showInvoiceInfoDialog() {
        // The document, supplier and recipient info buttons all open this same dialog, and the tag
        // lookup stops a second copy from being shown.
        if (isAdded() && getChildFragmentManager().findFragmentByTag(InfoDialog.TAG) == null) {
            InvoiceInfoFragment dialog = InvoiceInfoFragment.newInstance();
            dialog.show(getChildFragmentManager(), InfoDialog.TAG);
        }
    }

    private void searchSupplierByAccount() {
        Bundle arguments = getArguments();
        // The arguments bundle is what onCreate's result listener passes to applyAgentArguments,
        // so this marker travels with the chosen agent and names the side that started the search.
        arguments.putString("kea_account_dest", "account_supplier");
        InvoiceCounterpartyEntity supplier = viewModel.getInvoiceDetailsEntity().getValue().getSupplier();
        // The supplier search is seeded with the supplier's account number only, and the other
        // fields are empty strings.
        AgentEntity spec = new AgentEntity("", supplier.getAccountNumber(), "", "", "");
        AgentFocus focus = AgentFocus.ACCOUNT;
        SearchInvoiceAgentsRequest request = new SearchInvoiceAgentsRequest(focus, spec, true);
        viewModel.getCompanyEntity();
        SearchInvoiceAgentsScreen screen = new SearchInvoiceAgentsScreen(request);
        navigator.executeCommand(screen);
    }

    private void searchRecipientByAccount() {
        Bundle arguments = getArguments();
        arguments.putString("kea_account_dest", "account_recipient");
        InvoiceCounterpartyEntity recipient = viewModel.getInvoiceDetailsEntity().getValue().getRecipient();
        // The recipient account search is also seeded with the EDRPOU, unlike the supplier search,
        // and passes false as the request's flag.
        AgentEntity spec = new AgentEntity("", recipient.getAccountNumber(), recipient.getEdrpou(), "", "");
        AgentFocus focus = AgentFocus.ACCOUNT;
        SearchInvoiceAgentsRequest request = new SearchInvoiceAgentsRequest(focus, spec, false);
        viewModel.getCompanyEntity();
        SearchInvoiceAgentsScreen screen = new SearchInvoiceAgentsScreen(request);
        navigator.executeCommand(screen);
    }

    /**
     * The search is seeded with the recipient's name, account and EDRPOU, with the focus set to
     * the name field. It writes no destination marker into the arguments.
     */
    private void searchRecipientByName() {
        InvoiceCounterpartyEntity recipient = viewModel.getInvoiceDetailsEntity().getValue().getRecipient();
        AgentEntity spec = new AgentEntity(recipient.getName(), recipient.getAccountNumber(), recipient.getEdrpou(), "", "");
        AgentFocus focus = AgentFocus.NAME;
        SearchInvoiceAgentsRequest request = new SearchInvoiceAgentsRequest(focus, spec, false);
        viewModel.getCompanyEntity();
        SearchInvoiceAgentsScreen screen = new SearchInvoiceAgentsScreen(request);
        navigator.executeCommand(screen);
    }

    /**
     * Same as the name search, but the focus is set to the EDRPOU field.
     */
    private void searchRecipientByEdrpou() {
        InvoiceCounterpartyEntity recipient = viewModel.getInvoiceDetailsEntity().getValue().getRecipient();
        AgentEntity spec = new AgentEntity(recipient.getName(), recipient.getAccountNumber(), recipient.getEdrpou(), "", "");
        AgentFocus focus = AgentFocus.EDRPOU;
        SearchInvoiceAgentsRequest request = new SearchInvoiceAgentsRequest(focus, spec, false);
        viewModel.getCompanyEntity();
        SearchInvoiceAgentsScreen screen = new SearchInvoiceAgentsScreen(request);
        navigator.executeCommand(screen);
    }


    /**
     * On focus, the hint moves to the layout and the input's own hint is made transparent, so the
     * text is not shown twice. On blur, the layout hint is cleared only when the input is empty,
     * and the original colours are restored.
     */
    private void updateTermsHint(int hintId, ColorStateList hintTextColor, Boolean hasFocus) throws Exception {
        if (hasFocus) {
            binding.termsLayout.setHint(getString(hintId));
            binding.nameInput.setHintTextColor(requireContext().getResources().getColor(android.R.color.transparent));
        } else {
            if (StringUtils.isNullOrEmpty(binding.nameInput.getText())) {
                binding.termsLayout.setHint(null);
            }
            binding.nameInput.setHintTextColor(hintTextColor);
        }
    }

    private void onBackClick(View v) throws Exception {
        // Back goes through the activity, so the host's own back handling decides where the user
        // ends up.
        requireActivity().onBackPressed();
    }

    private void onToolbarSubtitleClick(View v) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.titleView);
    }

}
