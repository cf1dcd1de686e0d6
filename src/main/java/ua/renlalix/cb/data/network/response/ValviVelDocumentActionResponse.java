/*
 * Holds six action entries, each a raw string from JSON; the key download_printed_form becomes
 * downloadPrintedForm here.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocumentActionResponse {

    /**
     * Same keys as the nested Actions class in the get-document response, but each field here
     * names its key through SerializedName.
     */
    @SerializedName("decrypt")
    private String decrypt;
    @SerializedName("delete")
    private String delete;
    @SerializedName("download_printed_form")
    private String downloadPrintedForm;
    @SerializedName("edit")
    private String edit;
    @SerializedName("recover")
    private String recover;
    @SerializedName("sign")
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
