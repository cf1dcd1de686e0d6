package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * signedData is null when the response carries no signedData key.
 */
public class AcskSignedDataResponse {

    @c_2("signedData")
    private String signedData;

    public String getSignedData() {
        return signedData;
    }

}
