/*
 * Extends the operation result with a printed form object whose content string is read from the
 * key content inside printed_form.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelGetPrintedFormResponse extends ValviVelOperationResponse{

    @SerializedName("printed_form")
    private PrintedForm data;

    public PrintedForm getData() {
        return data;
    }

    public static class PrintedForm{
        private String content;

        public String getContent() {
            return content;
        }
    }
}
