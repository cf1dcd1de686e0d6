/*
 * Copies the login id, login and password from the fragment arguments into ViewModelData; the
 * phone number is not carried over.
 */
package ua.renlalix.cb.ui.confirm.account_unblock;

public class ConfirmUnblockAccountModule {

    ViewModelData provideViewModelData(ConfirmUnblockAccountFragment target) {
        final int login = target.requireArguments().getInt(ConfirmUnblockAccountFragment.loginIdKey);
        final String act = target.requireArguments().getString(ConfirmUnblockAccountFragment.loginKey);
        final String pass = target.requireArguments().getString(ConfirmUnblockAccountFragment.passwordKey);

        return new ViewModelData(login,act,pass);
    }
}
