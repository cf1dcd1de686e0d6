package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * getConfirm returns null when the data block is missing.
 */
@SuppressWarnings("unused")
public class ConfirmStateResponse {

    private Data data;

    private boolean success;

    public Data.Confirm getConfirm() {
        return data != null ? data.getConfirm() : null;
    }

    public boolean isSuccess() {
        return success;
    }

    //region Data

    public static class Data {

        private Confirm confirm;

        public Confirm getConfirm() {
            return confirm;
        }

        //region Confirm

        public static class Confirm {

            @c_2("confirm_channel")
            private String channel;

            @c_2("confirm_dialogs")
            private ConfirmDialogs dialogs;

            @c_2("confirm_error_code")
            private String errorCode;

            @c_2("confirm_result")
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
