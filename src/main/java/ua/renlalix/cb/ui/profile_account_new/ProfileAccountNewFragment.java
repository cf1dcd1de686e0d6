/*
 * Collects a login and a password for the profile and passes them to ProfileAccountNewViewModel,
 * whose events show field errors or one of two dialogs. The add path opens the SMS confirmation
 * straight away. The restore path first asks, showing the deletion date, and opens the
 * confirmation only on yes. Both dialogs live in the child fragment manager and answer through
 * fragment results registered in onCreate. A confirmed result tells the parent to reload the
 * logins, goes back and shows a success message.
 */
package ua.renlalix.cb.ui.profile_account_new;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.Date;

import accountresults.AccountsResultKeys;
import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.ProfileAccountNewBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.confirm.account_add.ConfirmAddAccountFragment;
import ua.renlalix.cb.ui.confirm.core.BaseConfirmFragment;

/**
 * New login of the profile: the login and password are checked by the server, then the new login
 * (or the restore of one deleted earlier) is confirmed by SMS; the profile reloads its logins after.
 */
public class ProfileAccountNewFragment extends BaseFragment {

    private static final String ARG_PHONE_NUMBER = ProfileAccountNewFragment.class.getCanonicalName() + ":phone_number";
    /**
     * Each dialog key is both its fragment-result request key and its tag in the child manager, so
     * one string ties together the dialog being shown, the duplicate check and its listener.
     */
    private static final String DLG_CONFIRM_ADD_ACCOUNT = ProfileAccountNewFragment.class.getCanonicalName() + ":dlg_confirm_add_account";
    private static final String DLG_RESTORE_ACCOUNT = ProfileAccountNewFragment.class.getCanonicalName() + ":dlg_restore_account";

    ViewModelProvider.Factory viewModelFactory;
    ProfileAccountRouter router;
    ThemeManager tm;

    private ProfileAccountNewViewModel viewModel;
    private ProfileAccountNewBinding binding;

    /**
     * The phone number travels in the arguments so it survives recreation; onCreateView hands it
     * to the view model every time the view is made.
     */
    public static ProfileAccountNewFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE_NUMBER, phoneNumber);
        ProfileAccountNewFragment fragment = new ProfileAccountNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with this fragment as the owner, so a result sent while the
        // fragment is stopped, or across recreation, is delivered once it is started again.
        getChildFragmentManager().setFragmentResultListener(DLG_RESTORE_ACCOUNT, this, (requestKey, result) -> {
            // The default of 1 makes a result without the key count as a refusal; only 0 reopens
            // the confirmation, this time as a restore.
            if (result.getInt(MessageDialogFragment.RESULT_KEY, 1) == 0) {
                showConfirmDialog(true);
            }
        });
        getChildFragmentManager().setFragmentResultListener(DLG_CONFIRM_ADD_ACCOUNT, this, (requestKey, result) -> {
            // 0 means the SMS confirmation succeeded. The parent's result is set before navigating
            // back, so the listener under KEY_ACCOUNTS_UPDATED can reload the logins.
            if (result.getInt(BaseConfirmFragment.RESULT_KEY) == 0) {
                getParentFragmentManager().setFragmentResult(AccountsResultKeys.KEY_ACCOUNTS_UPDATED, new Bundle());
                router.navigateBack();
                router.showSuccessMessage(getString(R.string.add_login_successfully));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the fragment rather than its view, so the view model and its state outlive a
        // recreated view.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileAccountNewViewModel.class);
        viewModel.setPhoneNumber(requireArguments().getString(ARG_PHONE_NUMBER));
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_account_new, container, false);
        binding.setTm(tm);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // The title's back click runs the same view-model check as the system back button, and its
        // boolean answer is not used here.
        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().subscribe(v -> viewModel.onAllowBackPressed()));
        binding.submitButton.setOnClickListener(v -> viewModel.addAccount(getLogin(), getPassword()));
        viewModel.getShowLoginErrorTextLiveEvent().observe(getViewLifecycleOwner(), binding.nameLayout::setError);
        viewModel.getShowPasswordErrorTextLiveEvent().observe(getViewLifecycleOwner(), binding.phoneLayout::setError);
        viewModel.getShowDialogAddAccountLiveData().observe(getViewLifecycleOwner(), unused -> showConfirmDialog(false));
        viewModel.getShowDialogRestoreAccountLiveData().observe(getViewLifecycleOwner(), this::showRestoreDialog);
        return binding.getRoot();
    }

    @Override
    public boolean onAllowBackPressed() {
        return viewModel.onAllowBackPressed();
    }

    private String getLogin() {
        // Trims the text and turns a null Editable into an empty string, so "  name " is sent as
        // "name" and an empty field as "".
        return binding.nameEditText.getText() == null ? "" : binding.nameEditText.getText().toString().trim();
    }

    private String getPassword() {
        return binding.phoneEditText.getText() == null ? "" : binding.phoneEditText.getText().toString().trim();
    }

    /**
     * A login deleted earlier under the same name can be created again once the user agrees.
     */
    private void showRestoreDialog(Long deleteDate) {
        // Skipped when the fragment is detached or a dialog with this tag is already showing, so a
        // repeated event cannot stack two restore questions. The Long is unboxed, so a null date
        // throws.
        if (isAdded() && getChildFragmentManager().findFragmentByTag(DLG_RESTORE_ACCOUNT) == null) {
            String date = DateFormat.getDateFormat(requireContext()).format(new Date(deleteDate));
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(DLG_RESTORE_ACCOUNT)
                    .setHeader(getString(R.string.profile_login_restore, date))
                    .setConfirmButton(getString(R.string.yes))
                    .setCancelButton(getString(R.string.no))
                    .build()
                    .show(getChildFragmentManager(), DLG_RESTORE_ACCOUNT);
        }
    }

    /**
     * Reads both fields again at this moment, so text edited after submit is what gets confirmed;
     * allowToRecreate is true only after a yes in the restore dialog.
     */
    private void showConfirmDialog(boolean allowToRecreate) {
        if (isAdded()) {
            ConfirmAddAccountFragment.createWithArguments(DLG_CONFIRM_ADD_ACCOUNT, getLogin(), getPassword(), allowToRecreate,
                    viewModel.getPhoneNumber())
                    .show(getChildFragmentManager(), DLG_CONFIRM_ADD_ACCOUNT);
        }
    }
}
