/*
 * Confirmation state with the confirm block nested under "data" as "confirm", holding "confirm_*"
 * keys. It is filled either by parsing or by the factory of, which copies a flat reply into the
 * same nested shape, so both sources are read through getConfirm.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ConfirmStateResponse {

    private Data data;

    private boolean success;

    /**
     * Returns null when data is missing; callers then have no channel, result or dialogs to read.
     */
    public Data.Confirm getConfirm() {
        return data != null ? data.getConfirm() : null;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The same state built from the corporate cards service, which sends these fields flat under
     * "bp_confirm_*" keys.
     */
    public static ConfirmStateResponse of(MelsaTraCheckConfirmResponse flat) {
        // flat must be non-null: its getters are called before any check, so a null argument
        // throws NullPointerException here.
        Data.Confirm confirm = new Data.Confirm();
        confirm.channel = flat.getChannel();
        confirm.errorCode = flat.getConfirmErrorCode();
        confirm.result = flat.getResult();
        // When the flat reply has no confirm data, dialogs stays null, so getDialogs on the result
        // returns null, just as for a parsed reply with no "confirm_dialogs".
        if (flat.getConfirmData() != null) {
            confirm.dialogs = new Data.Confirm.ConfirmDialogs();
            confirm.dialogs.channels = flat.getConfirmData().getChannels();
            // Only channels and sms are copied, because this ConfirmDialogs has no ivr slot.
            confirm.dialogs.sms = flat.getConfirmData().getSms();
        }
        ConfirmStateResponse response = new ConfirmStateResponse();
        response.data = new Data();
        response.data.confirm = confirm;
        // Always true for a built instance, whatever the flat reply carried; a parsed instance
        // keeps the payload's "success", which is false when absent.
        response.success = true;
        return response;
    }

    //region Data

    public static class Data {

        private Confirm confirm;

        public Confirm getConfirm() {
            return confirm;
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
                 * Filled from keys "channels" and "sms"; either can be null.
                 */
                private ConfirmStateResponseDialog channels;
                private ConfirmStateResponseDialog sms;


                public ConfirmStateResponseDialog getChannels() {
                    return channels;
                }

                public ConfirmStateResponseDialog getSms() {
                    return sms;
                }
            }

            //endregion

        }

        //endregion

    }

    //endregion

}
