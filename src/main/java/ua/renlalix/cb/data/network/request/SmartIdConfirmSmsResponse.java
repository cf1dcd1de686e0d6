/*
 * Read-only result with no constructor or setter; Gson fills triesLeft from the JSON.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class SmartIdConfirmSmsResponse {

    @SerializedName("triesLeft")
    private int triesLeft;

    public int getTriesLeft() {
        return triesLeft;
    }
}
