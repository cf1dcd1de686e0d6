package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * getConfirmRef returns null when the data block is missing.
 */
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

        @c_2("confirm_ref")
        private String confirmRef;


        public String getConfirmRef() {
            return confirmRef;
        }

    }

}
