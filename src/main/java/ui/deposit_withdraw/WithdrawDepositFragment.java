/*
 * Drives a deposit withdrawal form with four inputs: the deposit to withdraw from, an account, the
 * amount and a signer. Selections come back from child dialogs as fragment results under the keys
 * below, and the fragment passes them to the view model. The view model's LiveData then fills the
 * fields. Validation failures arrive as events, and handleError maps each one to its field by tag.
 * The two newInstance factories write different arguments: either a deposit list or a single
 * deposit. Injected fields are read from onCreateView onward, and onCreateView also starts the
 * view model.
 */
package ui.deposit_withdraw;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.accountselect.AccountSelectDialog;
import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import app.config.UserSession;
import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;
import app.text.format.AmountTextWatcher;
import app.util2.CardNumberUtils;

import validation.ValidationException;

import deposit.select.DepositSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.databinding.WithdrawDepositBinding;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.deposit_withdraw.WithdrawDepositViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

import kotlin.Unit;

import meldetro.TextInputErrorClearer;

public class WithdrawDepositFragment extends BaseFragment {

	public static final String TAG = WithdrawDepositFragment.class.getSimpleName();
	public static final String KEY_LIST = TAG + ":list";
	public static final String KEY_DEPOSIT = TAG + ":deposit";
	/**
	 * Each select dialog is created with one of these request keys, and its result listener is
	 * registered under the same key.
	 */
	private static final String KEY_SELECT_DEPOSIT = TAG + ":key_select_deposit";
	private static final String KEY_SELECT_ACCOUNT = TAG + ":key_select_account";
	private static final String KEY_REQUEST_SIGNER = TAG + ":request_key_select_signer";

	ThemeManager themeManager;
	DepositLabels depositFormatter;
	WithdrawDepositViewModel viewModel;
	ViewModelProvider.Factory viewModelFactory;
	UserSession signerProvider;
	ProfileAccountRouter errorHandler;
	private WithdrawDepositBinding binding;

	/**
	 * The watcher currently attached to amountEdit. It is kept so it can be detached when a
	 * deposit is shown.
	 */
	private AmountTextWatcher amountWatcher;

	/**
	 * An IBAN in card-number format is shown as a formatted card number. Otherwise the account
	 * field is shown, not the IBAN.
	 */
	private String getDepositAccountText(DepositEntity depositEntity) {
		if (CardNumberUtils.isCardNumberFormat(depositEntity.getAccountIBAN())) {
			return CardNumberUtils.formatCardNumber(depositEntity.getAccountIBAN());
		}
		return depositEntity.getAccount();
	}

	private void onDepositSelectResult(String key, Bundle bundle) {
		// A result bundle without a deposit leaves the current deposit unchanged.
		DepositEntity result = (DepositEntity) bundle.getSerializable(DepositSelectDialog.RESULT_KEY);
		if (result != null) {
			viewModel.setCurrentDeposit(result);
		}
	}

	private void onAccountSelectResult(String key, Bundle bundle) {
		AccountEntity result = (AccountEntity) bundle.getSerializable(AccountSelectDialog.RESULT_KEY);
		if (result != null) {
			viewModel.setCurrentAccount(result);
		}
	}

	private void showDeposit(DepositEntity depositEntity) {
		binding.accountHint.setHint(depositFormatter.getTypeName(depositEntity.getType()));
		binding.accountHint.setText(getDepositAccountText(depositEntity));
		binding.accountHint.setHelperText(
				getString(R.string.deposit_min_term_info,
						depositFormatter.getTypeName(depositEntity.getType()),
						depositFormatter.getMinTerm(depositEntity))
		);

		// The old watcher is removed first so that two watchers never reformat the same text. The
		// new one is built with the deposit's currency name.
		if (amountWatcher != null) {
			binding.amountEdit.removeTextChangedListener(amountWatcher);
			amountWatcher = null;
		}
		amountWatcher = new AmountTextWatcher(binding.amountEdit, depositEntity.getCurrencyEntity().name());
		binding.amountEdit.addTextChangedListener(amountWatcher);
		// The withdraw amount and the currency name are joined with one space before they go into
		// the available-amount string.
		String formatWithdrawAmount = String.format("%s %s", depositEntity.getWithdrawAmount(), depositEntity.getCurrencyEntity().name());
		binding.amountLayout.setHelperText(getString(R.string.available_with_colon, formatWithdrawAmount));
	}

	private void showAccount(AccountEntity accountEntity) {
		// A null account clears the field and restores the generic account hint.
		if (accountEntity != null) {
			binding.feeHint.setHint(accountEntity.getName());
			binding.feeHint.setText(getAccountText(accountEntity));
			binding.feeHint.setHelperText(String.format("%s %s", accountEntity.getAmount(), accountEntity.getCurrency()));
		} else {
			binding.feeHint.clearText();
			binding.feeHint.setHint(getString(R.string.account));
		}
	}

	private void updateSignerState(List<DepositSignerEntity> signerEntities) {
		// When the list holds exactly one signer and that signer is the current user, the signer
		// field is disabled. Nothing here re-enables it, so a later list with more signers leaves
		// it disabled.
		if (signerEntities.size() == 1 && TextUtils.equals(signerEntities.get(0).getId(), signerProvider.getUser().getId())) {
			binding.commissionHint.setEnabled(false);
		}
	}

	private void showSigner(DepositSignerEntity signerEntity) {
		binding.commissionHint.setText(signerEntity.getFullName());
	}

	private void handleError(Throwable throwable) {
		// Tags for deposit, account, amount and signer each map to one field, which gets the
		// message and is scrolled into view. Unknown tags and non-validation errors go to
		// errorHandler as a warning, without scrolling.
		View scrollView = null;
		if (throwable instanceof ValidationException) {
			String tag = ((ValidationException) throwable).getTag();
			if (TextUtils.equals(tag, "tag_deposit_account")) {
				binding.accountHint.setError(throwable.getMessage());
				scrollView = binding.accountHint;
			} else if (TextUtils.equals(tag, "tag_account")) {
				binding.feeHint.setError(throwable.getMessage());
				scrollView = binding.feeHint;
			} else if (TextUtils.equals(tag, "tag_amount")) {
				binding.amountLayout.setError(throwable.getMessage());
				scrollView = binding.amountLayout;
			} else if (TextUtils.equals(tag, "tag_signer")) {
				binding.commissionHint.setError(throwable.getMessage());
				scrollView = binding.commissionHint;
			} else {
				errorHandler.showWarning(throwable.getMessage());
			}
		} else {
			errorHandler.showWarning(throwable.getMessage());
		}

		if (scrollView != null) {
			// The field's own drawing rect asks its parents to bring it on screen. Passing false
			// allows a smooth scroll instead of an instant jump.
			Rect r = new Rect();
			scrollView.getDrawingRect(r);
			scrollView.requestRectangleOnScreen(r, false);
		}
	}

	private void onDepositFieldClick(Unit clickEvent) throws Exception {
		showDepositsDialog(viewModel.getDepositEntities());
	}

	private void onAccountFieldClick(Unit clickEvent) throws Exception {
		showAccountsDialog(viewModel.getAccountsEntities());
	}

	private void onAmountChanged(com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent textChangeEvent) throws Exception {
		// The sum is read directly from the edit text, not from the event.
		viewModel.setSum(binding.amountEdit.getText().toString());
	}

	private void onWithdrawClick(Unit clickEvent) throws Exception {
		viewModel.withdrawDeposit();
	}

	private void onSignerFieldClick(Unit clickEvent) throws Exception {
		// The signer list may still be null. showSignersDialog then opens a dialog with no items.
		showSignersDialog(viewModel.getSignerEntitiesLiveData().getValue());
	}

	private void onSignerSelectResult(String requestKey, Bundle bundle) {
		// The item value is the signer id, because showSignersDialog built each StringItem from a
		// full name and an id.
		SelectItem result = (StringItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
		if (result != null) {
			String id = (String) result.value();
			viewModel.setDepositSignerEntityById(id);
		}
	}

	private void onTitleItemClick(TitleViewItem titleViewItem) {
		// Only a title item whose resolved text is exactly "menu" calls onAllowBackPressed.
		if (titleViewItem.getText(requireContext()).equals("menu")) {
			viewModel.onAllowBackPressed();
		}
	}

	/**
	 * Builds the fragment for choosing among several deposits. The list is stored as Serializable
	 * next to the parcelable company.
	 */
	public static WithdrawDepositFragment newInstanceForList(Company company, ArrayList<DepositEntity> depositEntities) {
		Bundle args = new Bundle();
		args.putParcelable(Company.TAG, company);
		args.putSerializable(KEY_LIST, depositEntities);
		WithdrawDepositFragment fragment = new WithdrawDepositFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Builds the fragment for one fixed deposit, stored under KEY_DEPOSIT instead of KEY_LIST.
	 */
	public static WithdrawDepositFragment newInstanceForDeposit(Company company, DepositEntity depositEntity) {
		Bundle args = new Bundle();
		args.putParcelable(Company.TAG, company);
		args.putSerializable(KEY_DEPOSIT, depositEntity);
		WithdrawDepositFragment fragment = new WithdrawDepositFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void showAccountsDialog(List<AccountEntity> accountEntities) {
		// getChildFragmentManager throws when the fragment is not attached, so a detached fragment
		// returns early.
		if (!isAdded())
			return;

		// The tag lookup stops a repeated tap from opening a second dialog. The list is copied
		// into an ArrayList for the dialog arguments.
		if (getChildFragmentManager().findFragmentByTag(AccountSelectDialog.TAG) == null) {
			AccountSelectDialog.newInstance(KEY_SELECT_ACCOUNT, getString(R.string.deposit_withdraw_block2),
					new ArrayList<>(accountEntities))
					.show(getChildFragmentManager(), AccountSelectDialog.TAG);
		}
	}

	private void showDepositsDialog(ArrayList<DepositEntity> depositEntities) {
		if (!isAdded())
			return;

		if (getChildFragmentManager().findFragmentByTag(DepositSelectDialog.TAG) == null) {
			DepositSelectDialog.newInstance(KEY_SELECT_DEPOSIT, getString(R.string.deposit_withdraw_block1),
					depositEntities, true)
					.show(getChildFragmentManager(), DepositSelectDialog.TAG);
		}
	}

	private void setupTitle() {
		binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
	}

	private void showSignersDialog(List<DepositSignerEntity> signerEntities) {
		if (!isAdded())
			return;
		// A null list still opens the dialog, showing no items and the empty-signers message.
		if (getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
			ArrayList<SelectItem> values = new ArrayList<>();

			if (signerEntities != null) {
				for (DepositSignerEntity signerEntity : signerEntities) {
					StringItem valueItem = new StringItem(signerEntity.getFullName(), signerEntity.getId());
					values.add(valueItem);
				}
			}

			SelectDialog.newInstance(KEY_REQUEST_SIGNER, requireContext().getString(R.string.select_signer), requireContext().getString(R.string.deposit_empty_signers),
					values).show(getChildFragmentManager(), SelectDialog.TAG);
		}
	}

	public String getAccountText(AccountEntity accountEntity) {
		if (CardNumberUtils.isCardNumberFormat(accountEntity.getNumber())) {
			return CardNumberUtils.formatCardNumber(accountEntity.getNumber());
		}
		return accountEntity.getNumber();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These two listeners are registered in onCreate with the fragment as owner, so they
		// survive view recreation. The signer listener is registered in onCreateView and follows
		// the view lifecycle.
		getChildFragmentManager().setFragmentResultListener(KEY_SELECT_DEPOSIT, this, this::onDepositSelectResult);
		getChildFragmentManager().setFragmentResultListener(KEY_SELECT_ACCOUNT, this, this::onAccountSelectResult);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(WithdrawDepositViewModel.class);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposit_withdraw, container, false);
		binding.setTm(themeManager);
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
		binding.setLifecycleOwner(this);

		setupTitle();

		// This watcher has no currency. showDeposit replaces it with one built for the deposit's
		// currency.
		amountWatcher = new AmountTextWatcher(binding.amountEdit);
		binding.amountEdit.addTextChangedListener(amountWatcher);

		// The deposit field is enabled only when the view model holds a deposit list to choose
		// from.
		binding.accountHint.setEnabled(viewModel.getDepositEntities() != null);

		TextInputErrorClearer.clearErrorOnClick(binding.accountHint);
		viewModel.getCurrentDepositLiveData().observe(getViewLifecycleOwner(), this::showDeposit);

		TextInputErrorClearer.clearErrorOnClick(binding.feeHint);
		viewModel.getCurrentAccountLiveData().observe(getViewLifecycleOwner(), this::showAccount);

		// An amount error clears as the user types; errors on the other fields clear on click.
		TextInputErrorClearer.clearErrorOnTextChange(binding.amountLayout);
		viewModel.getValidateErrorEvent().observe(getViewLifecycleOwner(), this::handleError);

		TextInputErrorClearer.clearErrorOnClick(binding.commissionHint);
		viewModel.getSignerEntitiesLiveData().observe(getViewLifecycleOwner(), this::updateSignerState);
		viewModel.getSignerEntityLiveData().observe(getViewLifecycleOwner(), this::showSigner);

		unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.accountHint).subscribe(this::onDepositFieldClick));
		unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.feeHint).subscribe(this::onAccountFieldClick));
		unsubscribeOnDestoyView(com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.amountEdit).subscribe(this::onAmountChanged));
		// debounce passes a click on only after 200 ms with no further click. A burst of taps
		// therefore calls withdrawDeposit once, 200 ms after the last tap, on the main thread.
		unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.submitButton)
				.debounce(200, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onWithdrawClick));
		unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.commissionHint).subscribe(this::onSignerFieldClick));
		getChildFragmentManager().setFragmentResultListener(KEY_REQUEST_SIGNER, getViewLifecycleOwner(), this::onSignerSelectResult);
		// The view model is started only after every observer, subscription and result listener is
		// in place.
		viewModel.init();
		return binding.getRoot();
	}
}
