package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class PassportResponse {

    /**
     * The key serial_n fills serial and serial_t fills number, so the two getters return fields
     * bound to different keys.
     */
    @c_2("serial_n")
    private String serial;
    @c_2("serial_t")
    private String number;

    public PassportResponse(String serial, String number) {
        this.serial = serial;
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public String getSerial() {
        return serial;
    }
}
