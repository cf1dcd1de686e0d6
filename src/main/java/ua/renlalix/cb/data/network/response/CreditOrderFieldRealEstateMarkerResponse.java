package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * The values "primary" and "secondary" are listed for the real_estate_market key.
 */
public enum CreditOrderFieldRealEstateMarkerResponse {

    @c_2("primary")
    PRIMARY,

    @c_2("secondary")
    SECONDARY
}
