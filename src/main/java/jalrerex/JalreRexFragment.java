/*
 * Drives a payment form in which the user picks a payer account, a receiver account or card and an
 * amount, then saves, sends, sends to sign or signs the payment through JalreRexViewModel. Each
 * button action builds a fresh PaymentRequest; when the view model reports a failure as a
 * Throwable paired with that request, the fragment opens a confirmation dialog carrying the
 * request in its data bundle. The answer comes back through a fragment result listener registered
 * in onCreate, which sets one skip flag on the request and resubmits the same operation. Signing
 * runs through an optional method chooser into SmartIdSignDialog, whose outcome arrives in
 * onActivityResult.
 */
package jalrerex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.accountselect.AccountSelectDialog;

import app.text.format.AmountTextWatcher;

import app.cards.picker.CardPickerDialog;

import kotlin.Unit;

import app.util2.CardNumberUtils;
import app.util2.CardUtils;
import app.util2.StringUtils;

import app.navigation2.ProfileAccountRouter;

import errors.AccountSixFiveOneNoticeException;
import exceptions.SavePaymentException;
import exceptions.SendPaymentException;
import exceptions.SignatureException;
import validation.ValidationErrorsException;
import validation.ValidationException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.ReviewManager;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;

import app.config.SessionData;
import app.config.UserSession;

import sign.SignMethod;
import sign.SignMethodsProvider;

import app.payment.model.IntentKeys;

import meldetro.TextInputErrorClearer;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.databinding.NewPaymentBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.dialogs.select_account.AccountBalanceViewModel;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.payment_autosign.AutoSignViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentViewModelFactory;
import ua.renlalix.cb.ui.payment_new_by_account.JalreRexAccountsViewModel;
import ua.renlalix.cb.ui.payment_new_by_account.JalreRexViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl.PaymentRequest;
import com.jakewharton.rxbinding3.view.RxView;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The eight package-private collaborators below are assigned from outside this class; onCreateView
 * and the handlers read them, so they must be set before the view is created.
 */
public class JalreRexFragment extends BaseFragment {

    /**
     * Every key below starts with this canonical name, so they stay distinct from any key that
     * does not share the prefix.
     */
    public static final String canonicalName = JalreRexFragment.class.getCanonicalName();

    /**
     * These three keys link the source picker, the destination picker and the exit confirmation to
     * their listeners in onCreate.
     */
    private static final String keySelectSourceAccount = canonicalName + ":key_select_source_account";
    private static final String keySelectDestinationAccount = canonicalName + ":key_select_destination_account";
    private static final String keyConfirmExit = canonicalName + ":key_confirm_exit";
    /**
     * Each request key is used twice: once when the dialog is built and once in onCreate when its
     * listener is registered. That pairing alone decides which handler receives the answer, so a
     * new dialog flow needs both a builder call and a listener with the same constant.
     */
    private static final String reqKeySelectSignMethod = canonicalName + ":req_key_select_sign_method";
    private static final String reqKeySignPaymentOnAccount6510 = canonicalName + ":req_key_sign_payment_on_account_6510";
    private static final String reqKeySavePaymentOnAccount6510 = canonicalName + ":req_key_save_payment_on_account_6510";
    private static final String reqKeySavePaymentDuplicateNumber = canonicalName + ":req_key_save_payment_duplicate_number";
    private static final String reqKeySavePaymentDuplicate = canonicalName + ":req_key_save_payment_duplicate";
    private static final String reqKeySendPaymentDuplicateNumber = canonicalName + ":req_key_send_payment_duplicate_number";
    private static final String reqKeySendPaymentDuplicate = canonicalName + ":req_key_send_payment_duplicate";
    private static final String reqKeySendToSignPaymentDuplicateNumber = canonicalName + ":req_key_send_to_sign_payment_duplicate_number";
    private static final String reqKeySendToSignPaymentDuplicate = canonicalName + ":req_key_send_to_sign_payment_duplicate";
    private static final String reqKeySaveExchequerWarning = canonicalName + ":req_key_save_exchequer_warning";
    private static final String reqKeySendExchequerWarning = canonicalName + ":req_key_send_exchequer_warning";
    private static final String reqKeySendToSignExchequerWarning = canonicalName + ":req_key_send_to_sign_exchequer_warning";
    private static final String reqKeyHandlePaymentCompleteResult = canonicalName + ":req_key_handle_payment_complete_result";

    /**
     * Theme values handed to the binding and to SignMethodsProvider when the list of sign methods
     * is built.
     */
    ThemeManager tm;
    NewPaymentViewModelFactory paymentViewModelFactory;
    ViewModelProvider.Factory viewModelFactory;
    SessionData sessionData;
    ProfileAccountRouter messageHandler;
    UserSession profileHolder;
    ReviewManager reviewManager;
    ModuleChannelBridge flutterModule;

    /**
     * Created in onCreateView; every init method reads it, so none of them may run before
     * inflation.
     */
    private NewPaymentBinding binding;

    /**
     * The same object is also set on the binding as its account model, so
     * binding.getAccountModel() and this field refer to one instance.
     */
    private JalreRexViewModel viewModel;
    /**
     * Keyed by the company id in setupAccountsViewModel, so each company gets its own accounts
     * state.
     */
    private JalreRexAccountsViewModel accountsViewModel;
    /**
     * Two instances of one class, told apart by the keys "source" and "dest"; the payer field
     * shows the first and the receiver field the second.
     */
    private AccountBalanceViewModel sourceBalanceViewModel;
    private AccountBalanceViewModel destBalanceViewModel;
    /**
     * Kept in a field so onAmountChanged can detach it before attaching a watcher built for a new
     * currency.
     */
    private AmountTextWatcher amountTextWatcher;
    private AutoSignViewModel autoSignViewModel;

    /**
     * Stores the company as a Parcelable and the payment source as a Serializable under their TAG
     * keys; whatever reads these arguments must use the same keys and matching getter kinds.
     */
    public static JalreRexFragment newInstance(Company company, PaymentSourceEntity paymentSource) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Company.TAG, company);
        bundle.putSerializable(PaymentSourceEntity.TAG, paymentSource);
        JalreRexFragment fragment = new JalreRexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without the distinct keys "source" and "dest", the provider would return one shared instance
     * and both helper texts would show the same balance.
     */
    private void initBalanceViewModels() {
        this.sourceBalanceViewModel = ViewModelProviders.of(this, viewModelFactory).get("source", AccountBalanceViewModel.class);
        this.sourceBalanceViewModel.getState().observe(getViewLifecycleOwner(), this::showSourceBalance);
        this.destBalanceViewModel = ViewModelProviders.of(this, viewModelFactory).get("dest", AccountBalanceViewModel.class);
        this.destBalanceViewModel.getState().observe(getViewLifecycleOwner(), this::showDestBalance);
    }

    /**
     * Must run before initAmountField, which reads the amount model back from the binding and
     * would otherwise get null.
     */
    private void initAmountViewModel() {
        NewPaymentAmountViewModel amountViewModel = ViewModelProviders.of(this, viewModelFactory).get(NewPaymentAmountViewModel.class);
        amountViewModel.setEnableNDS(false);
        binding.setAmountModel(amountViewModel);
    }

    /**
     * debounce forwards an action only after 200 ms with no newer one: taps at 0 ms and 150 ms
     * give a single action near 350 ms. debounce emits off the main thread, so observeOn moves
     * onPaymentAction back to it.
     */
    private void initButtonsViewModel() {
        NewPaymentButtonsViewModel buttonsViewModel = ViewModelProviders.of(this, viewModelFactory).get(NewPaymentButtonsViewModel.class);
        unsubscribeOnDestoyView(buttonsViewModel.getActionObservable()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentAction));
        binding.setButtonsModel(buttonsViewModel);
    }

    /**
     * Builds the main view model and wires its outputs to the view; it must run before
     * setupAccountsViewModel, which reads the company from this view model.
     */
    private void initPaymentViewModel() {
        viewModel = ViewModelProviders.of(this, paymentViewModelFactory).get(JalreRexViewModel.class);
        // The same 200 ms debounce collapses repeated sign requests into the last one before the
        // method chooser opens.
        unsubscribeOnDestoyView(viewModel.getSignPaymentObservable()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSignPaymentRequested));
        viewModel.getSourceAccountLiveData().observe(getViewLifecycleOwner(), this::showSourceAccount);
        // Destination may be either an account or a card; both feed the same view
        MediatorLiveData<Serializable> mediator = new MediatorLiveData<>();
        mediator.addSource(viewModel.getDestAccountLiveData(), mediator::setValue);
        mediator.addSource(viewModel.getDestCardLiveData(), mediator::setValue);
        mediator.observe(getViewLifecycleOwner(), this::showDestAccount);
        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), this::handleError);
        viewModel.getShowCompleteMessageDialogEvent().observe(getViewLifecycleOwner(), this::showCompleteMessageDialog);
        binding.setAccountModel(viewModel);
    }

    /**
     * Using the company id as the provider key means switching to a different company yields a
     * fresh JalreRexAccountsViewModel instead of reusing the previous company's accounts.
     */
    private void setupAccountsViewModel() {
        final Company company = viewModel.getCompany();
        accountsViewModel = ViewModelProviders.of(this, paymentViewModelFactory).get(company.getId(), JalreRexAccountsViewModel.class);
        accountsViewModel.getAccountsNetworkState().observe(getViewLifecycleOwner(), this::onAccountsStateChanged);
        // Each click of confirmButton asks for the account list to be loaded again; the outcome
        // returns through onAccountsStateChanged.
        unsubscribeOnDestoyView(RxView.clicks(binding.confirmButton)
                .subscribe(this::onAccountsReloadRequested));
    }

    /**
     * Maps an error tag to the input that shows it; an unknown or null tag falls back to a warning
     * message and scrolls nothing.
     */
    private void handleValidationError(ValidationException error) {
        View viewForFocus = null;
        String tag = error.getTag();
        if (TextUtils.equals(tag, "TAG_ACCOUNT_PAYER")) {
            binding.hintSecond.setError(error.getMessage());
            viewForFocus = binding.hintSecond;
        } else if (TextUtils.equals(tag, "TAG_ACCOUNT_RECIPIENT")) {
            binding.hintView.setError(error.getMessage());
            viewForFocus = binding.hintView;
        } else if (TextUtils.equals(tag, "TAG_SUM_AMOUNT")) {
            binding.includedAmount.sumLayout.setError(error.getMessage());
            viewForFocus = binding.includedAmount.sumLayout;
        } else if (TextUtils.equals(tag, "TAG_DESTINATION")) {
            binding.includedAmount.destinationLayout.setError(error.getMessage());
            viewForFocus = binding.includedAmount.destinationLayout;
        } else if (TextUtils.equals(tag, "TAG_DOC_NUMBER")) {
            binding.amountInputLayout.setError(error.getMessage());
            viewForFocus = binding.amountInputLayout;
        } else {
            messageHandler.showWarning(error.getMessage());
        }

        // requestRectangleOnScreen with the view's own drawing rect scrolls the form until the
        // whole field is visible; false asks for a non-immediate scroll. When several errors
        // arrive together, each call scrolls, so the last tagged error in the list decides where
        // the form ends up.
        if (viewForFocus != null) {
            Rect rect = new Rect();
            viewForFocus.getDrawingRect(rect);
            viewForFocus.requestRectangleOnScreen(rect, false);
        }
    }

    /**
     * The balance state's amount becomes the helper text under the payer field.
     */
    private void showSourceBalance(AccountBalanceViewModel.State state) {
        binding.hintSecond.setHelperText(state.getAmount());
    }

    private void showDestBalance(AccountBalanceViewModel.State state) {
        binding.hintView.setHelperText(state.getAmount());
    }

    /**
     * The observer fires onAutoSignChanged, which reads the buttons model from the binding, so
     * initButtonsViewModel has to run first.
     */
    private void initAutoSignViewModel() {
        autoSignViewModel = ViewModelProviders.of(this, viewModelFactory).get(AutoSignViewModel.class);
        autoSignViewModel.getAutoSign().observe(getViewLifecycleOwner(), this::onAutoSignChanged);
    }

    /**
     * Each click on the payer field opens the source account picker.
     */
    private void observeSourceClicks() {
        unsubscribeOnDestoyView(RxView.clicks(binding.hintSecond).subscribe(this::onSourceAccountClicked));
    }

    /**
     * Each click on the receiver field opens the combined account and card picker.
     */
    private void observeReceiverClicks() {
        unsubscribeOnDestoyView(RxView.clicks(binding.hintView).subscribe(this::onReceiverAccountClicked));
    }

    /**
     * Depends on initAmountViewModel and initPaymentViewModel having already put the amount and
     * account models on the binding.
     */
    private void initAmountField() {
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleViewItemClicked);
        SumInputViewModel amountModel = binding.getAmountModel().getAmount();
        // The first watcher formats input for the currency current at setup; later currency
        // changes replace it in onAmountChanged.
        amountTextWatcher = new AmountTextWatcher(binding.includedAmount.sumEdit, amountModel.getCurrency());
        binding.includedAmount.sumEdit.addTextChangedListener(amountTextWatcher);
        unsubscribeOnDestoyView(amountModel.getCurrencyChanges().observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> onAmountChanged(amountModel, text)));
        // Only these three layouts get error clearers; errors on the payer and receiver fields are
        // cleared in showSourceAccount and showDestAccount instead.
        TextInputErrorClearer.attachLayoutErrorClearer(binding.amountInputLayout);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.includedAmount.sumLayout);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.includedAmount.destinationLayout);
        unsubscribeOnDestoyView(binding.getAccountModel().getConfirmExitObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showConfirmExitDialog));
    }

    /**
     * All message dialogs share MessageDialogFragment.TAG, so the exit prompt is not shown while
     * any other message dialog is on screen, and repeated emissions cannot stack prompts.
     */
    private void showConfirmExitDialog(String message) throws Exception {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setHeader(message)
                    .setRequestKey(keyConfirmExit)
                    .setConfirmButton(getString(R.string.dialog_new_payment_cancel_positive_button))
                    .setCancelButton(getString(R.string.dialog_new_payment_cancel_negative_button))
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    /**
     * Listeners are registered here rather than with the view so that a dialog answer delivered
     * after the fragment is recreated still finds its handler. All of them are on the child
     * manager because these dialogs are shown there; SmartIdSignDialog is the exception and
     * reports back through onActivityResult.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener(keySelectSourceAccount, this, this::onSourceAccountSelected);
        getChildFragmentManager().setFragmentResultListener(keySelectDestinationAccount, this, this::onDestAccountSelected);
        getChildFragmentManager().setFragmentResultListener(keyConfirmExit, this, this::onExitConfirmed);
        getChildFragmentManager().setFragmentResultListener(reqKeySignPaymentOnAccount6510, this, (requestKey, data) -> onSignPaymentAccount6510Confirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySavePaymentOnAccount6510, this, (requestKey, data) -> onSavePaymentAccount6510Confirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySavePaymentDuplicateNumber, this, (requestKey, data) -> onSavePaymentDuplicateNumberConfirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySavePaymentDuplicate, this, (requestKey, data) -> onSavePaymentDuplicateConfirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySendPaymentDuplicateNumber, this, (requestKey, data) -> onSendPaymentDuplicateNumberConfirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySendPaymentDuplicate, this, (requestKey, data) -> onSendPaymentDuplicateConfirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySendToSignPaymentDuplicateNumber, this, (requestKey, data) -> onSendToSignPaymentDuplicateNumberConfirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySendToSignPaymentDuplicate, this, (requestKey, data) -> onSendToSignPaymentDuplicateConfirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySelectSignMethod, this, (requestKey, data) -> onSignMethodSelected(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySaveExchequerWarning, this, (requestKey, data) -> onSaveExchequerWarningConfirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySendExchequerWarning, this, (requestKey, data) -> onSendExchequerWarningConfirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeySendToSignExchequerWarning, this, (requestKey, data) -> onSendToSignExchequerWarningConfirmed(requestKey, data));
        getChildFragmentManager().setFragmentResultListener(reqKeyHandlePaymentCompleteResult, this, (requestKey, data) -> onPaymentCompleteResultReceived(requestKey, data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: the binding must exist first, the payment view model before the
        // accounts one, the amount model before the amount field, and the buttons model before the
        // auto-sign observer.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_payment_by_account, container, false);
        binding.setLifecycleOwner(this);
        binding.setTm(tm);
        // Applies the theme binding right away instead of waiting for the next frame.
        binding.executePendingBindings();
        initBalanceViewModels();
        initPaymentViewModel();
        setupAccountsViewModel();
        observeSourceClicks();
        observeReceiverClicks();
        initAmountViewModel();
        initButtonsViewModel();
        initAmountField();
        initAutoSignViewModel();
        // The four operation error streams each carry the failing request, so their handlers can
        // put it back into a dialog for resubmission.
        viewModel.getSignPaymentError().observe(getViewLifecycleOwner(), this::onSignPaymentError);
        viewModel.getSavePaymentError().observe(getViewLifecycleOwner(), this::onSavePaymentError);
        viewModel.getSendToSignPaymentError().observe(getViewLifecycleOwner(), this::onSendToSignPaymentError);
        viewModel.getSendPaymentError().observe(getViewLifecycleOwner(), this::onSendPaymentError);
        viewModel.getAutoSignPaymentErrorEvent().observe(getViewLifecycleOwner(), this::onAutoSignError);
        return binding.getRoot();
    }

    /**
     * Request code 4 is the one given to setTargetFragment in showSignDialog. On RESULT_OK, data
     * must hold IntentKeys under EXTRA_RESULT, and the review prompt is requested before
     * completion is passed on. Two specific sign dialog codes become field errors; any other
     * result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            reviewManager.showReviewIfNeeded();
            IntentKeys intentKeys = data.<IntentKeys>getParcelableExtra(IntentKeys.EXTRA_RESULT);
            binding.getAccountModel().signPaymentComplete(intentKeys);
        } else if (requestCode == 4 && resultCode == SmartIdSignDialog.RESULT_ACCOUNT_DOES_NOT_BELONG_COMPANY) {
            handleError(new ValidationException(getString(R.string.select_payers_account), "TAG_ACCOUNT_PAYER"));
        } else if (requestCode == 4 && resultCode == SmartIdSignDialog.RESULT_CODE_PAYMENT_DUPLICATE_NUMBER) {
            // A one-space message marks the document number field as in error without showing any
            // readable text.
            handleError(new ValidationException(" ", "TAG_DOC_NUMBER"));
        }
    }

    @Override
    public boolean onAllowBackPressed() {
        // Delegates to the payment view model, since the binding's account model is that same
        // instance.
        return binding.getAccountModel().onAllowBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after onCreateView has attached every observer, so the first states
        // reach onAccountsStateChanged and onAutoSignChanged.
        accountsViewModel.init();
        autoSignViewModel.init();
    }

    /**
     * A ValidationErrorsException fans out to one handleValidationError call per contained error;
     * a single ValidationException goes straight there; any other throwable becomes a warning with
     * its message.
     */
    public void handleError(Throwable e) {
        if (e instanceof ValidationErrorsException) {
            for (ValidationException errorItem : ((ValidationErrorsException) e).getErrors()) {
                handleValidationError(errorItem);
            }
        } else if (e instanceof ValidationException) {
            handleValidationError((ValidationException) e);
        } else {
            messageHandler.showWarning(e.getMessage());
        }
    }

    private void onExitConfirmed(String requestKey, Bundle data) {
        // Result 0 is the only value that leaves the form; any other value just closes the dialog.
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            viewModel.backToCompanies();
        }
    }

    /**
     * Pushes the flag into both the payment view model and the buttons model, so the left action
     * matches what a send would do.
     */
    private void onAutoSignChanged(Boolean autoSign) {
        viewModel.setAutoSign(autoSign);
        binding.getButtonsModel().invalidateLeftAction(autoSign);
        // The button bar stays shown whatever the auto-sign setting is.
        binding.buttonsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * FAILED shows only the bottom area with the error text, RUNNING only the top area, and EMPTY
     * or SUCCESS only the scrolling form. Other statuses change nothing.
     */
    private void onAccountsStateChanged(ViewState state) {
        switch (state.getStatus()) {
            case FAILED:
                binding.scrollView.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.errorView.setText(state.getMessage());
                break;
            case RUNNING:
                binding.scrollView.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.GONE);
                break;
            case EMPTY:
            case SUCCESS:
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.topLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                // EMPTY falls through to here as well, so the view model also gets an empty list
                // and does not keep an older one.
                viewModel.setAccountsEntities(accountsViewModel.getAccounts());
                break;
        }
    }

    /**
     * Handlers of this shape read the request back from the ARG_DATA bundle put there by the error
     * handler. On result 0 they set one skip flag and repeat the same operation, so that check is
     * not repeated; any other result drops the request.
     */
    private void onSignPaymentAccount6510Confirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipCheckAccount6510(true);
            viewModel.signPayment(request);
        }
    }

    private void onSavePaymentAccount6510Confirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipCheckAccount6510(true);
            viewModel.savePayment(request);
        }
    }

    /**
     * Unlike the plain duplicate handler, declining here marks the document number field so the
     * user can change it.
     */
    private void onSendPaymentDuplicateNumberConfirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipCheckDuplicate(true);
            viewModel.sendPayment(request);
        } else {
            handleError(new ValidationException(" ", "TAG_DOC_NUMBER"));
        }
    }

    private void onSendPaymentDuplicateConfirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipCheckDuplicate(true);
            viewModel.sendPayment(request);
        }
    }

    /**
     * Same as the send variant but resubmits as a save; declining again marks the document number
     * field.
     */
    private void onSavePaymentDuplicateNumberConfirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipCheckDuplicate(true);
            viewModel.savePayment(request);
        } else {
            handleError(new ValidationException(" ", "TAG_DOC_NUMBER"));
        }
    }

    private void onSavePaymentDuplicateConfirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipCheckDuplicate(true);
            viewModel.savePayment(request);
        }
    }

    /**
     * Same pattern for send-to-sign; declining marks the document number field.
     */
    private void onSendToSignPaymentDuplicateNumberConfirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipCheckDuplicate(true);
            viewModel.sendToSignPayment(request);
        } else {
            handleError(new ValidationException(" ", "TAG_DOC_NUMBER"));
        }
    }

    private void onSendToSignPaymentDuplicateConfirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipCheckDuplicate(true);
            viewModel.sendToSignPayment(request);
        }
    }

    /**
     * A null item leaves the flow without signing. SMART_ID opens the sign dialog without a stamp
     * and SMART_ID_STAMP with one; any other kind does nothing.
     */
    private void onSignMethodSelected(String requestKey, Bundle data) {
        SelectItem selectedItem = ((SelectItem) data.getSerializable(SelectDialog.RESULT_KEY));

        if (selectedItem != null) {
            SignMethod selectedSignMethod = (SignMethod) selectedItem.value();
            Company company = viewModel.getCompany();
            Payment payment = viewModel.getPayment();

            if (selectedSignMethod.getType() == SignMethod.Kind.SMART_ID) {
                showSignDialog(company, payment, false);
            } else if (selectedSignMethod.getType() == SignMethod.Kind.SMART_ID_STAMP) {
                showSignDialog(company, payment, true);
            }
        }
    }

    /**
     * The tag check keeps a second chooser from opening while one is already shown.
     */
    private void showSignMethodDialog(ArrayList<SelectItem<SignMethod>> list) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            SelectDialog.newInstanceWithoutEmptyText(reqKeySelectSignMethod,
                    getString(R.string.select_sign_method), list)
                    .show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * Shown on the parent manager with this fragment as target and request code 4, so its result
     * arrives in onActivityResult instead of a fragment result listener. The tag check is
     * therefore made on the parent manager too.
     */
    private void showSignDialog(Company company, Payment payment, boolean isStamp) {
        if (isAdded() && getParentFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG) == null) {
            SmartIdSignDialog dialog = new SmartIdSignDialog.ArgsBuilder<>()
                    .setSignedData(payment)
                    .setStamp(isStamp)
                    .setAvailableSignWithoutSendingForTwoSignLevelCompanies(viewModel.getAvailableSignWithoutSendingForTwoSignLevelCompanies())
                    .setPaymentSourceEntity(viewModel.getPaymentSource())
                    .build();
            dialog.setTargetFragment(this, 4);
            dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
        }
    }

    /**
     * Exchequer warning handlers set setSkipExchequerWarning before resubmitting; declining drops
     * the request.
     */
    private void onSaveExchequerWarningConfirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipExchequerWarning(true);
            viewModel.savePayment(request);
        }
    }

    private void onSendExchequerWarningConfirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipExchequerWarning(true);
            viewModel.sendPayment(request);
        }
    }

    private void onSendToSignExchequerWarningConfirmed(String requestKey, Bundle data) {
        if (data.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            PaymentRequest request = (PaymentRequest) data.getBundle(MessageDialogFragment.ARG_DATA).getSerializable(PaymentRequest.TAG);
            request.setSkipExchequerWarning(true);
            viewModel.sendToSignPayment(request);
        }
    }

    /**
     * Handles the "go to" or "close" answer after a finished payment.
     */
    private void onPaymentCompleteResultReceived(String requestKey, Bundle data) {
        int resultCode = data.getInt(MessageDialogFragment.RESULT_KEY);
        // Answer a pending call from the Flutter side, if there is one
        MethodChannel.Result pendingDocResult = ModuleChannelBridge.pendingDocumentResult.getAndSet(null);
        if (pendingDocResult != null) {
            pendingDocResult.success(true);
        }
        // Result 0 opens the account screen and then the payments list, focused on the payment's
        // ref when a payment was put in the dialog's data; any other result navigates back.
        if (resultCode == 0) {
            Payment payment = data.getParcelable(MessageDialogFragment.ARG_DATA);
            messageHandler.openNewAccount();
            if (payment != null) {
                flutterModule.openPaymentsWithRef(payment.getRef());
            } else {
                flutterModule.openPayments();
            }
        } else {
            messageHandler.navigateBack();
        }
    }

    /**
     * A null result, such as a dismissed picker, leaves the current payer unchanged.
     */
    private void onSourceAccountSelected(String requestKey, Bundle data) {
        AccountEntity account = (AccountEntity) data.getSerializable(AccountSelectDialog.RESULT_KEY);

        if (account != null) {
            viewModel.setSourceAccount(account);
        }
    }

    /**
     * The picker may return an account or a card; each goes to its own setter and the mediator
     * shows whichever arrived. Any other value is ignored.
     */
    private void onDestAccountSelected(String requestKey, Bundle data) {
        Serializable cardAccount = data.getSerializable(CardPickerDialog.KEY_RESULT);

        if (cardAccount instanceof AccountEntity) {
            viewModel.setDestAccount((AccountEntity) cardAccount);
        } else if (cardAccount instanceof CardEntity) {
            viewModel.setDestCard((CardEntity) cardAccount);
        }

    }

    private void onAutoSignError(Throwable e) {
        // Auto-sign is turned off after a failure, which also updates the left action through
        // onAutoSignChanged.
        autoSignViewModel.setAutoSign(false);
        messageHandler.showWarning(getString(R.string.error_occurred_when_applying_autosign));
    }


    /**
     * Only AccountSixFiveOneNoticeException gets a continue-or-cancel dialog; continuing resubmits
     * the sign with the account check skipped. Other errors are shown as a plain message.
     */
    private void onSignPaymentError(Pair<Throwable, PaymentRequest> errorPair) {
        Throwable error = errorPair.first;
        PaymentRequest paymentRequest = errorPair.second;
        Bundle args = new Bundle();
        args.putSerializable(PaymentRequest.TAG, paymentRequest);

        if (error instanceof AccountSixFiveOneNoticeException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySignPaymentOnAccount6510)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else {
            messageHandler.showMessage(error.getMessage());
        }
    }

    /**
     * Type checks run top to bottom and the first match picks the dialog: SendPaymentException
     * goes to the duplicate-number flow, SignatureException to the duplicate flow,
     * SavePaymentException to the exchequer warning flow, and anything else to a plain message.
     */
    private void onSendToSignPaymentError(Pair<Throwable, PaymentRequest> errorPair) {
        Throwable error = errorPair.first;
        PaymentRequest paymentRequest = errorPair.second;
        Bundle args = new Bundle();
        args.putSerializable(PaymentRequest.TAG, paymentRequest);

        if (error instanceof SendPaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySendToSignPaymentDuplicateNumber)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else if (error instanceof SignatureException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySendToSignPaymentDuplicate)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else if (error instanceof SavePaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySendToSignExchequerWarning)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else {
            messageHandler.showMessage(error.getMessage());
        }
    }

    /**
     * Same mapping as for send-to-sign, but every dialog resubmits with sendPayment.
     */
    private void onSendPaymentError(Pair<Throwable, PaymentRequest> errorPair) {
        Throwable error = errorPair.first;
        PaymentRequest paymentRequest = errorPair.second;
        Bundle args = new Bundle();
        args.putSerializable(PaymentRequest.TAG, paymentRequest);

        if (error instanceof SendPaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySendPaymentDuplicateNumber)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else if (error instanceof SignatureException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySendPaymentDuplicate)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else if (error instanceof SavePaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySendExchequerWarning)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else {
            messageHandler.showMessage(error.getMessage());
        }
    }

    /**
     * Same as the send mapping with one extra first check: AccountSixFiveOneNoticeException gets
     * its own dialog that resubmits the save with the account check skipped.
     */
    private void onSavePaymentError(Pair<Throwable, PaymentRequest> errorPair) {
        Throwable error = errorPair.first;
        PaymentRequest paymentRequest = errorPair.second;
        Bundle args = new Bundle();
        args.putSerializable(PaymentRequest.TAG, paymentRequest);

        if (error instanceof AccountSixFiveOneNoticeException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySavePaymentOnAccount6510)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else if (error instanceof SendPaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySavePaymentDuplicateNumber)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else if (error instanceof SignatureException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySavePaymentDuplicate)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else if (error instanceof SavePaymentException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(reqKeySaveExchequerWarning)
                    .setHeader(error.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(args)
                    .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else {
            messageHandler.showMessage(error.getMessage());
        }
    }

    /**
     * A non-null account fills the payer field, formatting the number only when it has card-number
     * format, then loads its balance.
     */
    private void showSourceAccount(AccountEntity account) {
        if (account != null) {
            binding.hintSecond.setHint(account.getName());

            if (CardNumberUtils.isCardNumberFormat(account.getNumber())) {
                binding.hintSecond.setText(CardNumberUtils.formatCardNumber(account.getNumber()));
            } else {
                binding.hintSecond.setText(account.getNumber());
            }

            sourceBalanceViewModel.setAccount(account);
            AccountEntity destAccountEntity = viewModel.getDestAccountLiveData().getValue();

            // The receiver error is cleared only when a receiver account is set and its number
            // differs: payer 123 and receiver 123 keep the error, while changing the payer to 456
            // clears it. When the receiver is a card, this value is null and nothing is cleared.
            if (destAccountEntity != null && !TextUtils.equals(account.getNumber(), destAccountEntity.getNumber())) {
                binding.hintView.setError(null);
            }

            // Re-evaluates auto-sign, since the payer account has changed.
            autoSignViewModel.invalidate();
        } else {
            // With no account the field shows the placeholder prompt instead.
            binding.hintSecond.setText(getString(R.string.select_payers_account));
        }
    }

    /**
     * An account loads its balance into the helper text; a card has no balance model here, so its
     * helper text and any error are cleared by hand.
     */
    private void showDestAccount(Serializable account) {
        if (account instanceof AccountEntity) {
            AccountEntity accountEntity = (AccountEntity) account;
            destBalanceViewModel.setAccount(accountEntity);
            binding.hintView.setHint(accountEntity.getName());

            if (CardNumberUtils.isCardNumberFormat(accountEntity.getNumber())) {
                binding.hintView.setText(CardNumberUtils.formatCardNumber(accountEntity.getNumber()));
            } else {
                binding.hintView.setText(accountEntity.getNumber());
            }

            autoSignViewModel.invalidate();
        } else if (account instanceof CardEntity) {
            CardEntity cardEntity = ((CardEntity) account);

            // A card with a null or empty name falls back to the signed-in user's getFio as its
            // label.
            if (StringUtils.isNullOrEmpty(cardEntity.getName())) {
                binding.hintView.setHint(profileHolder.getUser().getFio());
            } else {
                binding.hintView.setHint(cardEntity.getName());
            }

            // Card numbers are grouped with a space separator, unlike accounts, which use
            // CardNumberUtils.
            binding.hintView.setText(CardUtils.formatWithSeparator(cardEntity.getNumber(), ' '));
            binding.hintView.setHelperText(null);
            binding.hintView.setError(null);
            autoSignViewModel.invalidate();
        } else {
            binding.hintView.setText(getString(R.string.select_receivers_account_card));
        }
    }

    /**
     * Each action gets a fresh PaymentRequest with no skip flags, so every server check applies on
     * the first attempt; flags are set only when a confirmation dialog resubmits.
     */
    private void onPaymentAction(NewPaymentButtonsViewModel.Action action) throws Exception {
        switch (action) {
            case SEND:
                viewModel.sendPayment(new PaymentRequest());
                break;
            case SEND_TO_SIGN:
                viewModel.sendToSignPayment(new PaymentRequest());
                break;
            case SAVE:
                viewModel.savePayment(new PaymentRequest());
                break;
            case SIGN:
                viewModel.signPayment(new PaymentRequest());
                break;
        }
    }

    /**
     * The pair in the event is not used; company and payment are read from the view model. With
     * exactly one method, the non-stamp sign dialog opens whichever method that is; zero or
     * several methods open the chooser.
     */
    private void onSignPaymentRequested(Pair<Company, Payment> companyPaymentPair) throws Exception {
        Company company = viewModel.getCompany();
        Payment payment = viewModel.getPayment();
        SignMethodsProvider signMethodsProvider = new SignMethodsProvider();
        ArrayList<SelectItem<SignMethod>> signMethodItems = signMethodsProvider.buildSignMethods(tm, sessionData);

        // With a single available method the choice dialog is skipped
        if (signMethodItems.size() == 1) {
            showSignDialog(company, payment, false);
        } else {
            showSignMethodDialog(signMethodItems);
        }
    }

    /**
     * Triggered by confirmButton; the reload's states flow back through onAccountsStateChanged.
     */
    private void onAccountsReloadRequested(Unit __) throws Exception {
        accountsViewModel.reloadAccounts();
    }

    /**
     * The header is the pair's text and the payment goes in as data, so
     * onPaymentCompleteResultReceived can open the payments list at that payment's ref.
     */
    private void showCompleteMessageDialog(Pair<String, Payment> message) {
        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(reqKeyHandlePaymentCompleteResult)
                .setData(message.second)
                .setHeader(message.first)
                .setMessage(String.format("%s?", getString(R.string.nav_to_show_payment)))
                .setConfirmButton(getString(R.string.go_to))
                .setCancelButton(getString(R.string.close))
                .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * The payer account is left out of the receiver choices: accounts 111 and 222 with payer 111
     * offer only 222. Cards are passed unfiltered.
     */
    private void showReceiverAccountDialog(List<AccountEntity> accounts, List<CardEntity> cards) {
        if (isAdded() && getChildFragmentManager()
                .findFragmentByTag(AccountSelectDialog.TAG) == null) {
            ArrayList<AccountEntity> filteredAccounts = new ArrayList<>();
            AccountEntity sourceAccount = viewModel.getSourceAccountLiveData().getValue();

            // The currently chosen payer account is not offered as a receiver
            for (AccountEntity accountEntity : accounts) {
                if (sourceAccount != null && TextUtils.equals(sourceAccount.getNumber(), accountEntity.getNumber())) {
                    continue;
                }
                filteredAccounts.add(accountEntity);
            }

            // The picker uses AccountSelectDialog.TAG, the same tag as the source picker, so the
            // tag check allows only one picker at a time.
            CardPickerDialog.newInstance(keySelectDestinationAccount, getString(R.string.select_receivers_account_card), filteredAccounts, cards)
                    .show(getChildFragmentManager(), AccountSelectDialog.TAG);
        }
    }

    /**
     * Only an item whose text equals "menu" reacts, and only when the view model allows leaving
     * the form.
     */
    private void onTitleViewItemClicked(TitleViewItem view) {
        if (view.getText(requireContext()).equals("menu")
                && viewModel.onAllowBackPressed()) {
            requireActivity().onBackPressed();
        }
    }

    private void onReceiverAccountClicked(Unit v) throws Exception {
        // Reads the account and card lists at click time, so the picker reflects the latest load.
        showReceiverAccountDialog(accountsViewModel.getAccounts(), accountsViewModel.getCardEntities());
    }

    /**
     * The parameter is the new currency value. The old watcher is removed first so it does not
     * react to the rewrite below; when the value is empty, no new watcher is attached.
     */
    private void onAmountChanged(SumInputViewModel sumModel, String text) throws Exception {
        binding.includedAmount.sumEdit.removeTextChangedListener(amountTextWatcher);

        if (!TextUtils.isEmpty(text)) {
            amountTextWatcher = new AmountTextWatcher(binding.includedAmount.sumEdit, text);
            binding.includedAmount.sumEdit.addTextChangedListener(amountTextWatcher);
            // Runs after the new watcher is attached, so the rewritten sum is formatted for the
            // new currency.
            binding.includedAmount.sumEdit.setText(sumModel.getSumWithDecimals(0));
        }
    }

    private void showSelectSourceAccountDialog(List<AccountEntity> accounts) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(AccountSelectDialog.TAG) == null) {
            // Copies the list into an ArrayList for the dialog; the tag check stops a second
            // picker from opening.
            AccountSelectDialog.newInstance(keySelectSourceAccount, getString(R.string.select_payers_account), new ArrayList<>(accounts))
                    .show(getChildFragmentManager(), AccountSelectDialog.TAG);
        }
    }

    private void onSourceAccountClicked(Unit v) throws Exception {
        // Offers every loaded account; the choice returns through onSourceAccountSelected.
        showSelectSourceAccountDialog(accountsViewModel.getAccounts());
    }

}
