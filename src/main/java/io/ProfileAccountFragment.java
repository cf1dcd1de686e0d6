/*
 * Shows one login account of a profile and lets the user change its password, add it, unblock it
 * or delete it. newInstance packs the account and a phone number into the arguments. onCreateView
 * hands these to ProfileAccountViewModel, picks the visible inputs and buttons from the account
 * state, and wires text and click streams to the view model. Confirmations run through child
 * dialog fragments whose results come back to listeners registered in onCreate. On success the
 * fragment updates the account state, posts a result bundle to the parent fragment manager under a
 * KEY_ constant, resets the form and asks the router for a success message.
 */
package io;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.ProfileAccountEntity;
import ua.renlalix.cb.databinding.ProfileAccountBinding;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.confirm.account_add.ConfirmAddAccountFragment;
import ua.renlalix.cb.ui.confirm.account_delete.ConfirmDeleteAccountFragment;
import ua.renlalix.cb.ui.confirm.account_unblock.ConfirmUnblockAccountFragment;
import ua.renlalix.cb.ui.confirm.core.BaseConfirmFragment;
import ua.renlalix.cb.ui.profile_account.ProfileAccountViewModel;

import app.core.AndroidUtils;

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import kotlin.Unit;

public class ProfileAccountFragment extends BaseFragment {

    /**
     * Result keys that the parent fragment manager receives; each result bundle carries the
     * account under ARG_ACCOUNT. Building every key from the canonical class name keeps it
     * distinct from keys used by other fragments.
     */
    public static final String KEY_DELETE_ACCOUNT_COMPLETE = ProfileAccountFragment.class.getCanonicalName() + ":key_delete_account_complete";
    public static final String KEY_CONFIRM_ACCOUNT_COMPLETE = ProfileAccountFragment.class.getCanonicalName() + ":key_confirm_account_complete";
    public static final String KEY_UNBLOCK_ACCOUNT_COMPLETE = ProfileAccountFragment.class.getCanonicalName() + ":key_unblock_account_complete";
    public static final String ARG_ACCOUNT = ProfileAccountFragment.class.getCanonicalName() + ":account";
    public static final String ARG_PHONE_NUMBER = ProfileAccountFragment.class.getCanonicalName() + ":phoneNumber";

    /**
     * Request keys for the child dialogs. Each key is passed to its dialog's factory, used as that
     * dialog's tag, and listened for in onCreate.
     */
    private static final String DLG_CONFIRM_DELETE_ACCOUNT = ProfileAccountFragment.class.getCanonicalName() + ":dlg_confirm_delete_account";
    private static final String DLG_OTP_CONFIRM_ACCOUNT = ProfileAccountFragment.class.getCanonicalName() + ":dlg_otp_confirm_account";
    private static final String DLG_CONFIRM_UNBLOCK_ACCOUNT = ProfileAccountFragment.class.getCanonicalName() + ":dlg_confirm_unblock_account";

    /**
     * Filled through ProfileAccountFragment_MembersInjector. These must be set before
     * onCreateView, which uses viewModelFactory and themeManager, and before any callback reaches
     * the router.
     */
    ViewModelProvider.Factory viewModelFactory;
    ProfileAccountRouter router;
    ThemeManager themeManager;

    private ProfileAccountViewModel viewModel;
    private ProfileAccountBinding binding;

    public ProfileAccountFragment() {
    }

    /**
     * onCreateView reads both values back and dereferences the account's state, so the account
     * passed here must not be null.
     */
    public static ProfileAccountFragment newInstance(ProfileAccountEntity profileAccountEntity, String phoneNumber) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ACCOUNT, profileAccountEntity);
        args.putString(ARG_PHONE_NUMBER, phoneNumber);
        ProfileAccountFragment fragment = new ProfileAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Four layout states, and each one sets all five controls. Active shows both inputs and
     * clearButton (change password). New shows only confirmButton (add login). Unlocking shows
     * only cancelButton (unblock). Blocked shows firstInput together with cancelButton.
     */
    private void showActiveState() {
        binding.confirmButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.secondInputLayout.setVisibility(View.VISIBLE);
        binding.firstInputLayout.setVisibility(View.VISIBLE);
        binding.clearButton.setVisibility(View.VISIBLE);
    }

    private void showNewAccountState() {
        binding.secondInputLayout.setVisibility(View.GONE);
        binding.firstInputLayout.setVisibility(View.GONE);
        binding.clearButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.VISIBLE);
    }

    private void showUnlockingState() {
        binding.secondInputLayout.setVisibility(View.GONE);
        binding.firstInputLayout.setVisibility(View.GONE);
        binding.clearButton.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.VISIBLE);
    }

    private void showBlockedState() {
        binding.secondInputLayout.setVisibility(View.GONE);
        binding.clearButton.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.GONE);
        binding.firstInputLayout.setVisibility(View.VISIBLE);
        binding.cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * The bundle holds the account object that onUnblockConfirmed has just set to ACTIVE. The form
     * then switches to the active layout, and firstInput is emptied because it held the unblock
     * password.
     */
    private void onUnblockSuccess() {
        final Bundle resultBundle = new Bundle();
        resultBundle.putSerializable(ARG_ACCOUNT, viewModel.getAccount());
        getParentFragmentManager().setFragmentResult(KEY_UNBLOCK_ACCOUNT_COMPLETE, resultBundle);
        showActiveState();
        binding.firstInput.setText("");
        router.showSuccessMessage(requireContext().getString(R.string.unblock_login_successfully));
    }

    private void onAddLoginSuccess() {
        final Bundle resultBundle = new Bundle();
        resultBundle.putSerializable(ARG_ACCOUNT, viewModel.getAccount());
        getParentFragmentManager().setFragmentResult(KEY_CONFIRM_ACCOUNT_COMPLETE, resultBundle);
        showActiveState();
        router.showSuccessMessage(requireContext().getString(R.string.add_login_successfully));
    }

    /**
     * Unlike the other two success handlers, this one leaves the screen with navigateBack before
     * it requests the success message.
     */
    private void onDeleteSuccess() {
        final Bundle resultBundle = new Bundle();
        resultBundle.putSerializable(ARG_ACCOUNT, viewModel.getAccount());
        getParentFragmentManager().setFragmentResult(KEY_DELETE_ACCOUNT_COMPLETE, resultBundle);
        router.navigateBack();
        router.showSuccessMessage(requireContext().getString(R.string.delete_login_successfully));
    }

    /**
     * firstInput holds the new password and secondInput the old one. Both values are trimmed, so
     * input made only of whitespace counts as empty.
     */
    private String getNewPassword() {
        return binding.firstInput.getText().toString().trim();
    }

    private String getOldPassword() {
        return binding.secondInput.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each listener is tied to this fragment's lifecycle, so a result from a child dialog is
        // held until the fragment is started and is then routed to the matching handler.
        getChildFragmentManager().setFragmentResultListener(DLG_CONFIRM_DELETE_ACCOUNT, this,
                (requestKey, result) -> onDeleteConfirmed(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(DLG_OTP_CONFIRM_ACCOUNT, this,
                (requestKey, result) -> onAddLoginConfirmed(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(DLG_CONFIRM_UNBLOCK_ACCOUNT, this,
                (requestKey, result) -> onUnblockConfirmed(requestKey, result));
    }

    private void onDeleteConfirmed(String requestKey, Bundle result) {
        // Only button id 0 counts as confirmation. Bundle.getInt returns 0 when the key is absent,
        // so a bundle without RESULT_KEY also takes this branch.
        int buttonId = result.getInt(BaseConfirmFragment.RESULT_KEY);
        if (buttonId == 0) {
            onDeleteSuccess();
        }
    }

    private void onAddLoginConfirmed(String requestKey, Bundle result) {
        int buttonId = result.getInt(BaseConfirmFragment.RESULT_KEY);
        if (buttonId == 0) {
            // The state is set to ACTIVE on the view model's account object before
            // onAddLoginSuccess puts that same object into the result bundle.
            viewModel.getAccount().setState(ProfileAccountEntity.AccountState.ACTIVE);
            onAddLoginSuccess();
        }
    }

    private void onUnblockConfirmed(String requestKey, Bundle result) {
        int buttonId = result.getInt(BaseConfirmFragment.RESULT_KEY);
        if (buttonId == 0) {
            viewModel.getAccount().setState(ProfileAccountEntity.AccountState.ACTIVE);
            onUnblockSuccess();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model has to exist before the binding receives it and before the arguments are
        // applied to it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileAccountViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_account_view, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        if (getArguments() != null) {
            ProfileAccountEntity account = (ProfileAccountEntity) getArguments().getSerializable(ARG_ACCOUNT);
            String phoneNumber = getArguments().getString(ARG_PHONE_NUMBER);
            viewModel.setAccount(account);
            viewModel.setPhoneNumber(phoneNumber);

            // Any state other than the three tested here, ACTIVE included, falls through to the
            // active layout.
            if (account.getState() == ProfileAccountEntity.AccountState.NEW_NOT_SUBMIT) {
                showNewAccountState();
            } else if (account.getState() == ProfileAccountEntity.AccountState.BLOCKED_BY_SYSTEM) {
                showBlockedState();
            } else if (account.getState() == ProfileAccountEntity.AccountState.UNLOCKING_NOT_SUBMIT) {
                showUnlockingState();
            } else {
                showActiveState();
            }
        }
        setupTitle();

        viewModel.getShowOldPasswordErrorTextLiveEvent().observe(getViewLifecycleOwner(), this::showOldPasswordError);
        // Typing in either field clears that field's error. The errors themselves are set only by
        // the view model's live events.
        unsubscribeOnDestoyView(RxTextView.textChangeEvents(binding.secondInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearOldPasswordError));
        viewModel.getShowNewPasswordErrorTextLiveEvent().observe(getViewLifecycleOwner(), error -> binding.firstInputLayout.setError(error));
        unsubscribeOnDestoyView(RxTextView.textChangeEvents(binding.firstInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearNewPasswordError));

        // RxView emits clicks on the main thread, so these subscriptions need no observeOn.
        unsubscribeOnDestoyView(RxView.clicks(binding.clearButton)
                .subscribe(this::onChangePasswordClicked));
        unsubscribeOnDestoyView(RxView.clicks(binding.confirmButton)
                .subscribe(this::onAddLoginClicked));
        unsubscribeOnDestoyView(RxView.clicks(binding.cancelButton)
                .subscribe(this::onUnblockClicked));
        // RxTextView emits the current text on subscribe, so the pair of trimmed passwords, and
        // the buttons' enabled states, are computed immediately and again after every edit in
        // either field.
        unsubscribeOnDestoyView(Observable.combineLatest(RxTextView.textChangeEvents(binding.secondInput)
                        .map(this::readOldPassword),
                RxTextView.textChangeEvents(binding.firstInput)
                        .map(this::readNewPassword), Pair::new)
                .subscribe(this::updateButtonsEnabled));

        viewModel.getChangePasswordCompleteLiveEvent().observe(getViewLifecycleOwner(), this::onPasswordChanged);
        viewModel.getUnblockAccountLiveData().observe(getViewLifecycleOwner(), this::onUnblockRequested);
        return binding.getRoot();
    }

    private void showOldPasswordError(String errorText) {
        binding.secondInputLayout.setError(errorText);
    }

    private void clearOldPasswordError(TextViewTextChangeEvent event) throws Exception {
        binding.secondInputLayout.setError(null);
    }

    /**
     * Both fields are emptied after a successful change. Their text-change events then run
     * updateButtonsEnabled again, which disables the change-password button.
     */
    private void onPasswordChanged(Void result) {
        binding.secondInput.setText("");
        binding.firstInput.setText("");
        router.showSuccessMessage(requireContext().getString(R.string.password_change_successfully));
    }

    /**
     * Clicking cancelButton sends the password to viewModel.accountUnblock. When the view model
     * emits on this live data, the confirmation dialog opens here.
     */
    private void onUnblockRequested(Void aVoid) {
        showUnblockDialog();
    }

    private void clearNewPasswordError(TextViewTextChangeEvent event) throws Exception {
        binding.firstInputLayout.setError(null);
    }

    /**
     * Focus is cleared and the keyboard hidden before the request. The old password comes from
     * secondInput and the new one from firstInput.
     */
    private void onChangePasswordClicked(Unit click) throws Exception {
        binding.secondInput.clearFocus();
        binding.firstInput.clearFocus();
        AndroidUtils.hideActivityKeyboard(getActivity());
        viewModel.accountChangePassword(getOldPassword(), getNewPassword());
    }

    private void onAddLoginClicked(Unit click) throws Exception {
        showAddLoginDialog();
    }

    private void onUnblockClicked(Unit click) throws Exception {
        viewModel.accountUnblock(getNewPassword());
    }

    private String readOldPassword(TextViewTextChangeEvent event) throws Exception {
        return getOldPassword();
    }

    private String readNewPassword(TextViewTextChangeEvent event) throws Exception {
        return getNewPassword();
    }

    private void setupTitle() {
        binding.titleView.setText(viewModel.getAccount().getLogin());
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleMenuItemClicked);
        binding.titleView.clearItems();
        binding.titleView.addItem(new TitleViewItem(R.string.remove, R.drawable.ic_delete));
    }

    private void updateButtonsEnabled(Pair pair) throws Exception {
        // The change-password button needs both fields non-empty after trimming, and cancelButton
        // needs only firstInput. Example: old "" and new "pw1" give isPasswordsEmpty true, so
        // clearButton is disabled, while cancelButton is enabled unless the account is unlocking.
        boolean isPasswordsEmpty = TextUtils.isEmpty((CharSequence) pair.first) || TextUtils.isEmpty((CharSequence) pair.second);
        binding.clearButton.setEnabled(!isPasswordsEmpty);
        // In the unlocking state the enabled flag of cancelButton is left untouched, since
        // firstInput is hidden in that state.
        if (viewModel.getAccount().getState() != ProfileAccountEntity.AccountState.UNLOCKING_NOT_SUBMIT) {
            binding.cancelButton.setEnabled(!TextUtils.isEmpty((CharSequence) pair.second));
        }
    }

    private void onTitleMenuItemClicked(TitleViewItem item) {
        // Items are matched by their displayed text. The literal "menu" hides the keyboard and
        // passes back handling to the view model, and the localized remove string opens the delete
        // dialog. setupTitle adds only the remove item.
        if (item.getText(requireContext()).equals("menu")) {
            AndroidUtils.hideViewKeyboard(binding.titleView);
            viewModel.onAllowBackPressed();
        } else if (item.getText(requireContext()).equals(requireContext().getString(R.string.remove))) {
            binding.secondInput.clearFocus();
            binding.firstInput.clearFocus();
            showDeleteDialog();
        }
    }

    private void showAddLoginDialog() {
        // Each dialog is shown only while the fragment is added, because it goes through the child
        // fragment manager. The request key also serves as the dialog tag.
        if (isAdded()) {
            ConfirmAddAccountFragment.create(DLG_OTP_CONFIRM_ACCOUNT, viewModel.getAccount().getLogin(), viewModel.getPhoneNumber())
                    .show(getChildFragmentManager(), DLG_OTP_CONFIRM_ACCOUNT);
        }
    }

    private void showUnblockDialog() {
        if (isAdded()) {
            BaseConfirmFragment fragment;
            // The unlocking state builds the dialog without a password. Any other state passes the
            // trimmed firstInput text as the password.
            if (viewModel.getAccount().getState() == ProfileAccountEntity.AccountState.UNLOCKING_NOT_SUBMIT) {
                fragment = ConfirmUnblockAccountFragment.newInstance(DLG_CONFIRM_UNBLOCK_ACCOUNT,
                        viewModel.getAccount().getId(), viewModel.getAccount().getLogin(), viewModel.getPhoneNumber());
            } else {
                fragment = ConfirmUnblockAccountFragment.newInstanceWithPassword(DLG_CONFIRM_UNBLOCK_ACCOUNT,
                        viewModel.getAccount().getId(), viewModel.getAccount().getLogin(), getNewPassword(),
                        viewModel.getPhoneNumber());
            }
            fragment.show(getChildFragmentManager(), DLG_CONFIRM_UNBLOCK_ACCOUNT);
        }
    }

    private void showDeleteDialog() {
        if (isAdded()) {
            ConfirmDeleteAccountFragment.create(DLG_CONFIRM_DELETE_ACCOUNT, viewModel.getAccount().getId(), viewModel.getPhoneNumber())
                    .show(getChildFragmentManager(), DLG_CONFIRM_DELETE_ACCOUNT);
        }
    }
}
