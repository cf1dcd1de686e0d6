/*
 * Holds one passport entry, read from JSON by Gson or built directly through the constructor.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class PassportResponse {

    /**
     * serial takes the "serial_n" key and number takes "serial_t".
     */
    @SerializedName("serial_n")
    private String serial;
    @SerializedName("serial_t")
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
