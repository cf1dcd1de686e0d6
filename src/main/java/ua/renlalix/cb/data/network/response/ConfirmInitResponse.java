/*
 * Reads "success" and a confirm reference nested under "data" as "confirm_ref"; getConfirmRef
 * returns null when data is missing, and it is the only way to reach the private Data type.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ConfirmInitResponse {

    private Data data;

    private boolean success;

    public String getConfirmRef() {
        return data != null ? data.getConfirmRef() : null;
    }

    public boolean isSuccess() {
        return success;
    }

    private static class Data {

        @SerializedName("confirm_ref")
        private String confirmRef;


        public String getConfirmRef() {
            return confirmRef;
        }

    }

}
