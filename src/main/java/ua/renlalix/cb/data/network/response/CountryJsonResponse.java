package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Country entry built from the "EC7_*" keys, with names in three languages.
 */
public class CountryJsonResponse {

    @c_2("EC7_CNA")
    private String ISO_3166;

    @c_2("EC7_CNM")
    private String nameEn;

    @c_2("EC7_CNMR")
    private String nameRu;

    @c_2("EC7_CNMU")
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
