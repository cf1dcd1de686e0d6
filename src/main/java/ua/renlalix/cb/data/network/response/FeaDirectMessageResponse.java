package ua.renlalix.cb.data.network.response;

import l8.JsonName;

public class FeaDirectMessageResponse {

    @JsonName("text")
    private String text;

    @JsonName("linkText")
    private String linkText;

    @JsonName("link")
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
