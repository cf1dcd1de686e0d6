package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class SmartIdCertificatesResponse {

    /**
     * All certificates arrive as one String, not a list.
     */
    @c_2("certificates")
    private String certificates;

    public String getCertificates() {
        return certificates;
    }
}
