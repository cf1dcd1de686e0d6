package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Keys such as "sht_s" and "sht_p" are used as they stand and are matched exactly.
 */
public enum CreditPledgeTypeResponse {

    @c_2("sht_s")
    SHT_S,

    @c_2("equipment")
    EQUIPMENT,

    @c_2("vehicle")
    VEHICLE,

    @c_2("comm_vehicle")
    COMM_VEHICLE,

    @c_2("sht_p")
    SHT_P,

    @c_2("special_equipment")
    SPECIAL_EQUIPMENT,

    @c_2("railway_cars")
    RAILWAY_CARS,

    @c_2("residential")
    RESIDENTIAL,

    @c_2("uninhabited")
    UNINHABITED,

    @c_2("product")
    PRODUCT
}
