/*
 * Drives the screen for creating or editing a payment by recipient details, covering plain, budget
 * and structured-budget purposes, invoice and budget-document payments, and templates.
 * onCreateView builds several fragment-scoped view models and binds them in a fixed order. The
 * requisites view model must exist before the accounts view model, which is keyed by its company
 * id, and before the amount and exit wiring that read it through the binding. Taps on the
 * dynamically built action buttons go through a PublishSubject into onActionSelected, which copies
 * recipient data into the shared payment and calls the view model. Server errors come back as
 * throwable/request pairs and are shown as confirmation dialogs; a positive answer resubmits the
 * same request with a skip flag set. Fragment-result listeners registered in onCreate receive the
 * dialog and screen answers, and signing results also arrive through onActivityResult with request
 * code 3.
 */
package app.payment.injection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import errors.AccountSixFiveOneNoticeException;
import exceptions.SavePaymentException;
import exceptions.SendPaymentException;
import exceptions.SignatureException;
import validation.ValidationErrorsException;
import validation.ValidationException;

import com.google.android.material.button.MaterialButton;

import app.core.ReviewManager;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;

import app.navigation2.ProfileAccountRouter;

import app.accountselect.AccountSelectDialog;

import app.text.format.AmountTextWatcher;
import app.text.mask.MaskTextWatcher;

import app.util2.CardNumberUtils;
import app.util2.StringUtils;

import app.ui.resources.AppCompatResources;


import app.payment.model.AgentFocus;
import app.payment.model.IntentKeys;

import app.smartid.invoice.SmartIdSignInvoiceDialog;
import app.signing.SignPaymentByBudgetDialog;

import app.config.SessionData;
import theme.ThemeManager;

import sign.SignMethod;
import sign.SignMethodsProvider;

import meldetro.TextInputErrorClearer;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.databinding.FragmentNewPaymentBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.buttons.AppButton;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.dialogs.select_account.AccountBalanceViewModel;
import ua.renlalix.cb.presentation.views.FlowRadioGroup;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.ui.core.views.DrawableClickListener;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.payment_autosign.AutoSignViewModel;
import ua.renlalix.cb.ui.payment_budget_destination.PaymentBudgetDestinationFragment;
import ua.renlalix.cb.ui.payment_budget_destination.PaymentBudgetTemplateScreen;
import ua.renlalix.cb.ui.payment_new.NewPaymentAccountsViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentViewModelFactory;
import ua.renlalix.cb.ui.payment_new_by_requisites.ActionButton;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentBudgetViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentByRequisitesDetailsViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentByRequisitesViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentRecipientViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentActionsProvider;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentValidator;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsFragment;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsRequest;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

/**
 * Fragment holding the payment form. Its arguments carry the company plus either a template or a
 * payment, the payment source, variant flags and an optional error. The package-private
 * collaborators (theme, flags, factories, navigator, reviewManager, flutterModule) are never
 * assigned here. They must be populated before onCreate and onCreateView run, because both use
 * them.
 */
public class NewPaymentByRequisitesFragment extends BaseFragment {

    /**
     * Every key below is built by prefixing this canonical class name, so request keys from this
     * screen cannot collide with keys used by other fragments that share the same FragmentManager.
     */
    public static final String TAG = NewPaymentByRequisitesFragment.class.getCanonicalName();
    /**
     * Public argument keys written by the static factory methods; the flags select the budget,
     * invoice or budget-document variant of the form.
     */
    public static final String KEY_IS_BUDGET = TAG + ":is_budget";
    public static final String KEY_IS_INVOICE_PAYMENT = TAG + ":is_invoice_payment";
    public static final String KEY_BY_BUDGET_DOCUMENT_PAYMENT = TAG + ":key_by_budget_document_payment";
    public static final String KEY_DOCUMENT_ID = TAG + ":document_id";
    public static final String KEY_EXCEPTION = TAG + ":exception";
    /**
     * Request key handed to AccountSelectDialog; the chosen account comes back under this key to
     * onAccountSelectedResult.
     */
    private static final String KEY_SELECT_SOURCE_ACCOUNT = TAG + ":key_select_source_account";
    /**
     * Request key of the leave-form confirmation; a result of 0 there sends the user back to
     * companies.
     */
    private static final String KEY_CONFIRM_EXIT = TAG + ":key_confirm_exit";
    /**
     * Each request key from here down is paired in onCreate with exactly one handler. Most pairs
     * use the child FragmentManager, because their dialogs are shown with getChildFragmentManager.
     */
    private static final String REQ_KEY_SELECT_SIGN_METHOD = TAG + ":req_key_select_sign_method";
    private static final String REQ_KEY_PAYMENT_CHANGED = TAG + ":req_key_payment_changed";
    /**
     * The two 6510 keys carry the AccountSixFiveOneNoticeException confirmations, one for sign and
     * one for save.
     */
    private static final String REQ_KEY_SIGN_PAYMENT_ON_ACCOUNT_6510 = TAG + ":req_key_sign_payment_on_account_6510";
    private static final String REQ_KEY_SAVE_PAYMENT_ON_ACCOUNT_6510 = TAG + ":req_key_save_payment_on_account_6510";
    /**
     * Duplicate keys come in pairs per action: the "_NUMBER" variant follows SendPaymentException
     * and the plain variant follows SignatureException, as chosen in the show*Error methods.
     */
    private static final String REQ_KEY_SAVE_PAYMENT_DUPLICATE_NUMBER = TAG + ":req_key_save_payment_duplicate_number";
    private static final String REQ_KEY_SAVE_PAYMENT_DUPLICATE = TAG + ":req_key_save_payment_duplicate";
    private static final String REQ_KEY_SEND_PAYMENT_DUPLICATE_NUMBER = TAG + ":req_key_send_payment_duplicate_number";
    private static final String REQ_KEY_SEND_PAYMENT_DUPLICATE = TAG + ":req_key_send_payment_duplicate";
    private static final String REQ_KEY_SEND_TO_SIGN_PAYMENT_DUPLICATE_NUMBER = TAG + ":req_key_send_to_sign_payment_duplicate_number";
    private static final String REQ_KEY_SEND_TO_SIGN_PAYMENT_DUPLICATE = TAG + ":req_key_send_to_sign_payment_duplicate";
    /**
     * Exchequer-warning keys follow a SavePaymentException for save, send and send-to-sign
     * respectively.
     */
    private static final String REQ_KEY_SAVE_EXCHEQUER_WARNING = TAG + ":req_key_save_exchequer_warning";
    private static final String REQ_KEY_SEND_EXCHEQUER_WARNING = TAG + ":req_key_send_exchequer_warning";
    private static final String REQ_KEY_SEND_TO_SIGN_EXCHEQUER_WARNING = TAG + ":req_key_send_to_sign_exchequer_warning";
    private static final String REQ_KEY_SAVE_PAYMENT_BY_BUDGET_RESULT = TAG + ":req_key_save_payment_by_budget_result";
    private static final String REQ_KEY_HANDLE_PAYMENT_COMPLETE_RESULT = TAG + ":req_key_handle_payment_complete_result";
    private static final String REQ_KEY_HANDLE_INVOICE_COMPLETE_RESULT = TAG + ":req_key_handle_invoice_complete_result";
    private static final String REQ_KEY_SELECT_STRUCT_CODE = TAG + "req_key_select_struct_code";
    /**
     * Unlike the others, this key is listened for on the parent FragmentManager, because
     * showGoToBudgetStructDialog shows its dialog there.
     */
    private static final String REQ_KEY_SWITCH_BUDGET_FORM = TAG + "req_key_switch_budget_form";
    ThemeManager theme;
    SessionData flags;
    NewPaymentViewModelFactory byRequisitesViewModelFactory;
    ViewModelProvider.Factory viewModelFactory;
    PaymentActionsProvider buttonsProvider;
    ProfileAccountRouter navigator;
    ReviewManager reviewManager;
    ModuleChannelBridge flutterModule;
    /**
     * Created in onCreateView; nearly every callback dereferences it, so callbacks must not run
     * before the view exists.
     */
    private FragmentNewPaymentBinding binding;
    /**
     * Central view model. It owns the Payment object that fillRecipientDetails mutates and that
     * the sign, send and save calls submit.
     */
    private NewPaymentByRequisitesViewModel paymentViewModel;
    private NewPaymentRecipientViewModel recipientViewModel;
    private NewPaymentBudgetViewModel budgetViewModel;
    private NewPaymentAccountsViewModel accountsViewModel;
    private AccountBalanceViewModel balanceViewModel;
    private AutoSignViewModel autoSignViewModel;
    /**
     * Current amount formatter on the amount field. onAmountChanged replaces it, removing the old
     * instance first so that only one watcher formats the text.
     */
    private AmountTextWatcher amountWatcher;
    /**
     * Both button styles push their action type here. setupButtons subscribes through hide(), so
     * the subscriber only receives the type values and the subject itself stays inside this
     * fragment.
     */
    private final PublishSubject<ActionButton.ActionType> actionSubject = PublishSubject.create();
    /**
     * Kept so a later switch to the BUDGET type can dispose the earlier click subscription on the
     * budget destination field before making a new one.
     */
    private Disposable budgetDestinationClicks;

    /**
     * Template entry point with no KEY_IS_BUDGET, so any Bundle.getBoolean read of that flag
     * yields false.
     */
    public static NewPaymentByRequisitesFragment newTemplateInstance(Company company, Template template) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putParcelable(Template.TAG, template);
        NewPaymentByRequisitesFragment fragment = new NewPaymentByRequisitesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newTemplateInstance, but records whether the template is for a budget payment.
     */
    public static NewPaymentByRequisitesFragment newTemplateInstanceWithFlag(Company company,
                                                                             Template template,
                                                                             boolean isBudget) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putParcelable(Template.TAG, template);
        args.putBoolean(KEY_IS_BUDGET, isBudget);
        NewPaymentByRequisitesFragment fragment = new NewPaymentByRequisitesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry point for an existing payment. The payment source and the optional error are stored as
     * Serializable values, which Throwable already is.
     */
    public static NewPaymentByRequisitesFragment newPaymentInstance(Company company,
                                                                    Payment payment,
                                                                    PaymentSourceEntity paymentSource,
                                                                    boolean isBudget,
                                                                    Throwable error) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putParcelable(Payment.TAG, payment);
        args.putSerializable(PaymentSourceEntity.TAG, paymentSource);
        args.putBoolean(KEY_IS_BUDGET, isBudget);
        args.putSerializable(KEY_EXCEPTION, error);
        NewPaymentByRequisitesFragment fragment = new NewPaymentByRequisitesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Budget-document entry point: it always sets both the budget flag and the document flag. It
     * also supplies a fixed payment source built from "docs" and 0 instead of taking one from the
     * caller.
     */
    public static NewPaymentByRequisitesFragment newBudgetDocumentInstance(Company company, Payment payment, String docId, Throwable error) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putParcelable(Payment.TAG, payment);
        args.putBoolean(KEY_IS_BUDGET, true);
        args.putBoolean(KEY_BY_BUDGET_DOCUMENT_PAYMENT, true);
        args.putString(KEY_DOCUMENT_ID, docId);
        args.putSerializable(KEY_EXCEPTION, error);
        args.putSerializable(PaymentSourceEntity.TAG,
                new PaymentSourceEntity("docs", 0));
        NewPaymentByRequisitesFragment fragment = new NewPaymentByRequisitesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Invoice entry point. It sets the invoice flag but not KEY_IS_BUDGET, and uses the same fixed
     * "docs" payment source as the budget-document variant.
     */
    public static NewPaymentByRequisitesFragment newInvoiceInstance(Company company, Payment payment
            , String docId, Throwable error) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putParcelable(Payment.TAG, payment);
        args.putBoolean(KEY_IS_INVOICE_PAYMENT, true);
        args.putString(KEY_DOCUMENT_ID, docId);
        args.putSerializable(KEY_EXCEPTION, error);
        args.putSerializable(PaymentSourceEntity.TAG,
                new PaymentSourceEntity("docs", 0));
        NewPaymentByRequisitesFragment fragment = new NewPaymentByRequisitesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only request code 3 is handled. startSignFlow passes that code to setTargetFragment on the
     * signing dialog, so these branches react to that dialog's outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK, the review manager is told a signature finished and the signed data in the
        // intent is passed to the view model; a null extra is ignored.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            reviewManager.onSignCompleted();
            IntentKeys signedData = (IntentKeys) data.getParcelableExtra(
                    IntentKeys.EXTRA_RESULT);

            if (signedData != null) {
                binding.getRequisitesViewModel().signPaymentComplete(signedData);
            }
        } else if (requestCode == 3 && resultCode == 3202) {
            // Result code 3202 leaves the form the same way a confirmed status-change dialog does:
            // it opens the new-account route and then the payments screen.
            navigator.openNewAccount();
            flutterModule.openPayments();
        } else if (requestCode == 3 && resultCode == 3205) {
            // Result code 3205 is turned into the same payer-account validation error that
            // handleValidationError maps to the account field via the literal key
            // "TAG_ACCOUNT_PAYER".
            handleError(new ValidationException(getString(R.string.select_payers_account), "TAG_ACCOUNT_PAYER"));
        } else if (requestCode == 3 && resultCode == 3204) {
            // Result code 3204 marks the document-number field using a one-space message, so the
            // field goes into error state without readable text.
            handleError(new ValidationException(" ", PaymentValidator.docNumberKey));
        }
    }

    @Override
    public boolean onAllowBackPressed() {
        // The view model decides whether back navigation may proceed. onToolbarMenuClick applies
        // the same check before it calls onBackPressed.
        return binding.getRequisitesViewModel().onAllowBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each listener is registered with this fragment as lifecycle owner, so it is removed when
        // the fragment is destroyed and answers arrive only while it is at least started.
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_PAYMENT_CHANGED, this,
                (key, result) -> onPaymentChangedResult(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SIGN_PAYMENT_ON_ACCOUNT_6510, this,
                (key, result) -> onSignWithoutCheckResult(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SAVE_PAYMENT_ON_ACCOUNT_6510, this,
                (key, result) -> onSavePaymentConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SAVE_PAYMENT_DUPLICATE_NUMBER, this,
                (key, result) -> onDuplicateNumberSaveConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SAVE_PAYMENT_DUPLICATE, this,
                (key, result) -> onDuplicateSaveConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SEND_PAYMENT_DUPLICATE_NUMBER, this,
                (key, result) -> onSendDuplicateNumberConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SEND_PAYMENT_DUPLICATE, this,
                (key, result) -> onSendDuplicateConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SEND_TO_SIGN_PAYMENT_DUPLICATE_NUMBER, this,
                (key, result) -> onSendToSignDuplicateNumberConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SEND_TO_SIGN_PAYMENT_DUPLICATE, this,
                (key, result) -> onSendToSignDuplicateConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_SOURCE_ACCOUNT, this,
                (key, result) -> onAccountSelectedResult(key, result));
        getChildFragmentManager().setFragmentResultListener(KEY_CONFIRM_EXIT, this,
                (key, result) -> onBackToCompaniesConfirmed(key, result));
        // The budget destination screen publishes its choice on the parent FragmentManager, so the
        // listener is attached there rather than to the child manager.
        getParentFragmentManager().setFragmentResultListener(PaymentBudgetDestinationFragment.REQUEST_KEY, this,
                (key, result) -> onBudgetDestinationResult(key, result));
        // Agent search results are published on the activity's FragmentManager, so this listener
        // is attached there to match SearchAgentsFragment.REQUEST_KEY.
        requireActivity().getSupportFragmentManager().setFragmentResultListener(SearchAgentsFragment.REQUEST_KEY, this,
                (key, result) -> onAgentSelectedResult(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SELECT_SIGN_METHOD, this,
                (key, result) -> onSignMethodSelected(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SAVE_EXCHEQUER_WARNING, this,
                (key, result) -> onExchequerWarningSaveConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SEND_EXCHEQUER_WARNING, this,
                (key, result) -> onExchequerWarningSendConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SEND_TO_SIGN_EXCHEQUER_WARNING, this,
                (key, result) -> onExchequerWarningSignConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SAVE_PAYMENT_BY_BUDGET_RESULT, this,
                (key, result) -> onBudgetPaymentCreatedResult(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_HANDLE_PAYMENT_COMPLETE_RESULT, this,
                (key, result) -> onPaymentCompleteResult(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_HANDLE_INVOICE_COMPLETE_RESULT, this,
                (key, result) -> onInvoiceCompleteResult(key, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SELECT_STRUCT_CODE, this
                , (key, result) -> onStructCodeResult(key, result));
        getParentFragmentManager().setFragmentResultListener(REQ_KEY_SWITCH_BUDGET_FORM, this
                , (key, result) -> onBudgetTypeResult(key, result));
        // startSignFlow shows SmartIdSignDialog on the parent FragmentManager, so its fragment
        // result under the dialog's TAG is read there.
        getParentFragmentManager().setFragmentResultListener(SmartIdSignDialog.TAG, this
                , (key, result) -> onSmartIdResult(key, result));

        // After recreation, the template and payment saved by onSaveInstanceState are written back
        // into the arguments, so the arguments carry the last saved objects rather than those
        // passed to the factory.
        if (savedInstanceState != null) {
            getArguments().putParcelable(Template.TAG, savedInstanceState.getParcelable(Template.TAG));
            getArguments().putParcelable(Payment.TAG, savedInstanceState.getParcelable(Payment.TAG));
        }
    }

    /**
     * Reacts only to result code 3209 from the signing dialog. getAndSet(null) takes the pending
     * Flutter call exactly once, so a later handler finds null and cannot answer it a second time;
     * then the form is closed.
     */
    private void onSmartIdResult(String key, Bundle result) {
        if (SmartIdSignDialog.TAG.equals(key) && result.getInt(SmartIdSignDialog.RESULT_CODE, 0) == 3209) {
            MethodChannel.Result methodResult = ModuleChannelBridge.pendingDocumentResult.getAndSet(null);
            if (methodResult != null) {
                methodResult.success(Boolean.TRUE);
            }
            navigator.navigateBack();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The theme is bound first because the layout and rebuildButtons read its colours.
        binding = FragmentNewPaymentBinding.inflate(inflater, container, false);
        binding.setTm(theme);

        // Order matters: setupAccountsViewModel needs paymentViewModel's company, and
        // setupAmountAndFields reads the amount and requisites view models from the binding, which
        // the earlier calls set.
        initBalanceViewModel();
        initRequisitesViewModel();
        setupAccountsViewModel();
        observeAccountClicks();
        initDetailsViewModel();
        setupAmountFields();
        initBudgetViewModel();
        observePaymentType();
        setupAmountAndFields();
        // The recipient view model is initialised after the amount and budget wiring. Its LiveData
        // observers reach autoSignViewModel, which is created only below, but they are dispatched
        // only once the view lifecycle is started.
        initRecipientViewModel();

        // Without a lifecycle owner, LiveData used inside layout expressions would not update the
        // views.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        // Buttons are first built for auto-sign off; onAutoSignChanged rebuilds them once the
        // auto-sign view model emits its real value.
        setupButtons();
        initAutoSignViewModel();

        // The error streams are observed with the view lifecycle owner, so a recreated view gets
        // fresh observers and the old ones stop with the destroyed view.
        paymentViewModel.getSignPaymentError().observe(getViewLifecycleOwner(),
                this::showSignPaymentError);
        paymentViewModel.getInappropriateStatusEvent().observe(getViewLifecycleOwner(),
                this::showInappropriateStatusDialog);
        paymentViewModel.getSavePaymentError().observe(getViewLifecycleOwner(),
                this::showSavePaymentError);
        paymentViewModel.getSendToSignPaymentError().observe(getViewLifecycleOwner(),
                this::showSendToSignError);
        paymentViewModel.getSendPaymentError().observe(getViewLifecycleOwner(),
                this::showSendPaymentError);
        paymentViewModel.getSavePaymentByBudgetDocumentEvent().observe(getViewLifecycleOwner(),
                this::showBudgetPaymentCreated);
        paymentViewModel.getAutoSignPaymentErrorEvent().observe(getViewLifecycleOwner(),
                this::onAutoSignError);
        // A click on nextButton only asks the accounts view model to reload; the result then shows
        // up through onAccountsStateChanged.
        unsubscribeOnDestoyView(RxView.clicks(binding.nextButton)
                .subscribe(this::reloadAccounts));

        return binding.getRoot();
    }

    private void setupButtons() {
        // Starts from the non-auto-sign action set, then connects the subject that every built
        // button feeds.
        rebuildButtons(false);
        unsubscribeOnDestoyView(actionSubject.hide()
                .subscribe(this::onActionSelected));
    }

    // Copies the recipient identification chosen in the details form into the payment
    private void fillRecipientDetails() {
        NewPaymentByRequisitesDetailsViewModel detailsViewModel = binding.getRequisitesDetailsViewModel();
        // All identification fields are reset first, so switching between passport, ID card and
        // EDRPOU leaves no stale values. Only the EDRPOU branch replaces the ten-zero placeholder.
        // Example: with passport chosen, nceo stays the placeholder, number and series are filled,
        // and the ID number stays null.
        paymentViewModel.getPayment().setRecipient_nceo("0000000000");
        paymentViewModel.getPayment().setRecipient_document_id_number(null);
        paymentViewModel.getPayment().setRecipient_document_number(null);
        paymentViewModel.getPayment().setRecipient_document_series(null);
        // Passport is tested before ID card, so if both flags were true the passport data would
        // win; the radio handler keeps only one of them true.
        if (detailsViewModel.getUsePassport().get()) {
            paymentViewModel.getPayment().setRecipient_document_number(detailsViewModel.getRecipientDocumentNumber());
            paymentViewModel.getPayment().setRecipient_document_series(detailsViewModel.getRecipientDocumentSeries());
            paymentViewModel.getPayment().setPayment_naming(detailsViewModel.getRecipientName().get());
        } else if (detailsViewModel.getIdPassport().get()) {
            paymentViewModel.getPayment().setRecipient_document_id_number(detailsViewModel.getPassportId().get());
            paymentViewModel.getPayment().setPayment_naming(detailsViewModel.getRecipientName().get());
        } else {
            paymentViewModel.getPayment().setRecipient_nceo(recipientViewModel.getEdrpou());
            paymentViewModel.getPayment().setPayment_naming(recipientViewModel.getName());
        }
    }

    private void onActionSelected(ActionButton.ActionType type) {
        // Recipient details are copied for every action, template actions included, so the view
        // model always submits what the form currently shows.
        fillRecipientDetails();
        switch (type) {
            // Send, send-to-sign, sign and save each start with a fresh PaymentRequest with no
            // skip flags; the confirmation handlers later resubmit that same request with a flag
            // set.
            case SEND:
                paymentViewModel.sendPayment(new Privat24ServiceImpl.PaymentRequest());
                break;
            case SEND_FOR_SIGN:
                paymentViewModel.sendToSignPayment(new Privat24ServiceImpl.PaymentRequest());
                break;
            case SIGN:
                paymentViewModel.signPayment(new Privat24ServiceImpl.PaymentRequest());
                break;
            case SAVE:
                paymentViewModel.savePayment(new Privat24ServiceImpl.PaymentRequest());
                break;
            case CREATE_TEMPLATE:
                paymentViewModel.createTemplate();
                break;
            case CREATE_TEMPLATE_AND_PAYMENT:
                paymentViewModel.createTemplateAndPayment();
                break;
            case EDIT_TEMPLATE:
                paymentViewModel.editTemplate();
                break;
            case EDIT_TEMPLATE_AND_CREATE_PAYMENT:
                paymentViewModel.editTemplateAndCreatePayment();
                break;
            case NOT_EDIT_TEMPLATE_AND_CREATE_PAYMENT:
                paymentViewModel.dontEditTemplateAndCreatePayment();
                break;
            default:
                break;
        }
    }

    private void rebuildButtons(boolean autoSign) {
        // The container is cleared first because this runs again on every auto-sign change, and
        // without clearing, the buttons would pile up.
        binding.buttonsContainer.removeAllViews();
        List<ActionButton> buttons = buttonsProvider.getActions(autoSign);
        int size = buttons.size();
        for (int i = 0; i < size; i++) {
            ActionButton actionButton = buttons.get(i);
            ActionButton.ActionType type = actionButton.getActionType();
            // Only PRIMARY and SECONDARY styles produce a view; an action with any other style is
            // silently left out of the container.
            if (actionButton.getStyle() == ActionButton.ButtonStyle.PRIMARY) {
                AppButton button = new AppButton(requireContext());
                // Generated ids give each runtime-created button a unique id within the hierarchy.
                button.setId(View.generateViewId());
                button.setText(actionButton.getTitle());
                button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_new));
                button.setBackgroundTintList(ColorStateList.valueOf(theme.getColors().getPrimaryColor()));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension is
                // applied without being scaled a second time.
                button.setTextSize(0, getResources().getDimension(R.dimen.text_size_15sp));
                button.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
                button.setOnClickListener(view -> onPrimaryButtonClick(type, view));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the button fills the width and
                // wraps its height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.leftMargin = (int) getResources().getDimension(R.dimen.horizontal_list_space);
                params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_list_space);
                // The 24dp bottom margin (unit 1 is COMPLEX_UNIT_DIP) is added only when the
                // primary button is the sole action. If other buttons follow, it gets no bottom
                // margin.
                if (size == 1) {
                    params.bottomMargin = (int) TypedValue.applyDimension(1, 24.0F, getResources().getDisplayMetrics());
                }
                button.setLayoutParams(params);
                binding.buttonsContainer.addView(button);
            } else if (actionButton.getStyle() == ActionButton.ButtonStyle.SECONDARY) {
                // Secondary buttons are text-style MaterialButtons themed through a
                // ContextThemeWrapper and coloured with the theme's primary colour.
                MaterialButton button = new MaterialButton(new ContextThemeWrapper(requireContext(),
                        R.style.ThemeOverlay_MyApp_TextButton));
                button.setId(View.generateViewId());
                button.setText(actionButton.getTitle());
                button.setTextColor(theme.getColors().getPrimaryColor());
                button.setAllCaps(false);
                button.setTextSize(0, getResources().getDimension(R.dimen.text_size_15sp));
                button.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
                button.setOnClickListener(view -> onSecondaryButtonClick(type, view));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                // Every secondary button gets an 8dp top gap; only the last item gets an 8dp
                // bottom gap. Example with [primary, secondary, secondary]: the primary has no
                // bottom margin, the middle button has top 8, and the last has top 8 and bottom 8.
                params.topMargin = (int) TypedValue.applyDimension(1, 8.0F, getResources().getDisplayMetrics());
                params.leftMargin = (int) getResources().getDimension(R.dimen.horizontal_list_space);
                params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_list_space);
                if (i == size - 1) {
                    params.bottomMargin = (int) TypedValue.applyDimension(1, 8.0F, getResources().getDisplayMetrics());
                }
                button.setLayoutParams(params);
                binding.buttonsContainer.addView(button);
            }
        }
    }

    private void showAccountSelectionDialog(List<AccountEntity> accounts) {
        // The isAdded check avoids touching the child manager after detach, and the tag lookup
        // stops a double tap from opening a second selection dialog.
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            Fragment fr = fm.findFragmentByTag(AccountSelectDialog.TAG);
            if (fr == null) {
                // The chosen account comes back under KEY_SELECT_SOURCE_ACCOUNT to
                // onAccountSelectedResult; the list is copied into a fresh ArrayList before it is
                // handed to the dialog.
                AccountSelectDialog fragment =
                        AccountSelectDialog.newInstance(KEY_SELECT_SOURCE_ACCOUNT, getString(R.string.select_payers_account), new ArrayList<>(accounts));
                fragment.show(getChildFragmentManager(), AccountSelectDialog.TAG);
            }
        }
    }

    private void showSendPaymentError(Pair error) {
        // The raw Pair carries the throwable first and the failed PaymentRequest second. The casts
        // rely on the view model always emitting that shape.
        Throwable throwable = (Throwable) error.first;
        Privat24ServiceImpl.PaymentRequest paymentRequest = (Privat24ServiceImpl.PaymentRequest) error.second;

        Bundle bundle = new Bundle();
        // The request travels inside the dialog's data bundle under PaymentRequest.TAG, and the
        // confirmation handler reads it back from there to resubmit it.
        bundle.putSerializable(Privat24ServiceImpl.PaymentRequest.TAG, paymentRequest);

        // Checks run in order and the first matching branch wins. SendPaymentException leads to
        // the duplicate-number confirmation, SignatureException to the duplicate one, and
        // SavePaymentException to the exchequer warning.
        if (throwable instanceof SendPaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SEND_PAYMENT_DUPLICATE_NUMBER)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else if (throwable instanceof SignatureException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SEND_PAYMENT_DUPLICATE)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else if (throwable instanceof SavePaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SEND_EXCHEQUER_WARNING)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else {
            // Any other failure is shown as a plain message with no retry path.
            navigator.showMessage(throwable.getMessage());
        }
    }

    private void showSavePaymentError(Pair error) {
        Throwable throwable = (Throwable) error.first;
        Privat24ServiceImpl.PaymentRequest paymentRequest = (Privat24ServiceImpl.PaymentRequest) error.second;

        Bundle bundle = new Bundle();
        bundle.putSerializable(Privat24ServiceImpl.PaymentRequest.TAG, paymentRequest);

        // Save checks the AccountSixFiveOneNoticeException case first. That is the only branch
        // here with no counterpart in the send path.
        if (throwable instanceof AccountSixFiveOneNoticeException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SAVE_PAYMENT_ON_ACCOUNT_6510)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else if (throwable instanceof SendPaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SAVE_PAYMENT_DUPLICATE_NUMBER)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else if (throwable instanceof SignatureException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SAVE_PAYMENT_DUPLICATE)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else if (throwable instanceof SavePaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SAVE_EXCHEQUER_WARNING)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else {
            // Unrecognised save failures are reported as a message; the form stays as it was.
            navigator.showMessage(throwable.getMessage());
        }
    }

    private void showSendToSignError(Pair error) {
        Throwable throwable = (Throwable) error.first;
        Privat24ServiceImpl.PaymentRequest paymentRequest = (Privat24ServiceImpl.PaymentRequest) error.second;

        Bundle bundle = new Bundle();
        bundle.putSerializable(Privat24ServiceImpl.PaymentRequest.TAG, paymentRequest);

        // Same mapping as the send path, but with the send-to-sign request keys, so a positive
        // answer resubmits through sendToSignPayment.
        if (throwable instanceof SendPaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SEND_TO_SIGN_PAYMENT_DUPLICATE_NUMBER)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else if (throwable instanceof SignatureException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SEND_TO_SIGN_PAYMENT_DUPLICATE)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else if (throwable instanceof SavePaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SEND_TO_SIGN_EXCHEQUER_WARNING)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);

        } else {
            navigator.showMessage(throwable.getMessage());
        }
    }

    private void showSignPaymentError(Pair error) {
        Throwable throwable = (Throwable) error.first;
        Privat24ServiceImpl.PaymentRequest paymentRequest = (Privat24ServiceImpl.PaymentRequest) error.second;

        Bundle bundle = new Bundle();
        bundle.putSerializable(Privat24ServiceImpl.PaymentRequest.TAG, paymentRequest);

        // For signing, only the AccountSixFiveOneNoticeException gets a confirmation; confirming
        // it resubmits the sign request with the 6510 check skipped.
        if (throwable instanceof AccountSixFiveOneNoticeException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_SIGN_PAYMENT_ON_ACCOUNT_6510)
                    .setTitle(throwable.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else {
            navigator.showMessage(throwable.getMessage());
        }
    }

    private void showPaymentCompleteDialog(Pair<String, Payment> result) {
        // The completed payment is attached as dialog data; onPaymentCompleteResult reads it back
        // to open the payments list at that payment's ref.
        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(REQ_KEY_HANDLE_PAYMENT_COMPLETE_RESULT)
                .setData(result.second)
                .setTitle(result.first)
                .setMessage(String.format("%s?", getString(R.string.nav_to_show_payment)))
                .setPositiveButton(getString(R.string.go_to))
                .setNegativeButton(getString(R.string.close))
                .build()
                .show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * The Void parameter only marks that the event fired. The positive answer goes to the payments
     * list, while the negative one goes back through navigator.navigateBack.
     */
    private void showBudgetPaymentCreated(Void result) {
        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(REQ_KEY_SAVE_PAYMENT_BY_BUDGET_RESULT)
                .setTitle(getString(R.string.payment_successfully_created))
                .setMessage(getString(R.string.budget_payment_create_success))
                .setPositiveButton(getString(R.string.go_to_payments))
                .setNegativeButton(getString(R.string.go_to_budget))
                .build()
                .show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    private void showInvoiceCompleteDialog(Pair<String, Payment> result) {
        // Same as the payment-complete dialog, but routed to onInvoiceCompleteResult, which
        // answers the pending calendar call instead of the document call.
        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(REQ_KEY_HANDLE_INVOICE_COMPLETE_RESULT)
                .setData(result.second)
                .setTitle(result.first)
                .setMessage(String.format("%s?", getString(R.string.nav_to_show_payment)))
                .setPositiveButton(getString(R.string.go_to))
                .setNegativeButton(getString(R.string.close))
                .build()
                .show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Declared to throw Exception so it fits as an Rx consumer. It checks the shared
     * MessageDialogFragment tag, so any message dialog already showing suppresses this one.
     */
    private void showCancelConfirmDialog(String cancelText) throws Exception {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            Fragment fr = fm.findFragmentByTag(MessageDialogFragment.TAG);
            if (fr == null) {
                new MessageDialogFragment.MessageDialogBuilder()
                        .setTitle(cancelText)
                        .setRequestKey(KEY_CONFIRM_EXIT)
                        .setPositiveButton(getString(R.string.dialog_new_payment_cancel_positive_button))
                        .setNegativeButton(getString(R.string.dialog_new_payment_cancel_negative_button))
                        .build()
                        .show(getChildFragmentManager(), MessageDialogFragment.TAG);

            }
        }
    }

    private void initRequisitesViewModel() {
        // Scoped to this fragment, so the instance and its payment survive configuration changes
        // for as long as the fragment does.
        paymentViewModel = ViewModelProviders
                .of(this, byRequisitesViewModelFactory)
                .get(NewPaymentByRequisitesViewModel.class);

        binding.executePendingBindings();

        // debounce collapses sign requests arriving within 200 ms into the last one. It runs on
        // RxJava's computation scheduler, which is why the result is moved back to the main thread
        // before the dialogs are touched.
        unsubscribeOnDestoyView(paymentViewModel.getSignPaymentObservable()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSignPaymentRequested));
        paymentViewModel.getAccountLiveData().observe(getViewLifecycleOwner(),
                this::onAccountSelected);
        paymentViewModel.getErrorEvent().observe(getViewLifecycleOwner(), this::handleError);
        paymentViewModel.getShowCompleteMessageDialogEvent().observe(getViewLifecycleOwner(),
                this::showPaymentCompleteDialog);
        paymentViewModel.getShowCompleteInvoiceMessageDialogEvent()
                .observe(getViewLifecycleOwner(), this::showInvoiceCompleteDialog);
        // Bound last, after all its observers are attached; setupAmountAndFields and
        // onActivityResult later read it back through the binding.
        binding.setRequisitesViewModel(paymentViewModel);
    }

    private void showGoToBudgetStructDialog(Payment payment) {
        // Shown on the parent manager, so its answer arrives at the REQ_KEY_SWITCH_BUDGET_FORM
        // listener registered there; the message is HTML and is rendered with Html.fromHtml.
        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(REQ_KEY_SWITCH_BUDGET_FORM)
                .setTitle(getString(R.string.go_to_budg_struct_info_header))
                .setMessage(Html.fromHtml(getString(R.string.go_to_budg_struct_info_message)))
                .setPositiveButton(getString(R.string.go_to_the_form))
                .setNegativeButton(getString(R.string.skip))
                .build()
                .show(getParentFragmentManager(), MessageDialogFragment.TAG);
    }

    private void showInappropriateStatusDialog(String message) {
        // The dialog has a single update button; onPaymentChangedResult leaves the form when the
        // result is 0.
        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(REQ_KEY_PAYMENT_CHANGED)
                .setMessage(message)
                .setPositiveButton(getString(R.string.update))
                .build()
                .show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupAmountAndFields() {
        // This is a second observer on the payment type; it only refreshes the title, while
        // onPaymentTypeChanged reshapes the fields.
        paymentViewModel.getPaymentType()
                .observe(getViewLifecycleOwner(), this::updateHeader);
        binding.titleView.setOnTitleViewItemClickListener(this::onToolbarMenuClick);
        TextInputErrorClearer.attachToLayout(binding.destinationInputLayout);
        TextInputErrorClearer.attachToLayout(binding.destinationLayout.recipientPassportInput);
        TextInputErrorClearer.attachToLayout(binding.destinationLayout.recipientIdPassportInput);
        TextInputErrorClearer.attachToLayout(binding.amountLayout.amountFieldLayout);
        TextInputErrorClearer.attachToLayout(binding.amountLayout.structCounterLayout);

        // The passport series field gets a fixed input mask applied while the user types.
        MaskTextWatcher passportWatcher = new MaskTextWatcher("АА 999999", binding.destinationLayout.passportSeriesInput);
        binding.destinationLayout.passportSeriesInput.addTextChangedListener(passportWatcher);

        SumInputViewModel amountViewModel = binding.getAmountViewModel().getAmount();
        // The first formatter uses the amount view model's current currency; onAmountChanged swaps
        // it whenever the currency stream emits.
        amountWatcher = new AmountTextWatcher(binding.amountLayout.amountEditText, amountViewModel.getCurrency());
        binding.amountLayout.amountEditText.addTextChangedListener(amountWatcher);
        binding.amountLayout.structEditText.setOnTouchListener(this::onAmountTouch);
        // Currency changes are moved to the main thread because the handler edits the EditText and
        // its watchers.
        unsubscribeOnDestoyView(amountViewModel.getCurrencyChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sum -> onAmountChanged(amountViewModel, sum)));
        unsubscribeOnDestoyView(binding.getRequisitesViewModel().getConfirmExitObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCancelConfirmDialog));
    }

    private void updateHeader(DestinationLimit destinationLimit) {
        String header;
        // Templates take priority over the payment type. The cast requires getPayment to return a
        // Template whenever isTemplate is true. Example: a non-template payment of type
        // BUDGET_STRUCT gets the budget header.
        if (paymentViewModel.isTemplate()) {
            Template template = (Template) paymentViewModel.getPayment();
            if (template.isForEdit()) {
                header = getString(R.string.template_edit_header);
            } else {
                header = getString(R.string.template_create_header);
            }
        } else if (destinationLimit == DestinationLimit.BUDGET
                || destinationLimit == DestinationLimit.BUDGET_STRUCT) {
            header = getString(R.string.create_payment_by_budget_header);
        } else {
            header = getString(R.string.create_payment_by_requisites_header);
        }
        binding.titleView.setText(header);
    }

    private void onToolbarMenuClick(TitleViewItem item) {
        // Only the toolbar item whose text is "menu" acts, and only when the view model allows
        // leaving, which is the same rule as onAllowBackPressed.
        if (item.getText(requireContext())
                .equals("menu")) {
            if (paymentViewModel.onAllowBackPressed()) {
                requireActivity().onBackPressed();
            }
        }
    }

    // Keeps the parent from intercepting touches while the purpose field has focus
    private boolean onAmountTouch(View v, MotionEvent event) {
        if (binding.amountLayout.structEditText.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_SCROLL:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
            }
        }
        // Returning false leaves the touch to the field's own handling, so typing and selection
        // keep working.
        return false;
    }

    private void onAmountChanged(SumInputViewModel amountViewModel, String sum) throws Exception {
        // The old watcher is detached before anything else so it cannot react to the text
        // replacement below.
        binding.amountLayout.amountEditText.removeTextChangedListener(amountWatcher);
        if (!TextUtils.isEmpty(sum)) {
            // The emitted value is passed as the watcher's second argument, which is the slot the
            // initial setup filled with the currency. The field is then reset to
            // getSumWithDecimals(0) while the new watcher is attached.
            amountWatcher = new AmountTextWatcher(binding.amountLayout.amountEditText,
                    sum);
            binding.amountLayout.amountEditText.addTextChangedListener(amountWatcher);
            binding.amountLayout.amountEditText.setText(
                    amountViewModel.getSumWithDecimals(0));
        }
    }

    private void initBalanceViewModel() {
        balanceViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(AccountBalanceViewModel.class);

        // Balance updates are observed for the whole view lifetime and shown as helper text under
        // the payer account.
        balanceViewModel.getState().observe(
                getViewLifecycleOwner(), this::showBalanceState);
    }

    private void showBalanceState(AccountBalanceViewModel.State state) {
        // An error on the payer account field takes priority: balance text is written only while
        // no error is shown, so it cannot hide a validation message.
        if (TextUtils.isEmpty(binding.recipientHint.getError())) {
            binding.recipientHint.setHelperText(state.getAmount());
        }
    }

    private void initRecipientViewModel() {
        recipientViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(NewPaymentRecipientViewModel.class);
        binding.setRecipientViewModel(recipientViewModel);

        TextInputErrorClearer.attachToEditText(binding.destinationLayout.recipientNameText);
        TextInputErrorClearer.attachToInput(binding.destinationLayout.recipientNameInput);
        TextInputErrorClearer.attachToInput(binding.destinationLayout.recipientEdrpouInput);
        TextInputErrorClearer.attachToInput(binding.destinationLayout.recipientAccountInput);

        // Manual mode makes the three recipient fields editable and feeds typed text to the view
        // model. Otherwise, tapping a field opens agent search.
        if (flags.isManualRecipientInputEnabled()) {
            binding.destinationLayout.recipientNameInput.setManualEditable(true);
            binding.destinationLayout.recipientNameInput.setDrawableEnd(null);
            // skipInitialValue drops the text present at subscription time, so the view model is
            // not fed back what it just set.
            unsubscribeOnDestoyView(RxTextView.textChanges(
                    binding.destinationLayout.recipientNameInput.getEditText())
                    .skipInitialValue()
                    .subscribe(this::onRecipientNameChanged));
            binding.destinationLayout.recipientEdrpouInput.setManualEditable(true);
            binding.destinationLayout.recipientEdrpouInput.setDrawableEnd(null);
            binding.destinationLayout.recipientEdrpouInput.setEditTextInputType(
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            // EDRPOU input is numeric, may be signed, and is capped at 10 characters by a
            // LengthFilter.
            binding.destinationLayout.recipientEdrpouInput.setEditTextFilters(
                    new InputFilter[]{new InputFilter.LengthFilter(10)});
            unsubscribeOnDestoyView(RxTextView.textChanges(
                    binding.destinationLayout.recipientEdrpouInput.getEditText())
                    .skipInitialValue()
                    .subscribe(this::onRecipientEdrpouChanged));
            binding.destinationLayout.recipientAccountInput.setManualEditable(true);
            binding.destinationLayout.recipientAccountInput.setDrawableEnd(null);
            binding.destinationLayout.recipientAccountInput.setEditTextInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // Account input is forced to upper case and suggestions are turned off.
            binding.destinationLayout.recipientAccountInput.setEditTextFilters(
                    new InputFilter[]{new InputFilter.AllCaps()});
            unsubscribeOnDestoyView(RxTextView.textChanges(
                    binding.destinationLayout.recipientAccountInput.getEditText())
                    .skipInitialValue()
                    .subscribe(this::onAccountNumberChanged));
        } else {
            // Each field opens the same search screen with a different AgentFocus; the choice
            // returns through onAgentSelectedResult.
            unsubscribeOnDestoyView(RxView.clicks(
                    binding.destinationLayout.recipientNameInput)
                    .subscribe(this::openAgentSearchByName));
            unsubscribeOnDestoyView(RxView.clicks(
                    binding.destinationLayout.recipientEdrpouInput)
                    .subscribe(this::openAgentSearchByEdrpou));
            unsubscribeOnDestoyView(RxView.clicks(
                    binding.destinationLayout.recipientAccountInput)
                    .subscribe(this::openAccountSearch));
        }

        recipientViewModel.getBankName()
                .observe(getViewLifecycleOwner(), this::showRecipientName);
        recipientViewModel.getNameLiveData()
                .observe(getViewLifecycleOwner(), this::setRecipientNameText);
        recipientViewModel.getEdrpouLiveData()
                .observe(getViewLifecycleOwner(), this::setRecipientEdrpouText);
        recipientViewModel.getAccountLiveData()
                .observe(getViewLifecycleOwner(), this::setRecipientAccountText);
        recipientViewModel.getSwitchFormToBudgetProposalEvent()
                .observe(getViewLifecycleOwner(), this::showGoToBudgetStructDialog);
        // init runs after all observers are attached, so the values it produces reach the form
        // through them.
        recipientViewModel.init();
    }

    private void showRecipientName(String name) {
        binding.destinationLayout.recipientTitleText.setText(name);
        // TextUtils.isEmpty treats null like "", so a missing bank name hides the whole title
        // container.
        if (TextUtils.isEmpty(name)) {
            binding.destinationLayout.recipientTitleContainer.setVisibility(View.GONE);
        } else {
            binding.destinationLayout.recipientTitleContainer.setVisibility(View.VISIBLE);
        }
    }

    private void onRecipientNameChanged(CharSequence name) throws Exception {
        recipientViewModel.setAgentValue(AgentFocus.NAME, name.toString());
    }

    private void onRecipientEdrpouChanged(CharSequence edrpou) throws Exception {
        recipientViewModel.setAgentValue(AgentFocus.EDRPOU, edrpou.toString());
    }

    private void onAccountNumberChanged(CharSequence accountNumber) throws Exception {
        recipientViewModel.setAgentValue(AgentFocus.ACCOUNT, accountNumber.toString());
    }

    private void setRecipientNameText(String name) {
        // The equality checks break the loop in manual mode: setting the text triggers
        // textChanges, which goes to the view model, then LiveData, then back here, and an
        // unchanged value stops it. setTextKeepState keeps the cursor state.
        if (!binding.destinationLayout.recipientNameInput.getText()
                .equals(name)) {
            binding.destinationLayout.recipientNameInput.setTextKeepState(name);
        }

        if (binding.destinationLayout.recipientNameText.getText() != null &&
                !binding.destinationLayout.recipientNameText.getText()
                        .toString()
                        .equals(name)) {
            binding.destinationLayout.recipientNameText.setTextKeepState(name);
        }
    }

    private void setRecipientEdrpouText(String edrpou) {
        // A null, empty or ten-zero EDRPOU is shown as a blank field, matching the placeholder
        // fillRecipientDetails writes when no EDRPOU applies.
        if (StringUtils.isNullOrEmpty(edrpou) || edrpou.equals("0000000000")) {
            binding.destinationLayout.recipientEdrpouInput.setTextKeepState("");
        } else {
            binding.destinationLayout.recipientEdrpouInput.setTextKeepState(edrpou);
        }
    }

    private void setRecipientAccountText(String account) {
        // Card-shaped numbers are reformatted only when manual input is off; in manual mode the
        // field shows exactly what the view model holds.
        if (CardNumberUtils.isCardNumberFormat(account) && !flags.isManualRecipientInputEnabled()) {
            account = CardNumberUtils.formatCardNumber(account);
        }
        if (!binding.destinationLayout.recipientAccountInput.getText()
                .equals(account)) {
            binding.destinationLayout.recipientAccountInput.setTextKeepState(account);
        }
        // Auto-sign availability is recomputed after every recipient account update.
        autoSignViewModel.invalidate();
    }

    private void initBudgetViewModel() {
        budgetViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(NewPaymentBudgetViewModel.class);
    }

    private void observePaymentType() {
        // The payment type drives which destination inputs are visible; budget purpose choices
        // open as a separate dialog event.
        paymentViewModel.getPaymentType()
                .observe(getViewLifecycleOwner(), this::onPaymentTypeChanged);
        paymentViewModel.getShowBudgetDestinationEvent().observe(getViewLifecycleOwner(),
                this::openBudgetStructDialog);
    }

    private void onPaymentTypeChanged(DestinationLimit paymentType) {
        // BUDGET uses the budget view model as destination and a read-only field. The user picks a
        // purpose from a list (cursor hidden) instead of typing it, and the struct counter is
        // hidden.
        if (paymentType == DestinationLimit.BUDGET) {
            binding.setDestinationViewModel(budgetViewModel);
            TextInputErrorClearer.attachToInput(
                    binding.budgetDestinationText);
            binding.budgetDestinationText.setVisibility(View.VISIBLE);
            // A repeated switch to budget replaces the earlier click subscription on the field.
            if (budgetDestinationClicks != null) {
                budgetDestinationClicks.dispose();
            }
            budgetDestinationClicks = RxView.clicks(binding.budgetDestinationText)
                    .subscribe(this::onBudgetFieldTapped);
            // The subscription is also registered for destroy-view cleanup, so it ends with the
            // view even if the type never changes again.
            unsubscribeOnDestoyView(budgetDestinationClicks);
            budgetViewModel.getBudgetDestinationLiveData()
                    .observe(getViewLifecycleOwner(), this::showBudgetDestination);

            binding.budgetDestinationEditText.setCursorVisible(false);
            binding.budgetDestinationEditText.setMaxLines(paymentType.getMaxLinesDestination());
            binding.budgetDestinationEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(paymentType.getMaxLengthDestination())});
            // Length, line count and counter limit all come from the DestinationLimit, so every
            // branch sizes its field from the same source.
            binding.budgetDestinationContainer.setCounterMaxLength(paymentType.getMaxLengthDestination());
            binding.amountLayout.structCounterLayout.setVisibility(View.GONE);

        } else if (paymentType == DestinationLimit.BUDGET_STRUCT) {
            // BUDGET_STRUCT types the purpose into the shared amount view model and adds a
            // tappable struct code label that opens the budget destination list.
            binding.setDestinationViewModel(binding.getAmountViewModel());
            binding.amountLayout.structCodeLabel.setVisibility(View.VISIBLE);
            paymentViewModel.getStructCodeName().observe(getViewLifecycleOwner(),
                    this::showBudgetStructCode);
            binding.amountLayout.structCodeLabel.setOnClickListener(this::openBudgetStructDestination);
            // Seeds the view model with the struct code already stored on the payment, so the
            // label shows it before any new selection.
            paymentViewModel.setStructCodeId(paymentViewModel.getPayment().getStructCode());
            binding.amountLayout.structEditText.setCursorVisible(true);
            binding.amountLayout.structEditText.setMaxLines(paymentType.getMaxLinesDestination());
            binding.amountLayout.structEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(paymentType.getMaxLengthDestination())});
            binding.amountLayout.structCounterLayout.setCounterMaxLength(paymentType.getMaxLengthDestination());
            binding.amountLayout.structCounterLayout.setVisibility(View.VISIBLE);
            binding.budgetDestinationContainer.setVisibility(View.GONE);
        } else {
            // Any other type hides both budget-specific controls and uses the plain purpose field
            // with its counter.
            binding.setDestinationViewModel(binding.getAmountViewModel());
            binding.budgetDestinationText.setVisibility(View.GONE);
            binding.amountLayout.structCodeLabel.setVisibility(View.GONE);
            binding.amountLayout.structEditText.setCursorVisible(true);
            binding.amountLayout.structEditText.setMaxLines(paymentType.getMaxLinesDestination());
            binding.amountLayout.structEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(paymentType.getMaxLengthDestination())});
            binding.amountLayout.structCounterLayout.setCounterMaxLength(paymentType.getMaxLengthDestination());
            binding.amountLayout.structCounterLayout.setVisibility(View.VISIBLE);
            binding.budgetDestinationContainer.setVisibility(View.GONE);
        }
        // Flushes the destination view model swap right away so the bound views match the branch
        // just applied.
        binding.executePendingBindings();
    }

    private void showBudgetDestination(app.statement.template.Template budgetDestination) {
        // Shows the chosen purpose's display name, reveals its container, and tints its drawable
        // with the accent colour.
        binding.budgetDestinationText.setText(NewPaymentBudgetViewModel.getBudgetDestinationName(budgetDestination, requireContext()));
        binding.budgetDestinationContainer.setVisibility(View.VISIBLE);
        binding.budgetDestinationEditText.setDrawableTint(theme.getColors()
                .getAccentColor());
        // A tap on the shown purpose reopens the destination list with the current choice
        // preselected.
        unsubscribeOnDestoyView(RxView.clicks(binding.budgetDestinationContainer)
                .subscribe(this::onBudgetNotesTapped));
    }

    private void initDetailsViewModel() {
        NewPaymentByRequisitesDetailsViewModel detailsViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(NewPaymentByRequisitesDetailsViewModel.class);
        binding.setRequisitesDetailsViewModel(detailsViewModel);
        // The radio group drives the three recipient identification flags that
        // fillRecipientDetails reads.
        binding.destinationLayout.paymentTypeGroup
                .setOnCheckedChangeListener((group, checkedId) -> applyRecipientTypeSelection(detailsViewModel, group, checkedId));
    }

    private static void applyRecipientTypeSelection(NewPaymentByRequisitesDetailsViewModel detailsViewModel, FlowRadioGroup group, int checkedId) {
        // Each known button sets exactly one of the three flags. An id not listed leaves the flags
        // as they were.
        switch (checkedId) {
            case R.id.okpo_inn_button:
                detailsViewModel.setUseEDRPOU(true);
                detailsViewModel.setUsePassport(false);
                detailsViewModel.setIdPassport(false);
                break;
            case R.id.passport_button:
                detailsViewModel.setUseEDRPOU(false);
                detailsViewModel.setUsePassport(true);
                detailsViewModel.setIdPassport(false);
                break;
            case R.id.idPassport_button:
                detailsViewModel.setUseEDRPOU(false);
                detailsViewModel.setUsePassport(false);
                detailsViewModel.setIdPassport(true);
                break;
            default:
                break;
        }
    }

    private void setupAmountFields() {
        NewPaymentAmountViewModel amountViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(NewPaymentAmountViewModel.class);
        binding.setAmountViewModel(amountViewModel);
        // Both info icons sit at the end position, and their taps are routed by
        // DrawableClickListener.
        binding.amountLayout.amountInfoInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_info_outline_white_24dp
                ), null);
        // The amount info field opens the category message, and the struct info field opens the
        // type message.
        binding.amountLayout.amountInfoInput.setDrawableClickListener(this::onStructCategoryInfoClick);


        binding.amountLayout.structInfoInput.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_info_outline_white_24dp), null);
        binding.amountLayout.structInfoInput.setDrawableClickListener(this::onStructTypeInfoClick);
    }

    private void onStructTypeInfoClick(DrawableClickListener.DrawablePosition position) {
        // Only a tap on the right drawable opens the message. The type message is HTML and goes
        // through Html.fromHtml, while the category message is plain text.
        if (position == DrawableClickListener.DrawablePosition.RIGHT) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setMessage(Html.fromHtml(getString(R.string.structTypeInfoMessage)))
                    .setPositiveButton(getString(R.string.ok))
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    private void onStructCategoryInfoClick(DrawableClickListener.DrawablePosition position) {
        if (position == DrawableClickListener.DrawablePosition.RIGHT) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setMessage(getString(R.string.structCategoryInfoMessage))
                    .setPositiveButton(getString(R.string.ok))
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    private void initAutoSignViewModel() {
        autoSignViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(AutoSignViewModel.class);
        // Every auto-sign change flows to onAutoSignChanged for the rest of the view's life.
        autoSignViewModel.getAutoSign().observe(getViewLifecycleOwner(),
                this::onAutoSignChanged);
    }

    private void onAutoSignChanged(Boolean autoSign) {
        // The flag goes to the payment view model first, so actions fired from the rebuilt buttons
        // see the new mode. The fourth container is visible only while auto-sign is on.
        paymentViewModel.setAutoSign(autoSign);
        rebuildButtons(autoSign);
        binding.fourthContainer.setVisibility(autoSign ? View.VISIBLE : View.GONE);
    }

    private void onAccountSelected(AccountEntity accountEntity) {
        // A null account is ignored. Otherwise the field shows the account's name as hint and its
        // number as text, auto-sign is recomputed, and the balance is requested for that account.
        if (accountEntity != null) {
            binding.recipientHint.setHint(accountEntity.getName());
            binding.recipientHint.setText(formatAccountNumber(accountEntity));
            autoSignViewModel.invalidate();
            balanceViewModel.setAccount(accountEntity);
        }
    }

    private String formatAccountNumber(AccountEntity accountEntity) {
        // Card-shaped numbers get card formatting; other account numbers are shown unchanged.
        if (CardNumberUtils.isCardNumberFormat(accountEntity.getNumber())) {
            return CardNumberUtils.formatCardNumber(accountEntity.getNumber());
        }
        return accountEntity.getNumber();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The argument objects are saved so onCreate can put them back into the arguments after
        // recreation.
        outState.putParcelable(Template.TAG, getArguments().getParcelable(Template.TAG));
        outState.putParcelable(Payment.TAG, getArguments().getParcelable(Payment.TAG));
        super.onSaveInstanceState(outState);
    }

    public void handleError(Throwable throwable) {
        // A grouped error is expanded and each inner error is marked on its own field. A lone
        // ValidationException is marked directly, and anything else becomes a warning.
        if (throwable instanceof ValidationErrorsException) {
            List<ValidationException> errorsList = ((ValidationErrorsException) throwable).getErrors();
            for (ValidationException error : errorsList) {
                handleValidationError(error);
            }
        } else if (throwable instanceof ValidationException) {
            handleValidationError((ValidationException) throwable);
        } else {
            navigator.showWarning(throwable.getMessage());
        }
    }

    private void handleValidationError(ValidationException error) {
        // Keys are compared with TextUtils.equals, so a null key is allowed and falls through to
        // the warning branch.
        String key = error.getKey();
        View view;
        if (TextUtils.equals(key, "TAG_ACCOUNT_PAYER")) {
            balanceViewModel.getState()
                    .removeObserver(this::showBalanceState);
            // The payer account error replaces the balance helper text; showBalanceState stays
            // quiet while this error is present.
            binding.recipientHint.setError(error.getMessage());
            view = binding.recipientHint;
        } else if (TextUtils.equals(key, PaymentValidator.docNumberKey)) {
            binding.destinationInputLayout.setError(error.getMessage());
            view = binding.destinationInputLayout;
        } else if (TextUtils.equals(key, PaymentValidator.recipientNameKey)) {
            binding.destinationLayout.recipientNameInput.setError(error.getMessage());
            view = binding.destinationLayout.recipientNameInput;
        } else if (TextUtils.equals(key, PaymentValidator.recipientFioKey)) {
            binding.destinationLayout.recipientDocumentInput.setError(error.getMessage());
            view = binding.destinationLayout.recipientDocumentInput;
        } else if (TextUtils.equals(key, PaymentValidator.recipientEdrpouKey)) {
            binding.destinationLayout.recipientEdrpouInput.setError(error.getMessage());
            view = binding.destinationLayout.recipientEdrpouInput;
        } else if (TextUtils.equals(key, PaymentValidator.recipientPassportKey)) {
            binding.destinationLayout.recipientPassportInput.setError(error.getMessage());
            view = binding.destinationLayout.recipientPassportInput;
        } else if (TextUtils.equals(key, PaymentValidator.recipientIdPassportKey)) {
            binding.destinationLayout.recipientIdPassportInput.setError(error.getMessage());
            view = binding.destinationLayout.recipientIdPassportInput;
        } else if (TextUtils.equals(key, PaymentValidator.recipientAccountKey)) {
            binding.destinationLayout.recipientAccountInput.setError(error.getMessage());
            view = binding.destinationLayout.recipientAccountInput;
        } else if (TextUtils.equals(key, PaymentValidator.recipientAmountKey)) {
            binding.amountLayout.amountFieldLayout.setError(error.getMessage());
            view = binding.amountLayout.amountFieldLayout;
        } else if (TextUtils.equals(key, PaymentValidator.recipientDestinationKey)) {
            if (paymentViewModel.getPaymentType().getValue() == DestinationLimit.BUDGET) {
                binding.budgetDestinationText.setError(error.getMessage());
                view = binding.budgetDestinationText;
            } else {
                binding.amountLayout.structCounterLayout.setError(error.getMessage());
                view = binding.amountLayout.structCounterLayout;
            }
        } else {
            // Unknown keys are shown as a warning with no field to scroll to.
            navigator.showWarning(error.getMessage());
            view = null;
        }
        if (view != null) {
            // getDrawingRect gives the view's own bounds, and requestRectangleOnScreen asks its
            // scrolling ancestors to bring them into view; false allows animated scrolling.
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            view.requestRectangleOnScreen(rect, false);
        }
    }

    // Account select
    private void refreshAccountList(Unit click) throws Exception {
        // Opens the selection dialog with the accounts already loaded; it does not reload them.
        showAccountSelectionDialog(accountsViewModel.getAccounts());
    }

    private void onAccountsStateChanged(ViewState state) {
        // Exactly one of the three containers is visible per state: RUNNING shows the third, EMPTY
        // and SUCCESS show the form, and FAILED shows the second with the message.
        switch (state.getStatus()) {
            case RUNNING:
                binding.scrollView.setVisibility(View.GONE);
                binding.thirdContainer.setVisibility(View.VISIBLE);
                binding.secondContainer.setVisibility(View.GONE);
                break;
            case EMPTY:
            case SUCCESS:
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.thirdContainer.setVisibility(View.GONE);
                binding.secondContainer.setVisibility(View.GONE);
                // Both EMPTY and SUCCESS refresh auto-sign and pass the loaded account list to the
                // payment view model.
                autoSignViewModel.invalidate();
                paymentViewModel.setAccountsEntities(
                        accountsViewModel.getAccounts());
                break;
            case FAILED:
                binding.scrollView.setVisibility(View.GONE);
                binding.thirdContainer.setVisibility(View.GONE);
                binding.secondContainer.setVisibility(View.VISIBLE);
                binding.errorText.setText(state.getMessage());
                break;
            default:
                break;
        }
    }

    private void observeAccountClicks() {
        // Tapping the payer account field opens the account chooser.
        unsubscribeOnDestoyView(RxView.clicks(binding.recipientHint)
                .subscribe(this::refreshAccountList));
    }

    private void setupAccountsViewModel() {
        // The instance is keyed by company id, so each company gets its own accounts view model in
        // the store. paymentViewModel must already be set, or this call fails.
        accountsViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(paymentViewModel.getCompany().getId(), NewPaymentAccountsViewModel.class);
        accountsViewModel.getAccountsNetworkState()
                .observe(getViewLifecycleOwner(), this::onAccountsStateChanged);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here, after onCreateView has attached all observers, so the first states
        // and values are not missed.
        accountsViewModel.init();
        autoSignViewModel.init();
    }

    private void onBackToCompaniesConfirmed(String key, Bundle bundle) {
        // A result of 0 is the confirming answer, as in every result handler here; any other value
        // leaves the user on the form.
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            paymentViewModel.backToCompanies();
        }
    }

    private void reloadAccounts(Unit click) throws Exception {
        accountsViewModel.reloadAccounts();
    }

    private void openAgentSearchByName(Unit click) throws Exception {
        // The request carries the focus field, the current agent and the budget flag; the chosen
        // agent comes back through onAgentSelectedResult.
        SearchAgentsRequest request = new SearchAgentsRequest(AgentFocus.NAME,
                recipientViewModel.getAgentEntity(), paymentViewModel.isBudget());
        navigator.executeCommand(new SearchAgentsScreen(paymentViewModel.getCompany(), request));
    }

    private void openAgentSearchByEdrpou(Unit click) throws Exception {
        SearchAgentsRequest request = new SearchAgentsRequest(AgentFocus.EDRPOU,
                recipientViewModel.getAgentEntity(), paymentViewModel.isBudget());
        navigator.executeCommand(new SearchAgentsScreen(paymentViewModel.getCompany(), request));
    }

    private void openAccountSearch(Unit click) throws Exception {
        // Account search also passes the payer account from the payment, unlike the name and
        // EDRPOU searches.
        SearchAgentsRequest request = new SearchAgentsRequest(AgentFocus.ACCOUNT,
                recipientViewModel.getAgentEntity(), paymentViewModel.isBudget(),
                paymentViewModel.getPayment().getPayer_account());
        navigator.executeCommand(new SearchAgentsScreen(paymentViewModel.getCompany(), request));
    }

    private void onAutoSignError(Throwable throwable) {
        // On an auto-sign failure, auto-sign is switched off in its view model and a fixed warning
        // is shown.
        autoSignViewModel.setAutoSign(false);
        navigator.showWarning(getString(R.string.error_occurred_when_applying_autosign));
    }

    private void openBudgetStructDialog(List<StringItem> codes) {
        @Nullable String selectedId = paymentViewModel.getPayment().getStructCode();
        // The chosen code returns under REQ_KEY_SELECT_STRUCT_CODE to onStructCodeResult, which
        // stores it on the view model.
        SelectDialog
                .newInstanceWithoutEmptyText(REQ_KEY_SELECT_STRUCT_CODE,
                        requireContext().getString(R.string.budget_code_hint),
                        new ArrayList<>(codes))
                .show(getChildFragmentManager(), SelectDialog.TAG);
    }

    private void showBudgetStructCode(String struct) {
        binding.amountLayout.structCodeLabel.setText(struct);
    }

    private void openBudgetDestinations() {
        // The current selection is passed along so the list can mark it; the choice comes back on
        // the parent manager as PaymentBudgetDestinationFragment.REQUEST_KEY.
        app.statement.template.Template selected = (app.statement.template.Template) budgetViewModel.getBudgetDestinationLiveData().getValue();
        navigator.executeCommand(new PaymentBudgetTemplateScreen(budgetViewModel.getBudgetDestinations(), selected));
    }

    private void openBudgetStructDestination(View view) {
        List<app.statement.template.Template> destinations = budgetViewModel.getBudgetDestinations();
        // For structured budget payments, the view model receives the destination list and decides
        // what to show.
        paymentViewModel.showPaymentBudgetStructDestination(destinations);
    }

    private void onBudgetFieldTapped(Unit clicks) throws Exception {
        // Tapping the budget field and tapping the shown purpose both open the same destination
        // list.
        openBudgetDestinations();
    }

    private void onBudgetNotesTapped(Unit clicks) throws Exception {
        openBudgetDestinations();
    }

    private void onBudgetDestinationTapped(Unit clicks) throws Exception {
        openBudgetDestinations();
    }

    // Button click handlers
    private void onPrimaryButtonClick(ActionButton.ActionType type, View view) {
        // Both primary and secondary buttons feed the same subject; the style affects only how the
        // button looks, never what it does.
        actionSubject.onNext(type);
    }

    private void onSecondaryButtonClick(ActionButton.ActionType type, View view) {
        actionSubject.onNext(type);
    }

    // Dialogs
    private void onAccountSelectedResult(String key, Bundle bundle) {
        // The account is compared by reference, not equals. A different instance with equal
        // content still counts as a change, clearing the error and re-observing the balance.
        AccountEntity accountEntity =
                (AccountEntity) bundle.getSerializable(AccountSelectDialog.RESULT_KEY);
        if (accountEntity != null) {
            if (paymentViewModel.getAccountLiveData()
                    .getValue() != accountEntity) {
                binding.recipientHint.setErrorEnabled(false);
                balanceViewModel.getState()
                        .removeObserver(this::showBalanceState);
                balanceViewModel.getState()
                        .observe(getViewLifecycleOwner(), this::showBalanceState);
            }
            // The account is stored even if it is unchanged, so the view model always holds the
            // latest selection.
            paymentViewModel.setAccount(accountEntity);
        }
    }

    private void onSignPaymentRequested(Pair d) throws Exception {
        Company company = paymentViewModel.getCompany();
        Payment payment = paymentViewModel.getPayment();

        SignMethodsProvider provider = new SignMethodsProvider();
        // With exactly one sign method the flow starts at once without a stamp. Any other count,
        // zero included, goes through the chooser dialog.
        ArrayList<SelectItem<SignMethod>> signMethods = provider.buildSignMethods(theme, flags);

        if (signMethods.size() == 1) {
            startSignFlow(company, payment, false);
        } else {
            showSignMethodDialog(signMethods);
        }
    }

    private void onSignMethodSelected(String key, Bundle bundle) {
        // The cast relies on the chooser having been filled with SelectItem<SignMethod> values.
        // SMART_ID signs without a stamp, SMART_ID_STAMP signs with one, and any other kind is
        // ignored.
        SelectItem<SignMethod> saveState = (SelectItem<SignMethod>) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (saveState != null) {
            SignMethod method = saveState.value();

            Company company = paymentViewModel.getCompany();
            Payment payment = paymentViewModel.getPayment();

            if (method.getType() == SignMethod.Kind.SMART_ID) {
                startSignFlow(company, payment, false);
            } else if (method.getType() == SignMethod.Kind.SMART_ID_STAMP) {
                startSignFlow(company, payment, true);
            }
        }
    }

    private void startSignFlow(Company company, Payment payment, boolean isStamp) {
        // The dialog is shown on the parent manager, and the tag lookup keeps a second signing
        // dialog from opening while one is active.
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            Fragment fr = fm.findFragmentByTag(SmartIdSignDialog.TAG);
            if (fr == null) {
                SmartIdSignDialog smartIdDialog;
                // Invoice is tested first, so a payment flagged as both invoice and budget
                // document uses the invoice dialog. The two document variants also pass the
                // document id.
                if (paymentViewModel.isInvoicePayment()) {
                    smartIdDialog = new SmartIdSignInvoiceDialog.SmartIdSignInvoiceBuilder()
                            .setSignedData(payment)
                            .setStamp(isStamp)
                            .setAvailableSignWithoutSendingForTwoSignLevelCompanies(paymentViewModel.getAvailableSignWithoutSendingForTwoSignLevelCompanies())
                            .setInvoiceDocumentId(paymentViewModel.getInvoiceDocumentId())
                            .setPaymentSourceEntity(paymentViewModel.getPaymentSource())
                            .build();
                } else if (paymentViewModel.isPaymentByBudgetDocument()) {
                    smartIdDialog = new SignPaymentByBudgetDialog.Builder()
                            .setSignedData(payment)
                            .setStamp(isStamp)
                            .setAvailableSignWithoutSendingForTwoSignLevelCompanies(paymentViewModel.getAvailableSignWithoutSendingForTwoSignLevelCompanies())
                            .setDocumentId(paymentViewModel.getInvoiceDocumentId())
                            .setPaymentSourceEntity(paymentViewModel.getPaymentSource())
                            .build();
                } else {
                    smartIdDialog = new SmartIdSignDialog.ArgsBuilder<>()
                            .setSignedData(payment)
                            .setStamp(isStamp)
                            .setAvailableSignWithoutSendingForTwoSignLevelCompanies(paymentViewModel.getAvailableSignWithoutSendingForTwoSignLevelCompanies())
                            .setPaymentSourceEntity(paymentViewModel.getPaymentSource())
                            .build();
                }
                // Request code 3 ties the dialog's activity-style results to the branches in
                // onActivityResult.
                smartIdDialog.setTargetFragment(this, 3);
                smartIdDialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
            }
        }
    }

    private void showSignMethodDialog(ArrayList<SelectItem<SignMethod>> methods) {
        if (isAdded()) {
            // As with the other choosers, a tag check on the child manager prevents duplicate
            // selection dialogs.
            FragmentManager fm = getChildFragmentManager();
            Fragment fr = fm.findFragmentByTag(SelectDialog.TAG);
            if (fr == null) {
                SelectDialog dialog = SelectDialog
                        .newInstanceWithoutEmptyText(REQ_KEY_SELECT_SIGN_METHOD,
                                getString(R.string.select_sign_method), methods);
                dialog.show(getChildFragmentManager(), SelectDialog.TAG);
            }
        }
    }

    private void onSavePaymentConfirmed(String key, Bundle bundle) {
        // The request stored in the error dialog's data is read back, marked to skip the 6510
        // check, and saved again; any other answer drops it.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipCheckAccount6510(true);
            paymentViewModel.savePayment(paymentRequest);
        }
    }

    private void onSignWithoutCheckResult(String key, Bundle bundle) {
        // Confirming the 6510 notice re-signs the same request with that check skipped.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipCheckAccount6510(true);
            paymentViewModel.signPayment(paymentRequest);
        }
    }

    private void onExchequerWarningSaveConfirmed(String key, Bundle bundle) {
        // Confirming the exchequer warning on save resubmits the request with that warning
        // skipped.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipExchequerWarning(true);
            paymentViewModel.savePayment(paymentRequest);
        }
    }

    private void onDuplicateNumberSaveConfirmed(String key, Bundle bundle) {
        // Trace: save fails with SendPaymentException, so the duplicate-number dialog opens. A
        // result of 0 saves again with skipCheckDuplicate; any other answer marks the
        // document-number field so the user can change it.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipCheckDuplicate(true);
            paymentViewModel.savePayment(paymentRequest);
        } else {
            handleError(new ValidationException(" ", PaymentValidator.docNumberKey));
        }
    }

    private void onDuplicateSaveConfirmed(String key, Bundle bundle) {
        // Unlike the number variant, cancelling here leaves the form untouched.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipCheckDuplicate(true);
            paymentViewModel.savePayment(paymentRequest);
        }
    }

    private void onSendDuplicateNumberConfirmed(String key, Bundle bundle) {
        // Send path counterpart of the duplicate-number handler: confirm resends with the
        // duplicate check skipped, and cancel marks the document-number field.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipCheckDuplicate(true);
            paymentViewModel.sendPayment(paymentRequest);
        } else {
            handleError(new ValidationException(" ", PaymentValidator.docNumberKey));
        }
    }

    private void onExchequerWarningSendConfirmed(String key, Bundle bundle) {
        // Confirming the exchequer warning resends the request with that warning skipped.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipExchequerWarning(true);
            paymentViewModel.sendPayment(paymentRequest);
        }
    }

    private void onSendDuplicateConfirmed(String key, Bundle bundle) {
        // Confirming resends with the duplicate check skipped; cancelling does nothing.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipCheckDuplicate(true);
            paymentViewModel.sendPayment(paymentRequest);
        }
    }

    private void onSendToSignDuplicateNumberConfirmed(String key, Bundle bundle) {
        // Send-to-sign counterpart: confirm resubmits with the duplicate check skipped, and cancel
        // marks the document-number field.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipCheckDuplicate(true);
            paymentViewModel.sendToSignPayment(paymentRequest);
        } else {
            handleError(new ValidationException(" ", PaymentValidator.docNumberKey));
        }
    }

    private void onExchequerWarningSignConfirmed(String key, Bundle bundle) {
        // Confirming resubmits send-to-sign with the exchequer warning skipped.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipExchequerWarning(true);
            paymentViewModel.sendToSignPayment(paymentRequest);
        }
    }

    private void onSendToSignDuplicateConfirmed(String key, Bundle bundle) {
        // Confirming resubmits send-to-sign with the duplicate check skipped; cancelling does
        // nothing.
        Bundle paymentRequestBundle = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            Privat24ServiceImpl.PaymentRequest paymentRequest =
                    (Privat24ServiceImpl.PaymentRequest) paymentRequestBundle
                            .getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipCheckDuplicate(true);
            paymentViewModel.sendToSignPayment(paymentRequest);
        }
    }

    private void onPaymentChangedResult(String key, Bundle bundle) {
        // Confirming leaves the form for the payments screen, so a payment in an inappropriate
        // status can be seen there.
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            navigator.openNewAccount();
            flutterModule.openPayments();
        }
    }

    private void onPaymentCompleteResult(String key, Bundle bundle) {
        // The pending document call is answered before navigating, whatever the user picked;
        // getAndSet(null) makes sure it is answered at most once.
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        MethodChannel.Result methodResult = ModuleChannelBridge.pendingDocumentResult.getAndSet(null);
        if (methodResult != null) {
            methodResult.success(Boolean.TRUE);
        }
        if (result == 0) {
            Payment payment = bundle.getParcelable(MessageDialogFragment.ARG_DATA);
            navigator.openNewAccount();
            // With the payment attached, the payments list opens at its ref. Without it, the plain
            // list opens, and any other answer just goes back.
            if (payment != null) {
                flutterModule.openPaymentsWithRef(payment.getRef());
            } else {
                flutterModule.openPayments();
            }
        } else {
            navigator.navigateBack();
        }
    }

    private void onBudgetPaymentCreatedResult(String key, Bundle bundle) {
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        // The pending document call is answered first; confirming then opens payments, and any
        // other answer goes back.
        MethodChannel.Result methodResult = ModuleChannelBridge.pendingDocumentResult.getAndSet(null);
        if (methodResult != null) {
            methodResult.success(Boolean.TRUE);
        }
        if (result == 0) {
            navigator.openNewAccount();
            flutterModule.openPayments();
        } else {
            navigator.navigateBack();
        }
    }

    private void onInvoiceCompleteResult(String key, Bundle bundle) {
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        // Invoices answer the pending calendar call rather than the document call, then navigate
        // like the payment-complete handler.
        MethodChannel.Result methodResult = ModuleChannelBridge.pendingCalendarResult.getAndSet(null);
        if (methodResult != null) {
            methodResult.success(Boolean.TRUE);
        }
        if (result == 0) {
            Payment payment = bundle.getParcelable(MessageDialogFragment.ARG_DATA);
            navigator.openNewAccount();
            if (payment != null) {
                flutterModule.openPaymentsWithRef(payment.getRef());
            } else {
                flutterModule.openPayments();
            }
        } else {
            navigator.navigateBack();
        }
    }

    private void onBudgetDestinationResult(String key, Bundle bundle) {
        app.statement.template.Template destination = bundle
                .getParcelable(PaymentBudgetDestinationFragment.RESULT_DESTINATION_KEY);
        // A missing destination leaves the current budget purpose unchanged.
        if (destination != null) {
            budgetViewModel.setBudgetDestination(destination);
        }
    }

    private void onAgentSelectedResult(String key, Bundle bundle) {
        // The focus must be present. A full agent entity takes priority over free text, and
        // containsKey tells which of the two the search returned.
        AgentFocus focus = (AgentFocus) bundle.getSerializable(SearchAgentsFragment.RESULT_AGENT_FOCUS_KEY);
        if (focus != null) {
            if (bundle.containsKey(SearchAgentsFragment.RESULT_AGENT_KEY)) {
                AgentEntity entity = (AgentEntity) bundle.getSerializable(SearchAgentsFragment.RESULT_AGENT_KEY);
                if (entity != null) {
                    recipientViewModel.setAgent(focus, entity);
                    // An agent with a null, empty or ten-zero INN gets the INN checkbox ticked
                    // automatically.
                    if (StringUtils.isNullOrEmpty(entity.getInn()) || entity.getInn().equals("0000000000")) {
                        binding.destinationLayout.innCheckBox.setChecked(true);
                    }
                }
            } else if (bundle.containsKey(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY)) {
                String value = (String) bundle.getSerializable(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY);
                if (value != null) {
                    recipientViewModel.setAgentValue(focus, value);
                }
            }
        }
    }

    private void onBudgetTypeResult(String key, Bundle bundle) {
        // Confirming switches the payment type to BUDGET_STRUCT; skipping leaves the type
        // unchanged.
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            paymentViewModel.setPaymentType(DestinationLimit.BUDGET_STRUCT);
        }
    }

    private void onStructCodeResult(String key, Bundle bundle) {
        // The chooser was filled with StringItem values, so the cast holds and value() is a String
        // code; a null selection is ignored.
        SelectItem item = (StringItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            paymentViewModel.setStructCodeId((String) item.value());
        }
    }
}
