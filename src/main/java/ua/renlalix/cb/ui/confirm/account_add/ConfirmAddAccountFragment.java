/*
 * Shows the confirmation screen for adding a login, on top of BaseConfirmFragment. Callers build
 * it with create or createWithArguments, which put the request key, login, password, recreate flag
 * and phone number into the argument bundle. ConfirmAddAccountArgsModule later reads the login,
 * password and flag back through the same key constants to build the view model's data. The phone
 * number is read here instead, to fill the header and footer once the view exists. Declining shows
 * a warning snack through errorNotifier.
 */
package ua.renlalix.cb.ui.confirm.account_add;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.screens3.SnackMessageScreen;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.ui.confirm.core.BaseConfirmFragment;

public class ConfirmAddAccountFragment extends BaseConfirmFragment<ConfirmAddAccountViewModel,ConfirmEntity> {
    /**
     * The keys are protected so that ConfirmAddAccountArgsModule, in the same package, reads the
     * same constants that were written here.
     */
    protected static final String loginKey = BASE_TAG + ":login";
    protected static final String passwordKey = BASE_TAG + ":password";
    protected static final String allowToRecreateKey = BASE_TAG + ":allowToRecreate";
    protected static final String phoneNumberKey = BASE_TAG + ":phoneNumber";

    public static ConfirmAddAccountFragment create(String requestKey,String login,String phoneNumber){
        // The short form stores a null password and false for allowToRecreate, so initAddAccount
        // later receives null and false.
        return createWithArguments(requestKey,login,null,false,phoneNumber);
    }

    public static ConfirmAddAccountFragment createWithArguments(String requestKey,String login,String password,boolean allowToRecreate,String phoneNumber){
        Bundle bundle = new Bundle();
        bundle.putString(REQUEST_KEY,requestKey);
        bundle.putString(loginKey,login);
        bundle.putString(passwordKey,password);
        bundle.putBoolean(allowToRecreateKey,allowToRecreate);
        bundle.putString(phoneNumberKey,phoneNumber);
        ConfirmAddAccountFragment fragment = new ConfirmAddAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base setup runs first, before the header and footer texts are set on top of it.
        super.onViewCreated(view, savedInstanceState);
        // The phone number never goes through ViewModelData; it is taken straight from the bundle
        // and fills both format strings.
        String phoneNumber = requireArguments().getString(phoneNumberKey);
        setHeaderText(getString(R.string.confirm_with_channel,phoneNumber));
        setFooterText(getString(R.string.confirm_with_sms,phoneNumber));
    }

    @Override
    protected void onDeclined() {
        errorNotifier.navigate(new SnackMessageScreen(getString(R.string.you_canceled_confirmation_of_adding_login) , SnackMessageScreen.SnackType.WARNING));
    }

    @Override
    protected ConfirmAddAccountViewModel createViewModel() {
        // The view model comes from the injected factory and is scoped to this fragment, so
        // repeated calls return the same instance.
        return ViewModelProviders.of(this,viewModelFactory).get(ConfirmAddAccountViewModel.class);
    }
}
