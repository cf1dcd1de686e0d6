/*
 * Shows one corporate card's validity, status and alias, plus action buttons whose visibility
 * depends on the card's state, main-card flag and person id and on the corporate type. Clicks
 * either send the router a screen command built from the view model's two entities, or call a
 * view-model operation whose progress LiveData disables and dims the matching button while it
 * runs. Renaming and close confirmation go through child-fragment dialogs whose answers return
 * through fragment result listeners keyed by this class's request keys. The injected fields must
 * be set before onCreateView, which uses the factory, theme and mappers at once.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.info;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.dialog2.InputDialogFragment;

import app.navigation2.ProfileAccountRouter;

import app.color.StatusColorMapper;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.data.network.mappers.CorporateCardStateMapper;
import ua.renlalix.cb.databinding.ValidityInfoBindingBase;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.di.AppViewModelFactory;
import ua.renlalix.cb.ui.corp_cards.change_limit.CorporateCardChangeLimitScreen;
import ua.renlalix.cb.ui.corp_cards.change_limit.LimitType;
import ua.renlalix.cb.ui.corp_cards.not_block_card.CorporateCardNotBlockScreen;
import ua.renlalix.cb.ui.corp_cards.reissue_card.CorporateCardReissueScreen;

import com.jakewharton.rxbinding3.view.RxView;

import kotlin.Unit;

public class CorporateCardInfoFragment extends BaseFragment {

	/**
	 * The canonical class name also prefixes both request keys below, so their keys stay distinct
	 * from those of other classes.
	 */
	public static final String TAG = CorporateCardInfoFragment.class.getCanonicalName();

	/**
	 * A dialog built with one of these keys reaches only the listener registered under the same
	 * key on the child fragment manager.
	 */
	private static final String REQUEST_KEY_CHANGE_ALIAS = TAG + ":request_key_change_alias";
	private static final String REQUEST_KEY_CLOSE_CARD = TAG + ":request_key_close_card";

	/**
	 * Package-private so the static inject methods in the same package can assign them directly.
	 */
	ThemeManager tm;
	ProfileAccountRouter router;
	AppViewModelFactory viewModelFactory;
	CorporateCardStateMapper statusMapper;
	StatusColorMapper statusColorMapper;

	private CorporateCardInfoViewModel viewModel;

	private ValidityInfoBindingBase binding;

	/**
	 * The bundle stays empty; the card and corporate entities are read from the view model, not
	 * from arguments.
	 */
	public static CorporateCardInfoFragment newInstance() {
		Bundle args = new Bundle();

		CorporateCardInfoFragment fragment = new CorporateCardInfoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Tied to the fragment's own lifecycle rather than the view's, so this listener stays
		// registered when the view is destroyed and rebuilt.
		getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_CLOSE_CARD, this, (this::onCloseCardResult));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Scoped to this fragment through the injected factory, so the same view model instance is
		// returned while the fragment lives.
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(CorporateCardInfoViewModel.class);

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_corp_card_info, container, false);
		binding.setTm(tm);
		// Pending bindings run now, so the theme is applied before the views are filled by hand
		// below.
		binding.executePendingBindings();
		binding.setLifecycleOwner(this);

		CorporateCardEntity card = viewModel.getCorporateCardEntity();
		// The date is formatted into the until string and the whole result, date text included, is
		// lowercased.
		String validity = getString(R.string.until, card
				.getExpirationDateStr())
				.toLowerCase();
		binding.tvValidity.setText(validity);

		// The status color is mapped to a color resource id and turned into a tint for the status
		// text's compound drawable; the text itself comes from the state mapper.
		ColorStateList tintList = ContextCompat.getColorStateList(requireContext(), statusColorMapper.map(card.getStatusColor()));
		binding.tvStatus.setText(statusMapper.map(card.getState()));
		TextViewCompat.setCompoundDrawableTintList(binding.tvStatus, tintList);

		binding.tvCardAlias.setText(card.getCardAlias());

		// Tapping the alias opens the rename dialog; like every click stream here, the
		// subscription goes through unsubscribeOnDestoyView.
		unsubscribeOnDestoyView(RxView.clicks(binding.tvCardAlias).subscribe((v) -> showNominationDialog()));

		// Visibility is worked out once, from the entities held when the view is created.
		updateActionVisibility(viewModel.getCorporateEntity(),
				viewModel.getCorporateCardEntity());

		unsubscribeOnDestoyView(RxView.clicks(binding.btnInternetLimit).subscribe(v -> openInternetLimitChange()));
		unsubscribeOnDestoyView(RxView.clicks(binding.btnCashLimit).subscribe(v -> openCashLimitChange()));
		unsubscribeOnDestoyView(RxView.clicks(binding.btnNotBlockCard).subscribe(v -> openNotBlockCard()));
		unsubscribeOnDestoyView(RxView.clicks(binding.btnRemovePinLock).subscribe(this::onRemovePinLockClicked));
		unsubscribeOnDestoyView(RxView.clicks(binding.btnBlockCard).subscribe(this::onBlockClicked));
		unsubscribeOnDestoyView(RxView.clicks(binding.btnUnblockCard).subscribe(this::onUnblockClicked));
		unsubscribeOnDestoyView(RxView.clicks(binding.btnConnectSms).subscribe(this::onConnectSmsClicked));
		unsubscribeOnDestoyView(RxView.clicks(binding.btnReissueCard).subscribe(this::onReissueClicked));
		unsubscribeOnDestoyView(RxView.clicks(binding.btnCloseCard).subscribe(this::onCloseCardClicked));

		// Observed with the view lifecycle owner so these stop with the view; each true value
		// disables its button and false enables it again.
		viewModel.getRemovePinLockProgress().observe(getViewLifecycleOwner(), this::onRemovePinLockProgress);
		viewModel.getBlockCardProgress().observe(getViewLifecycleOwner(), this::onBlockCardProgress);
		viewModel.getUnblockCardProgress().observe(getViewLifecycleOwner(), unlockProgress -> setButtonEnabled(binding.btnUnblockCard, !unlockProgress));
		viewModel.getConnectSmsNotificationProgress().observe(getViewLifecycleOwner(), this::onConnectSmsProgress);
		viewModel.getCloseCardProgress().observe(getViewLifecycleOwner(), this::onCloseCardProgress);

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered on each resume; registering again under the same key replaces the earlier
		// listener rather than adding a second one.
		getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_CHANGE_ALIAS, getViewLifecycleOwner(), this::onRenameAlias);
	}

	/**
	 * Only ever sets buttons to VISIBLE. Limits and PIN unlock need an OPEN card outside FUEL;
	 * not-block needs a card that isn't CLOSED, a nonzero person id and a type other than FUEL;
	 * block and SMS need OPEN; unblock needs BLOCKED with a nonzero id; reissue and close need a
	 * card that isn't CLOSED and isn't the main card, and reissue also excludes FUEL. Example: an
	 * OPEN main card of a FUEL corporate shows only block and SMS.
	 */
	private void updateActionVisibility(CorporateEntity corpEntity, CorporateCardEntity cardEntity) {
		CorporateEntity.Type corpType = corpEntity.getType();

		if (cardEntity.getState() == CorporateCardEntity.State.OPEN
				&& corpType != CorporateEntity.Type.FUEL) {
			binding.btnInternetLimit.setVisibility(View.VISIBLE);
			binding.btnCashLimit.setVisibility(View.VISIBLE);
			binding.btnRemovePinLock.setVisibility(View.VISIBLE);
		}
		if (cardEntity.getState() != CorporateCardEntity.State.CLOSED && cardEntity.getIdEkbFiz() != 0) {
			if (corpType != CorporateEntity.Type.FUEL)
				binding.btnNotBlockCard.setVisibility(View.VISIBLE);
		}
		if (cardEntity.getState() == CorporateCardEntity.State.OPEN) {
			binding.btnBlockCard.setVisibility(View.VISIBLE);
			binding.btnConnectSms.setVisibility(View.VISIBLE);
		}
		if (cardEntity.getState() == CorporateCardEntity.State.BLOCKED && cardEntity.getIdEkbFiz() != 0) {
			binding.btnUnblockCard.setVisibility(View.VISIBLE);
		}
		if (cardEntity.getState() != CorporateCardEntity.State.CLOSED && !cardEntity.isMainCard()
				&& corpType != CorporateEntity.Type.FUEL) {
			binding.btnReissueCard.setVisibility(View.VISIBLE);
		}
		if (cardEntity.getState() != CorporateCardEntity.State.CLOSED && !cardEntity.isMainCard()) {
			binding.btnCloseCard.setVisibility(View.VISIBLE);
		}

		// Hides the whole actions block only when its container holds no child views at all.
		if (binding.actionsContainer.getChildCount() == 0) {
			binding.actionsBlock.setVisibility(View.GONE);
		}
	}

	/**
	 * Internet, cash, not-block and reissue all read both entities from the view model and pass
	 * them into a screen command for the router; LimitType alone separates the two limit screens.
	 */
	private void openInternetLimitChange() {
		CorporateCardEntity cardEntity = viewModel.getCorporateCardEntity();
		CorporateEntity corporateEntity = viewModel.getCorporateEntity();
		router.executeCommand(new CorporateCardChangeLimitScreen(LimitType.INTERNET, corporateEntity, cardEntity));
	}

	private void openCashLimitChange() {
		CorporateCardEntity cardEntity = viewModel.getCorporateCardEntity();
		CorporateEntity corporateEntity = viewModel.getCorporateEntity();
		router.executeCommand(new CorporateCardChangeLimitScreen(LimitType.CASH, corporateEntity, cardEntity));
	}

	private void openNotBlockCard() {
		CorporateCardEntity cardEntity = viewModel.getCorporateCardEntity();
		CorporateEntity corporateEntity = viewModel.getCorporateEntity();
		router.executeCommand(new CorporateCardNotBlockScreen(corporateEntity, cardEntity));
	}

	private void openReissueCard() {
		CorporateCardEntity cardEntity = viewModel.getCorporateCardEntity();
		CorporateEntity corporateEntity = viewModel.getCorporateEntity();
		router.executeCommand(new CorporateCardReissueScreen(corporateEntity, cardEntity));
	}

	private void removePinLock() {
		viewModel.removePinLock();
	}

	private void blockCard() {
		viewModel.blockCard();
	}

	private void unblockCard() {
		viewModel.unblockCard();
	}

	/**
	 * With a positive balance the card isn't closed here: a dialog names the corporate account
	 * that receives the funds, and closing waits for onCloseCardResult. A balance of zero or less
	 * closes at once.
	 */
	private void closeCard() {
		CorporateEntity corpEntity = viewModel.getCorporateEntity();
		if (viewModel.getCorporateCardEntity().getBalance() > 0) {
			// The isAdded and tag checks keep repeated taps from stacking a second dialog or
			// touching a detached fragment's manager.
			if (isAdded() && getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
				new MessageDialogFragment.MessageDialogBuilder()
						.setRequestKey(REQUEST_KEY_CLOSE_CARD)
						.setMessage(getString(R.string.balance_of_funds_will_be_automatically_transferred,
								corpEntity.getAccount()))
						.setPositiveText(getString(R.string.btn_continue))
						.setNegativeText(getString(R.string.cancel))
						.build()
						.show(getChildFragmentManager(), MessageDialogFragment.TAG);
			}
		} else {
			viewModel.closeCard();
		}
	}

	private void connectSmsNotification() {
		viewModel.connectSmsNotification();
	}

	private void showNominationDialog() {
		CorporateCardEntity entity = viewModel.getCorporateCardEntity();
		// The same duplicate guard as for closing; the dialog is prefilled with the current alias
		// and answers under REQUEST_KEY_CHANGE_ALIAS.
		if (isAdded() && getChildFragmentManager().findFragmentByTag(InputDialogFragment.TAG) == null) {
			InputDialogFragment.newInstance(REQUEST_KEY_CHANGE_ALIAS, getString(R.string.nomination),
					getString(R.string.nomination), entity.getCardAlias())
					.show(getChildFragmentManager(), InputDialogFragment.TAG);
		}
	}

	private void onRenameAlias(String requestKey, Bundle result) {
		// Bundle.getString gives null when the key is absent, and that value is passed to the view
		// model unchanged.
		String cardAlias = result.getString(InputDialogFragment.RESULT_KEY);
		viewModel.renameCardAlias(cardAlias);
	}

	private void onCloseCardResult(String requestKey, Bundle result) {
		// Defaults to 1, so a result without the key counts as not confirmed; only 0 closes the
		// card.
		int button = result.getInt(MessageDialogFragment.RESULT_KEY, 1);
		// 0 is the result of the confirming button
		if (button == 0) {
			viewModel.closeCard();
		}
	}

	/**
	 * RxView emits kotlin Unit on each click; these handlers ignore it and forward to the action.
	 */
	private void onBlockClicked(Unit event) {
		blockCard();
	}

	private void onUnblockClicked(Unit event) {
		unblockCard();
	}

	private void onConnectSmsClicked(Unit event) {
		connectSmsNotification();
	}

	private void onReissueClicked(Unit event) {
		openReissueCard();
	}

	private void onCloseCardClicked(Unit event) {
		closeCard();
	}

	private void onRemovePinLockClicked(Unit event) {
		removePinLock();
	}

	private void onBlockCardProgress(Boolean progress) {
		setButtonEnabled(binding.btnBlockCard, !progress);
	}

	private void onConnectSmsProgress(Boolean progress) {
		setButtonEnabled(binding.btnConnectSms, !progress);
	}

	private void onCloseCardProgress(Boolean progress) {
		setButtonEnabled(binding.btnCloseCard, !progress);
	}

	private void onRemovePinLockProgress(Boolean progress) {
		setButtonEnabled(binding.btnRemovePinLock, !progress);
	}

	/**
	 * Disabled buttons are dimmed to half alpha, and enabling restores full alpha.
	 */
	private void setButtonEnabled(Button button, boolean enabled) {
		button.setEnabled(enabled);
		if (enabled) {
			button.setAlpha(1.0f);
		} else {
			button.setAlpha(0.5f);
		}
	}
}
