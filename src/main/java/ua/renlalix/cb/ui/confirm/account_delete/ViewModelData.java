/*
 * Immutable holder of the login id to delete.
 */
package ua.renlalix.cb.ui.confirm.account_delete;

class ViewModelData {
    private final int loginId;

    public ViewModelData(int loginId){
        this.loginId=loginId;
    }

    public int getLoginId(){ return loginId; }
}
