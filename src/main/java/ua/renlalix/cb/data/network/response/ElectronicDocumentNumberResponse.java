/*
 * maxDocNum is kept as a String, so nothing here parses or compares it as a number.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ElectronicDocumentNumberResponse {

    @SerializedName("maxDocNum") private String maxDocNum;

    public String getMaxDocNum() {
        return maxDocNum;
    }
}
