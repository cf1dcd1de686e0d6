/*
 * Reads the integer login id from a ConfirmDeleteAccountFragment's arguments into a ViewModelData.
 */
package ua.renlalix.cb.ui.confirm.account_delete;

public class ConfirmDeleteAccountArgsModule {
    ViewModelData createViewModelData(ConfirmDeleteAccountFragment fragment){
        // getInt yields 0 when the key is absent.
        int loginId = fragment.requireArguments().getInt(ConfirmDeleteAccountFragment.loginIdKey);
        return new ViewModelData(loginId);
    }
}
