/*
 * Carries three strings, branch, code and type, that Gson writes under the same keys. All three
 * are set once in the constructor and are only read after that.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

/**
 * The corporation a corporate-card request is made for: its branch, code and type.
 */
public class BaseCorporationDataRequest {

    @SerializedName("branch")
    private final String branch;

    @SerializedName("code")
    private final String code;

    @SerializedName("type")
    private final String type;

    /**
     * The arguments are taken in branch, code, type order. All three are strings, so swapping two
     * of them still compiles but sends the wrong values.
     */
    public BaseCorporationDataRequest(String branch,
                                      String code,
                                      String type) {
        this.branch = branch;
        this.code = code;
        this.type = type;
    }

    public String getBranch() {
        return branch;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
