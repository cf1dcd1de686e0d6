package ua.renlalix.cb.data.network.response;

import l8.JsonName;

/**
 * Each field holds the server's value for one document action, keyed by its JSON name; the values
 * are kept as raw strings and are not parsed.
 */
public class ValviVelDocumentActionResponse {

    @JsonName("decrypt")
    private String decrypt;
    @JsonName("delete")
    private String delete;
    @JsonName("download_printed_form")
    private String downloadPrintedForm;
    @JsonName("edit")
    private String edit;
    @JsonName("recover")
    private String recover;
    @JsonName("sign")
    private String sign;

    public String getDecrypt() {
        return decrypt;
    }

    public String getDelete() {
        return delete;
    }

    public String getDownloadPrintedForm() {
        return downloadPrintedForm;
    }

    public String getEdit() {
        return edit;
    }

    public String getRecover() {
        return recover;
    }

    public String getSign() {
        return sign;
    }
}
