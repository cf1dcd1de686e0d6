/*
 * Maps a country entry's coded JSON keys to an ISO_3166 field and to nameEn, nameRu and nameUa.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CountryJsonResponse {

    /**
     * For example, "EC7_CNA" fills ISO_3166 and "EC7_CNMU" fills nameUa. The field names reach
     * callers only through the getters.
     */
    @SerializedName("EC7_CNA")
    private String ISO_3166;

    @SerializedName("EC7_CNM")
    private String nameEn;

    @SerializedName("EC7_CNMR")
    private String nameRu;

    @SerializedName("EC7_CNMU")
    private String nameUa;

    public String getISO_3166() {
        return ISO_3166;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameUa() {
        return nameUa;
    }
}
