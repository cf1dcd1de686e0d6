package ua.renlalix.cb.data.network.response;

import l8.c_2;

public enum ParticipantType {
    /**
     * The payload strings client and bank map to CLIENT and BANK.
     */
    @c_2("client") CLIENT,
    @c_2("bank") BANK
}
