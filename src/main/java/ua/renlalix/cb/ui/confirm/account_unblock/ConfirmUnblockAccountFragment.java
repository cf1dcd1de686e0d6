/*
 * Builds the confirmation screen for unblocking an account. The factory methods pack the request
 * key, login id, login, optional password and phone number into the fragment arguments.
 * onViewCreated and ConfirmUnblockAccountModule later read them back from those arguments. The
 * base fragment drives the confirmation itself. This subclass only fills in the header and footer
 * text, the warning shown when the user declines, and how its view model is obtained.
 */
package ua.renlalix.cb.ui.confirm.account_unblock;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.screens3.SnackMessageScreen;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.ui.confirm.core.BaseConfirmFragment;

public class ConfirmUnblockAccountFragment extends BaseConfirmFragment<ConfirmUnblockAccountViewModel, ConfirmEntity> {
    /**
     * The argument keys are prefixed with BASE_TAG and kept protected static, so
     * ConfirmUnblockAccountModule in this package can read the same values.
     */
    protected final static String loginIdKey = BASE_TAG + ":loginId";
    protected final static String loginKey = BASE_TAG + ":login";
    protected final static String passwordKey = BASE_TAG + ":password";
    protected final static String phoneNumberKey = BASE_TAG + ":phoneNumber";

    public static ConfirmUnblockAccountFragment newInstance(
            String requestKey,
            int loginId,
            String login,
            String phoneNumber
    ) {
        // Passes a null password, so the view model later sends null as the password to
        // initUnblockAccount.
        return newInstanceWithPassword(requestKey, loginId, login, null, phoneNumber);
    }

    public static ConfirmUnblockAccountFragment newInstanceWithPassword(
            String requestKey,
            int loginId,
            String login,
            String password,
            String phoneNumber
    ) {
        Bundle args = new Bundle();
        args.putString(REQUEST_KEY, requestKey);
        args.putInt(loginIdKey, loginId);
        args.putString(loginKey, login);
        args.putString(passwordKey, password);
        args.putString(phoneNumberKey, phoneNumber);

        ConfirmUnblockAccountFragment fragment = new ConfirmUnblockAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // The same number fills both the channel header and the SMS footer.
        final String phoneNumber = requireArguments().getString(phoneNumberKey);

        setHeaderText(getString(R.string.confirm_with_channel, phoneNumber));
        setFooterText(getString(R.string.confirm_with_sms, phoneNumber));
    }

    @Override
    protected void onDeclined() {
        errorNotifier.navigate(new SnackMessageScreen(
                getString(R.string.you_canceled_confirmation_of_unblocking_login),
                SnackMessageScreen.SnackType.WARNING));
    }

    @Override
    protected ConfirmUnblockAccountViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(ConfirmUnblockAccountViewModel.class);
    }
}
