package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Only "import" and "domestic" are recognised, and any other string matches no constant.
 */
public enum CreditOrderFieldManufacturerResponse {

    @c_2("import")
    IMPORT,

    @c_2("domestic")
    DOMESTIC
}
