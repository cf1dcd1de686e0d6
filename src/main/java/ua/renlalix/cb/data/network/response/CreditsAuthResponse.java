package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Holds the client segment and VIP marker that come back from credits authorization.
 */
public class CreditsAuthResponse {

    /**
     * A primitive int, so a missing key reads as 0.
     */
    @c_2("client_segment") private int clientSegment;
    @c_2("vip") private String vip;

    public int getClientSegment() {
        return clientSegment;
    }

    public String getVip() {
        return vip;
    }
}
