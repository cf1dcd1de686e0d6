/*
 * Screen for repaying a credit: it shows the total debt taken from the arguments, lets the user
 * pick a payer account and type an amount, then passes the stripped amount to
 * CreditRepayViewModel.repayCredit. The view model is created in onCreateView and initialised in
 * onViewCreated with the argument strings, so it must exist before onViewCreated runs. Account
 * choices come back from AccountSelectDialog as a child fragment result under SELECT_ACCOUNT_KEY
 * and go to viewModel.setAccount, and the account observer then renders them. Repay progress,
 * success navigation and validation errors all arrive as LiveData from the view model and are
 * mapped onto the binding's views.
 */
package ua.renlalix.cb.presentation.ui.credits.repay;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.accountselect.AccountSelectDialog;
import app.labels.ButtonHandler;
import app.text.format.AmountFormat;
import app.text.format.AmountTextWatcher;
import ui.keyboard.KeyboardUtils;

import validation.ValidationErrorsException;
import validation.ValidationException;

import events.EventBus;
import events.SuccessScreen;

import theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.BasePaymentAmountBinding;
import ua.renlalix.cb.presentation.views.TitleViewItem;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;

public class CreditRepayFragment extends BaseFragment {
    public static final String TAG = CreditRepayFragment.class.getCanonicalName() + ":tag";
    /**
     * Request key shared by the result listener in onCreate and the dialog built in
     * showAccountSelector; both must use the same value for the chosen account to arrive.
     */
    private static final String SELECT_ACCOUNT_KEY = TAG + ":key_select_account";

    /**
     * Non-private so CreditRepayFragment_MembersInjector in the same package can assign these four
     * fields directly; they stay null until injection runs.
     */
    ViewModelProvider.Factory viewModelProvider;
    ThemeManager themeManager;
    ButtonHandler resources;
    EventBus navigator;

    private CreditRepayViewModel viewModel;
    private BasePaymentAmountBinding binding;

    public static CreditRepayFragment newInstance(Bundle bundle) {
        CreditRepayFragment fragment = new CreditRepayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any dialog can be shown; a result without an
        // AccountEntity under RESULT_KEY is ignored, so the current account stays.
        getChildFragmentManager().setFragmentResultListener(SELECT_ACCOUNT_KEY, this, (requestKey, result) -> {
            AccountEntity account = (AccountEntity) result.getSerializable(AccountSelectDialog.RESULT_KEY);
            if (account != null) {
                viewModel.setAccount(account);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = BasePaymentAmountBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.setResources(resources);
        binding.executePendingBindings();

        binding.titleView.setOnTitleViewItemClickListener(this::handleTitleItemClick);

        viewModel = ViewModelProviders.of(this, viewModelProvider)
                .get(CreditRepayViewModel.class);

        // Observed with the view lifecycle owner so these updates stop once the view is destroyed
        // and start again with a new view.
        viewModel.getAccount()
                .observe(getViewLifecycleOwner(),this::showAccount);

        binding.payerAccount.setOnClickListener(this::onAccountFieldClick);

        viewModel.getAccountsNetworkState()
                .observe(getViewLifecycleOwner(), this::updateAccountsProgress);

        viewModel.getNetworkState()
                .observe(getViewLifecycleOwner(), this::updateRepayProgress);

        // The total debt text, amount formatting and repay button are set up only when arguments
        // exist; without them the button has no click listener.
        if (getArguments() != null) {
            String totalDebt = getArguments().getString("total_debt");
            String currency = getArguments().getString("currency");

            String title = resources.getTotalDebtLabel();
            // For example a label "Total debt", totalDebt "1500.00" and currency "USD" give "Total
            // debt - 1500.00 USD"; a missing key prints as null.
            binding.totalDebtView.setText(String.format("%s - %s %s", title, totalDebt, currency));

            // The same currency string is later passed to AmountFormat.formatMoneyStripped in
            // onRepayClick.
            AmountTextWatcher watcher = new AmountTextWatcher(binding.amountInput, currency);
            binding.amountInput.addTextChangedListener(watcher);

            binding.repayButton.setOnClickListener(view -> onRepayClick(currency, view));
        }

        // Any edit to the amount clears its error; the subscription is handed to
        // BaseFragment.unsubscribeOnDestoyView so that it is tied to this view.
        unsubscribeOnDestoyView(RxTextView.afterTextChangeEvents(binding.amountInput)
                .subscribe(this::clearAmountError)
        );

        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), this::handleError);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Runs after onCreateView has created viewModel; the six argument strings are passed
            // in this order, and any missing one arrives as null.
            viewModel.init(
                    getArguments().getString("company_name"),
                    getArguments().getString("company_edrpou"),
                    getArguments().getString("contract_number"),
                    getArguments().getString("date"),
                    getArguments().getString("account_number"),
                    getArguments().getString("currency")
            );
        }
    }

    private void handleTitleItemClick(TitleViewItem item) {
        // Compares the item's resolved text with the literal "menu"; any other title item does
        // nothing.
        if ("menu".equals(item.getText(requireContext()))) {
            navigator.openMenu();
        }
    }

    /**
     * The name goes to the hint, the number to the text and the amount to the helper text;
     * clearing the error removes a payer validation message once an account is chosen.
     */
    private void showAccount(AccountEntity account) {
        binding.payerAccount.setHint(account.getName());
        binding.payerAccount.setText(account.getNumber());
        binding.payerAccount.setHelperText(account.getAmount());
        binding.payerAccount.setError(null);
    }

    private void onAccountFieldClick(View view) {
        ViewState state = viewModel.getAccountsNetworkState().getValue();
        // Opens the selector only after the accounts request has reported a state other than
        // RUNNING; a null state, before any report, also blocks it.
        if (state != null && state != ViewState.RUNNING) {
            showAccountSelector(viewModel.getAccounts());
        }
    }

    private void updateAccountsProgress(ViewState state)  {
        if (state.getStatus() == ViewState.Status.RUNNING) {
            binding.accountsProgress.setVisibility(View.VISIBLE);
        } else {
            binding.accountsProgress.setVisibility(View.GONE);
        }
    }

    private void updateRepayProgress(ViewState state)  {
        if (state.getStatus() == ViewState.Status.RUNNING) {
            // INVISIBLE rather than GONE keeps the label's space, so the button keeps its size
            // while the progress bar replaces the text.
            binding.repayButtonText.setVisibility(View.INVISIBLE);
            binding.repayProgress.setVisibility(View.VISIBLE);
        } else {
            binding.repayButtonText.setVisibility(View.VISIBLE);
            binding.repayProgress.setVisibility(View.GONE);
        }

        // Success is checked after the progress views are reset, so the button is back to normal
        // when SuccessScreen is posted.
        if (state.getStatus() == ViewState.Status.SUCCESS) {
            navigator.post(new SuccessScreen());
        }
    }

    /**
     * A null Editable skips the request entirely; otherwise the keyboard is hidden, the formatted
     * text goes through formatMoneyStripped with the argument currency, and the result goes to
     * repayCredit.
     */
    private void onRepayClick(String currency, View view) {
        Editable amountInput = binding.amountInput.getText();
        if (amountInput != null) {
            KeyboardUtils.hideKeyboard(requireActivity());
            String amount = amountInput.toString();
            amount = AmountFormat.formatMoneyStripped(amount, currency);
            viewModel.repayCredit(amount);
        }
    }

    private void clearAmountError(TextViewAfterTextChangeEvent event) throws Exception {
        binding.amountLayout.setError(null);
    }

    private void showAccountSelector(List<AccountEntity> accounts) {
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();

            // The tag lookup stops repeated taps from stacking dialogs; the accounts are copied
            // into a new ArrayList for newInstance.
            if (fragmentManager.findFragmentByTag(AccountSelectDialog.TAG) == null) {
                AccountSelectDialog.newInstance(SELECT_ACCOUNT_KEY, resources.getSelectAccountTitle(), new ArrayList<>(accounts))
                        .show(getChildFragmentManager(), AccountSelectDialog.TAG);
            }
        }
    }

    private void handleError(Throwable e) {
        // A ValidationErrorsException fans out to one handleValidationError call per contained
        // error, so several fields can be marked at once; any non-validation error goes to
        // navigator.showError with its message.
        if (e instanceof ValidationErrorsException) {
            ValidationErrorsException errorsException = (ValidationErrorsException) e;
            for (ValidationException error : errorsException.getErrors()) {
                handleValidationError(error);
            }
        } else if (e instanceof ValidationException) {
            handleValidationError((ValidationException)e);

        } else {
            navigator.showError(e.getMessage());
        }
    }

    private void handleValidationError(ValidationException exception) {
        String tag = exception.getTag();
        View view = null;
        // Only the tags "TAG_ACCOUNT_PAYER" and "TAG_AMOUNT" map to fields; any other tag leaves
        // view null, and nothing is shown or scrolled.
        if (TextUtils.equals(tag, "TAG_ACCOUNT_PAYER")) {
            binding.payerAccount.setError(exception.getMessage());
            view = binding.payerAccount;
        } else if (TextUtils.equals(tag, "TAG_AMOUNT")) {
            binding.amountLayout.setError(exception.getMessage());
            view = binding.amountLayout;
        }

        if (view != null) {
            // Asks the parents to scroll the field's own drawing rectangle onto the screen; false
            // lets that scroll animate rather than jump.
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            view.requestRectangleOnScreen(rect, false);
        }
    }
}
