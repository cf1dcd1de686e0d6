package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * clientId is read from client_id; access is false when absent.
 */
@SuppressWarnings("unused")
public class CardPaymentClientAuthResponse {

    @c_2("client_id")
    private String clientId;

    private boolean access;

    public String getClientId() {
        return clientId;
    }

    public boolean isAccess() {
        return access;
    }

}
