/*
 * Drives a form for creating an exchange request of a given NewFeaRequestType for a Company,
 * optionally prefilled from an existing ExchangeRequest. onCreateView binds NewFeaRequestViewModel
 * and a per-company NewFeaRequestAccountsViewModel and registers every observer; onViewCreated
 * then calls viewModel.init so loading starts only after the observers are in place. The rates and
 * accounts network states are merged into ProgressState, which picks one panel: progress, error,
 * session closed or the form itself. Account and contract choices come back through fragment
 * results and onActivityResult and are written into the view models. Save and sign go through
 * handleAction, and completion is reported to the parent fragment manager under the public request
 * keys before navigating back.
 */
package ua.renlalix.cb.ui.fea_new_request.fragments;

import app.text.format.AmountFormat;
import app.text.format.AmountTextWatcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.accountselect.AccountSelectDialog;
import app.analytics.Operation;
import app.analytics.SessionClient;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;

import errors.ConnectionException;
import validation.ValidationErrorsException;
import validation.ValidationException;

import contracts.ContractSelectDialog;

import dialogs.MessageDialog;

import app.screens3.UrlScreen;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.core.entity.FeaSessionState;
import ua.renlalix.cb.databinding.FragmentNewFeaRequestBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.ui.fea_new_request.FeaSessionStateException;
import ua.renlalix.cb.ui.fea_new_request.NewFeaRequestAction;
import ua.renlalix.cb.ui.fea_new_request.NewFeaRequestException;
import ua.renlalix.cb.ui.fea_new_request.NewFeaRequestViewModel;
import ua.renlalix.cb.ui.fea_new_request.accounts.NewFeaRequestAccountsViewModel;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import theme.ThemeManager;

import ui.keyboard.KeyboardUtils;

/**
 * Holds the binding, both view models and the current amount watcher; onCreate registers the
 * result listeners, and each onCreateView run rebuilds all view wiring.
 */
public class NewFeaRequestFragment extends BaseFragment {

    public final static String TAG = NewFeaRequestFragment.class.getCanonicalName();

    /**
     * Result keys set on the parent fragment manager with an empty Bundle: SIGN_COMPLETE after a
     * successful signing, SEND_COMPLETE after a successful save.
     */
    public final static String REQUEST_KEY_SIGN_COMPLETE = TAG + "request_key_sign_complete";
    public final static String REQUEST_KEY_SEND_COMPLETE = TAG + "request_key_send_complete";
    /**
     * The two account keys live only on the child fragment manager and are not prefixed with TAG;
     * each routes an AccountSelectDialog result to its own listener in onCreate.
     */
    private static final String REQUEST_KEY_SELECT_SOURCE_ACCOUNT = "select_source_account";
    private static final String REQUEST_KEY_SELECT_DESTINATION_ACCOUNT = "select_dest_account";
    /**
     * Request key of the confirmation dialog shown for a NewFeaRequestException; its result is
     * handled in onCreate.
     */
    private static final String REQUEST_KEY_WRONG_COMMISSION2 = TAG + ":key_wrong_commission2";

    /**
     * Request codes passed to setTargetFragment, so these dialogs report back through
     * onActivityResult. The contract code is an int even though it is named like the string keys
     * above.
     */
    private static final int DLG_SIGN_REQ_CODE = 1;
    private static final int REQUEST_KEY_SELECT_CONTRACT = 0;

    /**
     * Fraction-digit limit given to the exchange-rate AmountTextWatcher.
     */
    public static final int INPUT_AMOUNT_MAX_FRACTIONAL_DIGITS_LENGTH = 7;

    /**
     * Dependencies that are never assigned here. They must be set before onCreateView, because it
     * and its setup methods dereference them without null checks.
     */
    ViewModelProvider.Factory viewModelProvider;
    ProfileAccountRouter rootRouter;
    ThemeManager themeManager;
    SessionData config;

    SessionClient analytics;

    private FragmentNewFeaRequestBinding binding;

    private NewFeaRequestViewModel viewModel;

    private AmountTextWatcher amountTextWatcher;
    private NewFeaRequestAccountsViewModel accountsViewModel;

    /**
     * Field of the fragment, so it outlives each view; setupProgress re-adds its sources on every
     * view creation and observes it with the view lifecycle.
     */
    private final MediatorLiveData<ProgressState> progressState = new MediatorLiveData<>();

    /**
     * Pairs the last known rates state with the last known accounts state, so one observer can
     * decide the screen from both. Either value can be whatever the other LiveData currently holds
     * when one of them emits.
     */
    private static class ProgressState {
        private final ViewState ratesNetworkState;
        private final ViewState accountsNetworkState;

        public ProgressState(ViewState ratesNetworkState, ViewState accountsNetworkState) {
            this.ratesNetworkState = ratesNetworkState;
            this.accountsNetworkState = accountsNetworkState;
        }

        public ViewState getAccountsNetworkState() {
            return accountsNetworkState;
        }

        public ViewState getRatesNetworkState() {
            return ratesNetworkState;
        }
    }

    /**
     * Builds the argument Bundle read by the setup methods. The ExchangeRequest key is written
     * only when one is present, so a missing key means the form starts empty.
     */
    public static NewFeaRequestFragment newInstance(Company company, NewFeaRequestType type, Maybe<ExchangeRequest> exchangeRequestOpt) {
        final Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putSerializable(NewFeaRequestType.TAG, type);
        if (exchangeRequestOpt.isPresent()) {
            args.putParcelable(ExchangeRequest.TAG, exchangeRequestOpt.get());
        }

        final NewFeaRequestFragment fragment = new NewFeaRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewFeaRequestBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);

        // Flushes the theme binding at once so the views are themed before the setup methods read
        // or change them.
        binding.executePendingBindings();

        // VM
        viewModel = ViewModelProviders.of(this, viewModelProvider).get(NewFeaRequestViewModel.class);
        // The same view model instance is bound into the layout and is used directly by the
        // observers below.
        binding.setVm(viewModel);

        // Error
        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), this::handleError);

        // Init setups
        setupTitle();
        // The rates-entity observer registered here uses accountsViewModel, which is assigned two
        // calls later. It works because LiveData observers only run once the view lifecycle is
        // started.
        setupExtendSession();
        setupBuyWithoutObligationLayout();
        setupAccountsViewModel();
        setupCurrencyRates();

        // Amount setups
        setupSourceAmount();
        setupResultAmount();
        setupExchangeRate();
        setupExchangeRateGroup();
        setupDestination();
        setupContract();
        setupCommissionHeader();
        setupCommission();
        setupCommission2();

        // Network state setups
        setupProgress();
        setupFullscreenProgress();

        // Button setups
        setupButtons();

        // Returns the root view. Its panels stay hidden or shown as the layout defines them until
        // the first ProgressState arrives.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called after every observer from onCreateView exists, so the first states emitted by
        // init are not missed.
        viewModel.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners are tied to the fragment's own lifecycle, not the view's, so they are
        // registered once here and survive view recreation. They touch binding and
        // accountsViewModel, which exist only after onCreateView.
        super.onCreate(savedInstanceState);

        getChildFragmentManager()
                .setFragmentResultListener(REQUEST_KEY_SELECT_SOURCE_ACCOUNT, this, (requestKey, result) -> {
                    // A null account means the dialog returned no choice, and the form is left
                    // unchanged.
                    final AccountEntity account = (AccountEntity) result.getSerializable(AccountSelectDialog.RESULT_KEY);
                    if (account != null) {
                        accountsViewModel.setSourceAccount(account);
                        // After a source change, updateClarify is asked to recompute, and the
                        // error that handleValidationError may have set on the hint is cleared.
                        viewModel.updateClarify();
                        binding.sourceAccountHint.setError(null);
                    }
                });

        getChildFragmentManager()
                .setFragmentResultListener(REQUEST_KEY_SELECT_DESTINATION_ACCOUNT, this, (requestKey, result) -> {
                    final AccountEntity account = (AccountEntity) result.getSerializable(AccountSelectDialog.RESULT_KEY);
                    if (account != null) {
                        accountsViewModel.setDestAccount(account);
                        viewModel.updateClarify();
                        binding.destinationAccountHint.setError(null);
                    }
                });

        getChildFragmentManager()
                .setFragmentResultListener(REQUEST_KEY_WRONG_COMMISSION2, this, (requestKey, result) -> {
                    // Only an explicit 0 under RESULT_KEY retries; a result without the key
                    // defaults to 1 and is ignored, so closing the dialog does nothing.
                    if (result.getInt(MessageDialogFragment.RESULT_KEY, 1) == 0) {
                        viewModel.ignoreCommission2ErrorAndRetryAction();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Contract results come from ContractSelectDialog with request code 0. The chosen contract
        // is wrapped in Maybe and stored in the details, and setupContract's observer then
        // switches to the contract layout.
        if (requestCode == REQUEST_KEY_SELECT_CONTRACT
                && resultCode == Activity.RESULT_OK) {
            final ExchangeContract contract = data.getParcelableExtra(ExchangeContract.TAG);
            viewModel.getDetails().setContract(Maybe.of(contract));
        } else if (requestCode == DLG_SIGN_REQ_CODE && resultCode == Activity.RESULT_OK) {
            getParentFragmentManager().setFragmentResult(REQUEST_KEY_SIGN_COMPLETE, Bundle.EMPTY);
            rootRouter.navigateBack();
        }
    }

    /**
     * The request type is read straight from the arguments that newInstance wrote.
     */
    private void setupCurrencyRates() {
        final NewFeaRequestType requestTypeOpt = (NewFeaRequestType) requireArguments().getSerializable(NewFeaRequestType.TAG);

        // For CONVERT the rates block is hidden and no observer is registered, so later view
        // states never show it.
        if (requestTypeOpt == NewFeaRequestType.CONVERT) {
            binding.currencyRatesLayout.setVisibility(View.GONE);
            return;
        }

        viewModel.getViewState().observe(getViewLifecycleOwner(), viewState -> {
            // The block is hidden only when both rates are missing. If just one is present, the
            // missing one shows "-", and so does an absent currency.
            if (!viewState.getCommercialRate().isPresent() && !viewState.getNbuRate().isPresent()) {
                binding.currencyRatesLayout.setVisibility(View.GONE);
                return;
            }

            if (viewState.getCommercialRate().isPresent()) {
                final String commerceRate = viewState.getCommercialRate().get();
                // Both rates pass through AmountFormat.formatAmountRounded with the same arguments
                // (0, 4).
                final String commerceRateText = AmountFormat.formatAmountRounded(commerceRate, 0, 4);
                binding.commerceRate.setText(commerceRateText);
            } else {
                binding.commerceRate.setText("-");
            }

            if (viewState.getNbuRate().isPresent()) {
                final String nbuRate = viewState.getNbuRate().get();
                final String nbuRateText = AmountFormat.formatAmountRounded(nbuRate, 0, 4);
                binding.nbuRate.setText(nbuRateText);
            } else {
                binding.nbuRate.setText("-");
            }

            binding.currency.setText(viewState.getCurrency().orElse("-"));

            binding.currencyRatesLayout.setVisibility(View.VISIBLE);
        });
    }

    /**
     * The accounts view model is keyed by company id, so each company gets its own instance in
     * this fragment's ViewModel store.
     */
    private void setupAccountsViewModel() {
        final Company company = getArguments().getParcelable(Company.TAG);
        // The company id is read from arguments that newInstance always sets.
        accountsViewModel = ViewModelProviders.of(this, viewModelProvider).get(company.getId(), NewFeaRequestAccountsViewModel.class);
        binding.setAccountsVm(accountsViewModel);

        // A click on an account hint only asks the view model to change the account. The list to
        // choose from comes back on the observables subscribed below, which open the matching
        // dialog.
        unsubscribeOnDestoyView(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.sourceAccountHint)
                        .subscribe(click -> accountsViewModel.changeSourceAccount()));

        unsubscribeOnDestoyView(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.destinationAccountHint)
                        .subscribe(click -> accountsViewModel.changeDestAccount()));

        unsubscribeOnDestoyView(accountsViewModel.getOnClickSourceAccountObservable()
                .subscribe(this::showSelectSourceAccountDialog));

        unsubscribeOnDestoyView(accountsViewModel.getOnClickDestAccountObservable()
                .subscribe(this::showSelectDestinationAccountDialog));
    }

    private void setupSourceAmount() {
        // The source currency can change at runtime. Each change replaces the text watcher so it
        // formats for the new currency.
        unsubscribeOnDestoyView(
                viewModel.getDetails().getSourceAmount().getCurrencyChanges()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(currency -> {
                            // The old watcher is removed first. Otherwise two watchers would
                            // format the same field at once.
                            if (amountTextWatcher != null) {
                                binding.sourceAmount.removeTextChangedListener(amountTextWatcher);
                            }

                            // An empty or null currency leaves the field with no watcher. The text
                            // is then reset from getSumWithDecimals(0), so an existing sum is
                            // reformatted under the new watcher.
                            if (!TextUtils.isEmpty(currency)) {
                                amountTextWatcher = new AmountTextWatcher(binding.sourceAmount, currency);
                                binding.sourceAmount.addTextChangedListener(amountTextWatcher);
                                binding.sourceAmount.setText(viewModel.getDetails().getSourceAmount().getSumWithDecimals(0));
                            }

                            // Runs for every currency value, empty ones included.
                            viewModel.setCurrency(currency);
                        }));

        unsubscribeOnDestoyView(
                com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.sourceAmount)
                        .subscribe(event -> {
                            // Typing clears the errors that handleValidationError put on the
                            // amount layout and on the result field, because both depend on the
                            // amount.
                            binding.resultAmount.setError(null);
                            binding.sourceAmountTextInputLayout.setError(null);
                        }));
    }

    private void setupResultAmount() {
        // The hint is read once, when the view is created. Later changes to the title are not
        // reflected.
        final String resultAmountTitle = viewModel.getDetails().getResultAmountTitle();
        binding.resultAmount.setHint(resultAmountTitle);

        // Two streams write resultAmount as "<sum> <currency>". A currency change uses the current
        // grouped sum; a sum change is formatted with two decimals and paired with the current
        // currency. Whichever emits last wins.
        unsubscribeOnDestoyView(
                viewModel.getDetails().getResultAmount().getCurrencyChanges()
                        .map(it -> String.format("%s %s", viewModel.getDetails().getResultAmount().getGroupedSum(), it))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(binding.resultAmount::setText));

        unsubscribeOnDestoyView(
                viewModel.getDetails().getResultAmount().getSumChanges()
                        .map(it -> AmountFormat.formatAmount(it, 2))
                        .map(it -> String.format("%s %s", it, viewModel.getDetails().getResultAmount().getCurrency()))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(binding.resultAmount::setText));
    }

    private void setupExchangeRate() {
        // The empty currency string means the watcher only limits and formats the number, with up
        // to 7 fractional digits.
        binding.exchangeRate.addTextChangedListener(new AmountTextWatcher(binding.exchangeRate, "", INPUT_AMOUNT_MAX_FRACTIONAL_DIGITS_LENGTH));

        unsubscribeOnDestoyView(
                com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.exchangeRate)
                        .subscribe(event -> {
                            binding.resultAmount.setError(null);
                            binding.exchangeRateInputLayout.setError(null);
                        }));
    }

    private void setupExchangeRateGroup() {
        // The order of the labels fixes the positions: 0 is commercial, 1 is NBU.
        final String[] rateTypes = {
                getString(R.string.commercial),
                getString(R.string.nbu_rate_commission)
        };

        // Only COMMERCE selects position 0; every other type, FREE and null included, selects
        // position 1.
        viewModel.getDetails().getFeaExchangeType().observe(getViewLifecycleOwner(), feaExchangeTypeOpt ->
                binding.exchangeRateGroup.setSelectedPosition(feaExchangeTypeOpt == FeaExchangeType.COMMERCE ? 0 : 1, false));
        binding.exchangeRateGroup.setItems(rateTypes);

        // The selected label is mapped back by comparing it with the same strings, and any other
        // label is ignored. This listener is the only place that calls setFeaExchangeType from the
        // UI.
        binding.exchangeRateGroup.setOnItemSelectedListener((i, label) -> {
            if (label.equals(getString(R.string.commercial))) {
                viewModel.setFeaExchangeType(FeaExchangeType.COMMERCE);
            } else if (label.equals(getString(R.string.nbu_rate_commission))) {
                viewModel.setFeaExchangeType(FeaExchangeType.NBU);
            }
        });
    }

    private void setupDestination() {
        unsubscribeOnDestoyView(
                com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.destination)
                        .subscribe(event -> binding.destinationTextInputLayout.setError(null)));
    }

    /**
     * The title always follows the latest view state.
     */
    private void setupTitle() {
        viewModel.getViewState().observe(getViewLifecycleOwner(), viewState -> {
            binding.titleView.setText(viewState.getTitle());
        });

        binding.titleView.setOnTitleViewItemClickListener(titleItem -> {
            // Only a title item whose text is "menu" reacts. The keyboard is hidden before going
            // back, so it does not stay open over the previous screen.
            if ("menu".equals(titleItem.getText(requireContext()))) {
                KeyboardUtils.hideKeyboard(requireActivity());
                requireActivity().onBackPressed();
            }
        });
    }

    private void setupContract() {
        // Exactly one of the two layouts is visible: the chosen contract, or the prompt to select
        // one.
        viewModel.getDetails().getContract().observe(getViewLifecycleOwner(), contractOpt -> {
            if (contractOpt.isPresent()) {
                binding.contractLayout.setVisibility(View.VISIBLE);
                binding.contractSelectLayout.setVisibility(View.GONE);
            } else {
                binding.contractLayout.setVisibility(View.GONE);
                binding.contractSelectLayout.setVisibility(View.VISIBLE);
            }
        });

        viewModel.getContractName().observe(getViewLifecycleOwner(), contractName -> {
            binding.contractName.setText(contractName);
        });

        binding.contractSelectLayout.setOnClickListener(view -> {
            showSelectContractDialog();
        });

        // Clearing stores Maybe.empty, so the observer above switches back to the select layout.
        binding.clearContractButton.setOnClickListener(view -> {
            viewModel.getDetails().setContract(Maybe.empty());
        });
    }

    private void setupCommissionHeader() {
        // The header is hidden only for FREE and shown for COMMERCE, NBU and null.
        viewModel.getDetails().getFeaExchangeType().observe(getViewLifecycleOwner(), it -> {
            if (it == FeaExchangeType.FREE) {
                binding.commissionHeader.setVisibility(View.GONE);
            } else {
                binding.commissionHeader.setVisibility(View.VISIBLE);
            }
        });

        final String suffix = ":";
        // The colon is added to the text of the newly inflated layout, so each created view gets
        // it once.
        binding.commissionHeader.setText(String.format("%s%s", binding.commissionHeader.getText(), suffix));
    }

    private void setupCommission() {
        // take(1) uses only the first emitted sum. Later values reach the field through the
        // clarify-state observer below, which reads the sum again each time.
        unsubscribeOnDestoyView(viewModel.getDetails().getCommission().getSumChanges()
                .take(1L)
                .map(commission -> String.format("%s UAH", AmountFormat.formatAmount(commission, 2)))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(text -> binding.commission.setText(text)));

        // A spinner replaces the value only while the field is visible and a clarify request is
        // running. Any other state writes the current sum with two decimals, followed by its
        // currency.
        viewModel.getClarifyNetworkState().observe(getViewLifecycleOwner(), viewState -> {
            if (binding.commission.getVisibility() == View.VISIBLE
                    && viewState.getStatus() == ViewState.Status.RUNNING) {
                binding.commission.setText("");
                binding.commissionProgressBar.setVisibility(View.VISIBLE);
            } else {
                final SumInputViewModel commission = viewModel.getDetails().getCommission();
                final String commissionSum = commission.getSumWithDecimals(2);
                final String currency = commission.getCurrency();
                binding.commission.setText(String.format("%s %s", commissionSum, currency));
                binding.commissionProgressBar.setVisibility(View.GONE);
            }
        });

        // commission is shown only in NBU mode
        viewModel.getDetails().getFeaExchangeType().observe(getViewLifecycleOwner(), feaExchangeTypeOpt -> {
            if (feaExchangeTypeOpt == FeaExchangeType.NBU) {
                binding.commission.setVisibility(View.VISIBLE);
            } else {
                binding.commission.setVisibility(View.GONE);
            }
        });

        // Tapping the commission opens a text-only explanation dialog.
        binding.commission.setOnClickListener(view -> showCommissionInfoDialog());
    }

    private void setupCommission2() {
        // Same flow as setupCommission but for commission2, whose visibility differs: it is hidden
        // only in FREE mode.
        unsubscribeOnDestoyView(viewModel.getDetails().getCommission2().getSumChanges()
                .take(1L)
                .map(commission -> String.format("%s UAH", AmountFormat.formatAmount(commission, 2)))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(text -> binding.commission2.setText(text)));

        viewModel.getClarifyNetworkState().observe(getViewLifecycleOwner(), viewState -> {
            if (binding.commission2.getVisibility() == View.VISIBLE
                    && viewState.getStatus() == ViewState.Status.RUNNING) {
                binding.commission2.setText("");
                binding.commission2ProgressBar.setVisibility(View.VISIBLE);
            } else {
                final SumInputViewModel commission = viewModel.getDetails().getCommission2();
                final String commissionSum = commission.getSumWithDecimals(2);
                final String currency = commission.getCurrency();
                binding.commission2.setText(String.format("%s %s", commissionSum, currency));
                binding.commission2ProgressBar.setVisibility(View.GONE);
            }
        });

        // commission2 is hidden only in FREE mode
        viewModel.getDetails().getFeaExchangeType().observe(getViewLifecycleOwner(), feaExchangeTypeOpt -> {
            if (feaExchangeTypeOpt == FeaExchangeType.FREE) {
                binding.commission2.setVisibility(View.GONE);
            } else {
                binding.commission2.setVisibility(View.VISIBLE);
            }
        });

        binding.commission2.setOnClickListener(view -> showCommission2InfoDialog());
    }

    private void setupExtendSession() {
        // Each rates entity is handed to the accounts view model, and its init is then called, so
        // accounts load only after rates arrive.
        viewModel.getFeaExchangeRatesEntity().observe(getViewLifecycleOwner(), entity -> {
            accountsViewModel.setFeaExchangeRatesEntity(entity);
            accountsViewModel.init();
        });

        viewModel.getViewState().observe(getViewLifecycleOwner(), viewState -> {
            final Maybe<FeaSessionState> sessionStateOpt = viewState.getFeaSessionState();

            if (sessionStateOpt.isPresent()) {
                final FeaSessionState featSessionState = sessionStateOpt.get();

                // BUY_WITHOUT_OBLIGATION always locks the rate selector at half opacity. Other
                // types lock it only while the trade session is extended. Without a session state
                // it stays enabled.
                if (viewModel.getType() == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) {
                    binding.exchangeRateGroup.setEnabled(false);
                    binding.exchangeRateGroup.setAlpha(0.5f);
                } else {
                    binding.exchangeRateGroup.setEnabled(!featSessionState.isTradeSessionExtended());
                    binding.exchangeRateGroup.setAlpha(featSessionState.isTradeSessionExtended() ? 0.5f : 1.0f);
                }
                // The extended-session notice is shown only when a session state exists and
                // reports an extended session.
                binding.extSessionLayout.setVisibility(featSessionState.isTradeSessionExtended() ? View.VISIBLE : View.GONE);
            } else {
                if (viewModel.getType() == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) {
                    binding.exchangeRateGroup.setEnabled(false);
                    binding.exchangeRateGroup.setAlpha(0.5f);
                } else {
                    binding.exchangeRateGroup.setEnabled(true);
                    binding.exchangeRateGroup.setAlpha(1.0f);
                }
                binding.extSessionLayout.setVisibility(View.GONE);
            }
        });

        binding.extSessionButton.setOnClickListener(view -> {
            // The tap is reported to analytics before the regulations URL from SessionData is
            // opened.
            analytics.submitResult(new Operation("Fea", "Click", "SessionDetails"));
            rootRouter.executeCommand(new UrlScreen(config.getTradingSessionRegulationsUrl()));
        });
    }

    /**
     * Shown only for BUY_WITHOUT_OBLIGATION; for other types the layout keeps the visibility set
     * in the layout file.
     */
    private void setupBuyWithoutObligationLayout() {
        final NewFeaRequestType requestType = viewModel.getType();

        if (requestType == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) {
            binding.buyWithoutObligationLayout.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes links in the text tappable.
            binding.buyWithoutObligationText.setMovementMethod(LinkMovementMethod.getInstance());

            unsubscribeOnDestoyView(
                    com.jakewharton.rxbinding3.view.RxView.clicks(binding.buyWithoutObligationButton)
                            .subscribe(click -> showBuyWithoutObligationInfoDialog()));
        }
    }

    private void setupProgress() {
        // Sources are removed before being added because progressState outlives the view. Adding
        // the same LiveData again with a new observer throws IllegalArgumentException when
        // onCreateView runs a second time.
        progressState.removeSource(viewModel.getNetworkState());
        progressState.removeSource(accountsViewModel.getAccountsNetworkState());

        // Each source reads the other's current value to build a full pair. postValue delivers on
        // the main thread later, and several posts before delivery collapse into the last.
        progressState.addSource(viewModel.getNetworkState(), currRatesState -> {
            final ViewState accountState = accountsViewModel.getAccountsNetworkState().getValue();
            progressState.postValue(new ProgressState(currRatesState, accountState));
        });
        progressState.addSource(accountsViewModel.getAccountsNetworkState(), accountsState -> {
            final ViewState rateState = viewModel.getNetworkState().getValue();
            progressState.postValue(new ProgressState(rateState, accountsState));
        });
        progressState.observe(getViewLifecycleOwner(), state -> {
            final ViewState ratesState = state.getRatesNetworkState();
            final ViewState accountsState = state.getAccountsNetworkState();

            // The checks run in priority order: rates failure, rates loading, closed session,
            // accounts loading, then the final states. For example, rates SUCCESS with accounts
            // EMPTY and no extended session writes the empty-account-list message into the
            // accounts ViewState and shows it in errorLayout.
            if (ratesState.getStatus() == ViewState.Status.FAILED) {
                // error
                handleErrorState(ratesState);
            } else if (ratesState.getStatus() == ViewState.Status.RUNNING) {
                // init progress
                handleProgressState();
            } else if (ratesState.getStatus() == ViewState.Status.EMPTY && accountsState.getStatus() == ViewState.Status.RUNNING) {
                // Rates came back empty while accounts are still loading; this is treated as a
                // closed trade session.
                binding.initProgressView.setVisibility(View.GONE);
                binding.sessionClosedLayout.setVisibility(View.VISIBLE);

                // The closed-session text depends on the company type: "fop" gets one message, and
                // any other value, null included, gets the other.
                String clientType = viewModel.getCompany().getType();
                if ("fop".equals(clientType)) {
                    binding.tvSessionClosed.setText(getString(R.string.trading_session_close_for_fop_msg));
                } else {
                    binding.tvSessionClosed.setText(getString(R.string.trading_session_close_for_jur_msg));
                }
            } else if (accountsState.getStatus() == ViewState.Status.RUNNING) {
                // accounts retrieving progress (if rates loaded)
                handleProgressState();
            } else if ((accountsState.getStatus() != ViewState.Status.RUNNING && ratesState.getStatus() != ViewState.Status.RUNNING)) {
                if (accountsState.getStatus() == ViewState.Status.FAILED) {
                    // error
                    handleErrorState(accountsState);
                } else if (accountsState.getStatus() == ViewState.Status.EMPTY) {
                    // An empty account list counts as a closed session only when the rates entity
                    // reports an extended trade session; any missing piece falls through to the
                    // empty-list error.
                    final FeaExchangeRatesEntity feaEntity = viewModel.getFeaExchangeRatesEntity().getValue();

                    if (feaEntity != null && feaEntity.getFeaSessionState() != null && feaEntity.getFeaSessionState().isTradeSessionExtended()) {
                        binding.initProgressView.setVisibility(View.GONE);
                        binding.sessionClosedLayout.setVisibility(View.VISIBLE);

                        String clientType = viewModel.getCompany().getType();
                        if ("fop".equals(clientType)) {
                            binding.tvSessionClosed.setText(getString(R.string.trading_session_close_for_fop_msg));
                        } else {
                            binding.tvSessionClosed.setText(getString(R.string.trading_session_close_for_jur_msg));
                        }
                    } else {
                        // The message is written into the accounts ViewState object itself, so
                        // handleErrorState shows it in errorLayout.
                        accountsState.setMessage(getString(R.string.empty_account_list));
                        handleErrorState(accountsState);
                    }
                } else {
                    if (ratesState.getStatus() == ViewState.Status.FAILED) {
                        // error
                        handleErrorState(ratesState);
                    } else if (ratesState.getStatus() == ViewState.Status.EMPTY) {
                        // trade session was closed
                        binding.initProgressView.setVisibility(View.GONE);
                        binding.sessionClosedLayout.setVisibility(View.VISIBLE);

                        String clientType = viewModel.getCompany().getType();
                        if ("fop".equals(clientType)) {
                            binding.tvSessionClosed.setText(getString(R.string.trading_session_close_for_fop_msg));
                        } else {
                            binding.tvSessionClosed.setText(getString(R.string.trading_session_close_for_jur_msg));
                        }
                    } else {
                        // loaded
                        if (viewModel.getDetails().getExchangeRequestOptional().isPresent()) {
                            final ExchangeRequest request = viewModel.getDetails().getExchangeRequestOptional().get();
                            final ExchangePayment payment = request.getPayment();

                            if (viewModel.getType() == NewFeaRequestType.BUY
                                    || viewModel.getType() == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) {
                                if (payment.getCurrencyTo() != null) {
                                    viewModel.setCurrency(payment.getCurrencyTo());
                                }
                            } else {
                                if (payment.getCurrencyFrom() != null) {
                                    viewModel.setCurrency(payment.getCurrencyFrom());
                                }
                            }
                        } else{
                            viewModel.setCurrency(viewModel.getDetails().getSourceAmount().getCurrency());
                        }

                        // The form is revealed only here, once both states have settled without
                        // error or closed session.
                        binding.container.setVisibility(View.VISIBLE);
                        binding.initProgressView.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.sessionClosedOkButton.setOnClickListener(view -> requireActivity().onBackPressed());

        unsubscribeOnDestoyView(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.retryBtn)
                        .subscribe(click -> {
                            // Retry reloads accounts whenever they have not succeeded; otherwise
                            // the retry is delegated to the main view model.
                            if (accountsViewModel.getAccountsNetworkState().getValue().getStatus() != ViewState.Status.SUCCESS) {
                                accountsViewModel.reloadAccounts();
                            } else {
                                viewModel.sendRetryEvent();
                            }
                        }));
    }

    private void setupFullscreenProgress() {
        // This overlay follows a separate full-screen network state and is independent of the init
        // progress in setupProgress.
        viewModel.getFullScreenNetworkState().observe(getViewLifecycleOwner(), viewState -> {
            if (viewState.getStatus() == ViewState.Status.RUNNING) {
                binding.progressView.setVisibility(View.VISIBLE);
            } else {
                binding.progressView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the progress, form and closed-session panels, then shows one of three panels depending
     * on the throwable's type.
     */
    private void handleErrorState(ViewState viewState) {
        binding.initProgressView.setVisibility(View.GONE);
        binding.container.setVisibility(View.GONE);
        binding.sessionClosedLayout.setVisibility(View.GONE);

        final Throwable throwable = viewState.getThrowable();

        // A ConnectionException shows the access-denied panel.
        if (throwable instanceof ConnectionException) {
            binding.accessDeniedLayout.setVisibility(View.VISIBLE);
            binding.possibilityLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
        } else if (throwable instanceof FeaSessionStateException) {
            final FeaSessionStateException sessionStateException = (FeaSessionStateException) throwable;
            final FeaSessionState feaSessionState = sessionStateException.getSessionState();

            final String text = feaSessionState.getText();
            final String link = feaSessionState.getLink();
            final String linkText = feaSessionState.getLinkText();

            binding.accessDeniedLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.possibilityLayout.setVisibility(View.VISIBLE);

            binding.possibilityText.setMovementMethod(new LinkMovementMethod());
            // The session state's text, link and link text are placed in an HTML template as
            // "<text> <a href=link>linkText</a>" and rendered with Html.fromHtml;
            // LinkMovementMethod makes the link tappable.
            binding.possibilityText.setText(Html.fromHtml(String.format("%s <a href=\"%s\">%s</a>", text, link, linkText)));

            // The click listener captures this exception. If a restart is required, OK returns to
            // the form; otherwise it leaves the screen.
            binding.possibilityOkButton.setOnClickListener(v -> {
                if (sessionStateException.isRestartRequired()) {
                    binding.possibilityLayout.setVisibility(View.GONE);
                    binding.container.setVisibility(View.VISIBLE);
                } else {
                    requireActivity().onBackPressed();
                }
            });
        } else {
            binding.accessDeniedLayout.setVisibility(View.GONE);
            binding.possibilityLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            // Any other throwable shows the ViewState's message, such as the empty-account-list
            // text set in setupProgress.
            binding.errorMsg.setText(viewState.getMessage());
        }
    }

    private void showSelectContractDialog() {
        // Returns without a dialog when there are no arguments.
        if (getArguments() == null) {
            return;
        }

        final FragmentManager fragmentManager = getParentFragmentManager();

        final Company company = getArguments().getParcelable(Company.TAG);
        // The tag check stops a second dialog from opening on repeated taps. The dialog goes to
        // the parent manager, with this fragment as target and request code 0, so its result
        // arrives in onActivityResult.
        if (fragmentManager.findFragmentByTag(ContractSelectDialog.TAG) == null) {
            final ContractSelectDialog contractSelectDialog = ContractSelectDialog.newInstance(company);
            contractSelectDialog.setTargetFragment(this, REQUEST_KEY_SELECT_CONTRACT);
            contractSelectDialog.show(getParentFragmentManager(), ContractSelectDialog.TAG);
        }
    }

    private void showBuyWithoutObligationInfoDialog() {
        // isAdded guards the click callbacks that can arrive while detached. All three info
        // dialogs share MessageDialog.tag, so only one can be open at a time.
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(MessageDialog.tag) == null) {
                String title = getString(R.string.fea_extend_session_button_text);
                String message = getString(R.string.fea_buy_without_obligation_info);
                MessageDialog.newInstanceWithHeader(title, message).show(getChildFragmentManager(), MessageDialog.tag);
            }
        }
    }

    private void showCommissionInfoDialog() {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(MessageDialog.tag) == null) {
                String text = getString(R.string.fea_commission_info);
                MessageDialog.newInstanceWithText(text).show(getChildFragmentManager(), MessageDialog.tag);
            }
        }
    }

    private void showCommission2InfoDialog() {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(MessageDialog.tag) == null) {
                String text = getString(R.string.fea_commission2_info);
                MessageDialog.newInstanceWithText(text).show(getChildFragmentManager(), MessageDialog.tag);
            }
        }
    }

    /**
     * Shows the init progress view and hides the form, error, closed-session and possibility
     * panels.
     */
    private void handleProgressState() {
        binding.container.setVisibility(View.GONE);
        binding.initProgressView.setVisibility(View.VISIBLE);

        binding.errorLayout.setVisibility(View.GONE);
        binding.sessionClosedLayout.setVisibility(View.GONE);
        binding.possibilityLayout.setVisibility(View.GONE);
    }

    /**
     * A ValidationErrorsException marks each contained error on its field in list order. A single
     * ValidationException marks one field. A NewFeaRequestException asks for confirmation under
     * REQUEST_KEY_WRONG_COMMISSION2. Anything else goes to rootRouter.showWarning.
     */
    private void handleError(final Throwable throwable) {
        if (throwable instanceof ValidationErrorsException) {
            for (final ValidationException e : ((ValidationErrorsException) throwable).getErrors()) {
                handleValidationError(e);
            }
        } else if (throwable instanceof ValidationException) {
            handleValidationError((ValidationException) throwable);
        } else if (throwable instanceof NewFeaRequestException) {
            // The confirm and cancel choices come back to the REQUEST_KEY_WRONG_COMMISSION2
            // listener in onCreate, where only a result of 0 retries the action.
            new MessageDialogFragment.Builder()
                    .setRequestKey(REQUEST_KEY_WRONG_COMMISSION2)
                    .setHeader(getString(R.string.dear_client))
                    .setMessage(throwable.getMessage())
                    .setConfirmButton(getString(R.string.continue_btn_text))
                    .setCancelButton(getString(R.string.close))
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else {
            rootRouter.showWarning(throwable.getMessage());
        }
    }

    private void handleValidationError(final ValidationException e) {
        // Maps the error's field tag to its input. An unknown or null tag marks nothing and
        // scrolls nowhere.
        final String fields = e.getField();
        View viewToScroll = null;

        if (TextUtils.equals(fields, "TAG_ACCOUNT_PAYER")) {
            binding.sourceAccountHint.setError(e.getMessage());
            viewToScroll = binding.sourceAccountHint;
        } else if (TextUtils.equals(fields, "TAG_ACCOUNT_RECIPIENT")) {
            binding.destinationAccountHint.setError(e.getMessage());
            viewToScroll = binding.destinationAccountHint;
        } else if (TextUtils.equals(fields, "TAG_AMOUNT")) {
            binding.sourceAmountTextInputLayout.setError(e.getMessage());
            viewToScroll = binding.sourceAmountTextInputLayout;
        } else if (TextUtils.equals(fields, "TAG_DESTINATION")) {
            binding.destinationTextInputLayout.setError(e.getMessage());
            viewToScroll = binding.destinationTextInputLayout;
        } else if (TextUtils.equals(fields, "TAG_EX_RATE")) {
            binding.exchangeRateInputLayout.setError(e.getMessage());
            viewToScroll = binding.exchangeRateInputLayout;
        } else if (TextUtils.equals(fields, "TAG_RESULT_AMOUNT")) {
            binding.resultAmount.setError(e.getMessage());
            viewToScroll = binding.resultAmount;
        }

        // Asks the scrolling parents to bring the marked view into view. With several errors, each
        // call runs in turn, so the last matched field is requested last. false lets the scroll
        // animate instead of jumping.
        if (viewToScroll != null) {
            final Rect rect = new Rect();
            viewToScroll.getDrawingRect(rect);
            viewToScroll.requestRectangleOnScreen(rect, false);
        }
    }

    private void setupButtons() {
        // sign btn clicked
        viewModel.getShowSignDialogLiveEvent().observe(getViewLifecycleOwner(), this::showSignDialog);

        // save btn click
        binding.saveButton.setOnClickListener(v -> {
            // Save and sign only forward an action. Validation failures come back through the
            // error event handled by handleError.
            viewModel.handleAction(NewFeaRequestAction.SAVE);
        });

        // sign btn click
        binding.signButton.setOnClickListener(v -> {
            viewModel.handleAction(NewFeaRequestAction.SIGN);
        });

        //  saving request was successful
        viewModel.getOnSaveLiveEvent().observe(getViewLifecycleOwner(), (newRequest) -> {
            // close and send result
            getParentFragmentManager().setFragmentResult(REQUEST_KEY_SEND_COMPLETE, Bundle.EMPTY);

            final String docNumber = newRequest.getDocNumber();
            // The count is fixed at 1 and is passed both to choose the plural form and as a format
            // argument, together with the document number.
            final int orderNum = 1;
            final String message = requireContext().getResources().getQuantityString(R.plurals.save_order_complete, orderNum, orderNum, docNumber);

            // Navigating back runs before the success message is shown.
            rootRouter.navigateBack();
            rootRouter.showSuccessMessage(message);
        });
    }

    private void showSignDialog(ExchangeRequest exchangeRequest) {
        Company company;
        // Signing proceeds only when the arguments carry a Company; otherwise the call does
        // nothing.
        if (getArguments() != null
                && (company = getArguments().getParcelable(Company.TAG)) != null) {

            // The request is wrapped in a single-element ArrayList as the signed data, with
            // stamping turned off.
            final SmartIdSignDialog dialog = new SmartIdSignDialog.ArgsBuilder<>()
                    .setSignedData(new ArrayList<>(Collections.singletonList(exchangeRequest)))
                    .setStamp(false)
                    .build();
            // Request code 1 sends a successful result to onActivityResult, which reports
            // SIGN_COMPLETE and leaves the screen.
            dialog.setTargetFragment(this, DLG_SIGN_REQ_CODE);
            dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
        }
    }

    private void showSelectSourceAccountDialog(final List<AccountEntity> accounts) {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(AccountSelectDialog.TAG) == null) {
                // The request key decides which onCreate listener receives the choice. Both
                // account dialogs share AccountSelectDialog.TAG, so only one can be open at a
                // time, and the list is copied into a new ArrayList.
                AccountSelectDialog.newInstance(REQUEST_KEY_SELECT_SOURCE_ACCOUNT,
                        getString(R.string.select_account_for_debiting),
                        new ArrayList<>(accounts))
                        .show(getChildFragmentManager(), AccountSelectDialog.TAG);
            }
        }
    }

    private void showSelectDestinationAccountDialog(final List<AccountEntity> accounts) {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(AccountSelectDialog.TAG) == null) {
                AccountSelectDialog.newInstance(REQUEST_KEY_SELECT_DESTINATION_ACCOUNT,
                        getString(R.string.select_account_for_crediting),
                        new ArrayList<>(accounts))
                        .show(getChildFragmentManager(), AccountSelectDialog.TAG);
            }
        }
    }
}
