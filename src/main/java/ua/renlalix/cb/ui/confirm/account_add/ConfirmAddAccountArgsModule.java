/*
 * Reads the login, password and recreate flag from a ConfirmAddAccountFragment's arguments and
 * packs them into one ViewModelData for the add-login view model.
 */
package ua.renlalix.cb.ui.confirm.account_add;

public class ConfirmAddAccountArgsModule {
    /**
     * requireArguments throws if the fragment has no bundle; an absent password comes back null
     * and an absent flag comes back false.
     */
    ViewModelData createViewModelData(ConfirmAddAccountFragment fragment){
        String login = fragment.requireArguments().getString(ConfirmAddAccountFragment.loginKey);
        String password = fragment.requireArguments().getString(ConfirmAddAccountFragment.passwordKey);
        boolean allowToRecreate = fragment.requireArguments().getBoolean(ConfirmAddAccountFragment.allowToRecreateKey);
        return new ViewModelData(login,password,allowToRecreate);
    }
}
