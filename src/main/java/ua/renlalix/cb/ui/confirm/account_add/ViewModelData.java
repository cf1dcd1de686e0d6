/*
 * Immutable holder for the add-login arguments, filled by ConfirmAddAccountArgsModule and read by
 * ConfirmAddAccountViewModel when it starts the operation.
 */
package ua.renlalix.cb.ui.confirm.account_add;

class ViewModelData {
    private final String login;
    /**
     * Null when the fragment was built through create.
     */
    private final String password;
    private final boolean allowToRecreate;

    public ViewModelData(String login,String password,boolean allowToRecreate){
        this.login=login;
        this.password=password;
        this.allowToRecreate=allowToRecreate;
    }

    public String getLogin(){ return login; }

    public String getPassword(){ return password; }

    public boolean isAllowToRecreate(){ return allowToRecreate; }
}
