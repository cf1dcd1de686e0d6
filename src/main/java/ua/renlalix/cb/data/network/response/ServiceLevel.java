package ua.renlalix.cb.data.network.response;

import l8.c_2;

public enum ServiceLevel {
    /**
     * The value k and the alternate K both map to VIP.
     */
    @c_2(value = "k", alternate = "K") VIP,
    @c_2("2") MSB
}
