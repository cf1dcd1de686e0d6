/*
 * State of a login confirmation: "success" and "user" at the top, and a block under "confirm"
 * holding the channel, result, error code and dialogs under "confirm_*" keys. The top-level
 * getters reach into that block so callers need not handle a missing confirm or dialogs object.
 * Unlike ConfirmStateResponse, the block sits at the top rather than under "data", and it has an
 * ivr dialog besides channels and sms.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "squid:S1068"})
public class ConfirmAuthStateResponse {

    private boolean success;

    private String user;

    private Confirm confirm;

    // Each of these pass-through getters returns null when confirm is absent rather than throwing.
    public String getChannel() {
        return confirm != null ? confirm.getChannel() : null;
    }

    // Needs both confirm and its dialogs present; if either is missing it returns null, as do
    // getIvrDialog and getSmsDialog.
    public ConfirmStateResponseDialog getChannelsDialog() {
        return confirm != null && confirm.getDialogs() != null ? confirm.getDialogs().getChannels() : null;
    }

    public String getErrorCode() {
        return confirm != null ? confirm.getErrorCode() : null;
    }

    public ConfirmStateResponseDialog getIvrDialog() {
        return confirm != null && confirm.getDialogs() != null ? confirm.getDialogs().getIvr() : null;
    }

    public String getResult() {
        return confirm != null ? confirm.getResult() : null;
    }

    public ConfirmStateResponseDialog getSmsDialog() {
        return confirm != null && confirm.getDialogs() != null ? confirm.getDialogs().getSms() : null;
    }

    public String getUser() {
        return user;
    }

    public boolean isSuccess() {
        return success;
    }

    //region Confirm

    public static class Confirm {

        @SerializedName("confirm_channel")
        private String channel;

        @SerializedName("confirm_dialogs")
        private ConfirmDialogs dialogs;

        @SerializedName("confirm_error_code")
        private String errorCode;

        @SerializedName("confirm_result")
        private String result;

        public String getChannel() {
            return channel;
        }

        public ConfirmDialogs getDialogs() {
            return dialogs;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getResult() {
            return result;
        }

        //region ConfirmDialogs

        public static class ConfirmDialogs {

            /**
             * Filled from keys "channels", "ivr" and "sms" inside "confirm_dialogs"; any of them
             * is null when the payload leaves that dialog out.
             */
            private ConfirmStateResponseDialog channels;
            private ConfirmStateResponseDialog ivr;
            private ConfirmStateResponseDialog sms;

            public ConfirmStateResponseDialog getChannels() {
                return channels;
            }

            public ConfirmStateResponseDialog getIvr() {
                return ivr;
            }

            public ConfirmStateResponseDialog getSms() {
                return sms;
            }

        }

        //endregion

    }

    //endregion

}
