/*
 * Shows the confirmation screen for deleting a login, on top of BaseConfirmFragment. create stores
 * the request key, login id and phone number in the argument bundle.
 * ConfirmDeleteAccountArgsModule reads the login id back for the view model, while the phone
 * number is read here to fill the header and footer texts. Declining shows a warning snack through
 * errorNotifier.
 */
package ua.renlalix.cb.ui.confirm.account_delete;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.screens3.SnackMessageScreen;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.ui.confirm.core.BaseConfirmFragment;

public class ConfirmDeleteAccountFragment extends BaseConfirmFragment<ConfirmDeleteAccountViewModel,ConfirmEntity> {
    /**
     * The keys are protected so that ConfirmDeleteAccountArgsModule, in the same package, reads
     * back the same constants.
     */
    protected static final String loginIdKey = BASE_TAG + ":loginId";
    protected static final String phoneNumberKey = BASE_TAG + ":phoneNumber";

    public static ConfirmDeleteAccountFragment create(String requestKey,int loginId,String phoneNumber){
        Bundle bundle = new Bundle();
        bundle.putString(REQUEST_KEY,requestKey);
        // Stored as an int, so any reader must use getInt; getString on this key would not return
        // it.
        bundle.putInt(loginIdKey,loginId);
        bundle.putString(phoneNumberKey,phoneNumber);
        ConfirmDeleteAccountFragment fragment = new ConfirmDeleteAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The phone number bypasses ViewModelData and is used only for the two display strings.
        String phoneNumber = requireArguments().getString(phoneNumberKey);
        setHeaderText(getString(R.string.confirm_with_channel,phoneNumber));
        setFooterText(getString(R.string.confirm_with_sms,phoneNumber));
    }

    @Override
    protected void onDeclined() {
        errorNotifier.navigate(new SnackMessageScreen(getString(R.string.you_canceled_confirmation_of_deleting_login) , SnackMessageScreen.SnackType.WARNING));
    }

    @Override
    protected ConfirmDeleteAccountViewModel createViewModel() {
        // The view model is obtained through the injected factory and scoped to this fragment, so
        // repeated calls return the same instance.
        return ViewModelProviders.of(this,viewModelFactory).get(ConfirmDeleteAccountViewModel.class);
    }
}
