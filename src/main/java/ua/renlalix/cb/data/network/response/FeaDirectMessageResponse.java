/*
 * Carries a message text plus a link and its label, the value type of the per-locale map in the
 * payments authorization response.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class FeaDirectMessageResponse {

    @SerializedName("text")
    private String text;

    @SerializedName("linkText")
    private String linkText;

    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getText() {
        return text;
    }
}
