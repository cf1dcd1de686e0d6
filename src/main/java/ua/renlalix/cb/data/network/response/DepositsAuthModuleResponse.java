/*
 * Deposits authorization data: an id string and a vip flag, both bound by name; vip reads false
 * when absent.
 */
package ua.renlalix.cb.data.network.response;

public class DepositsAuthModuleResponse {
    private String ekbIdJurStr;
    private boolean vip;

    public String getEkbIdJurStr() {
        return ekbIdJurStr;
    }

    public boolean isVip() {
        return vip;
    }
}
