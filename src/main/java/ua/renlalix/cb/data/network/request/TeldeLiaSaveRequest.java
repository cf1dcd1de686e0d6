/*
 * Sends a list of tab strings under the key tabs; the list is stored as passed.
 */
package ua.renlalix.cb.data.network.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TeldeLiaSaveRequest {

    @SerializedName(value = "tabs")
    private final List<String> tabs;

    public TeldeLiaSaveRequest(List<String> tabs) {
        this.tabs = tabs;
    }
}
