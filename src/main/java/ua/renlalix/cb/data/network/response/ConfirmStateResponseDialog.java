/*
 * One confirmation dialog, the type used for the channels, sms and ivr entries of the confirm
 * responses: its type, state, result, order, tries left and start time, with options under "opt".
 * Options lists alternate dialogs, each read from "dialog" and "time".
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConfirmStateResponseDialog {

    @SerializedName("opt")
    private Options options;

    private int order;

    private String result;

    /**
     * Read from "start_timestamp" as a long; 0 when missing, which callers cannot tell apart from
     * a real 0.
     */
    @SerializedName("start_timestamp")
    private long startTimestamp;

    private String state;

    /**
     * triesLeft and order are ints that default to 0 when absent, so a missing "triesLeft" reads
     * the same as no tries left.
     */
    private int triesLeft;

    private String type;


    public Options getOptions() {
        return options;
    }

    public int getOrder() {
        return order;
    }

    public String getResult() {
        return result;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public String getState() {
        return state;
    }

    public int getTriesLeft() {
        return triesLeft;
    }

    public String getType() {
        return type;
    }

    //region Options

    public static class Options {

        private List<Alternate> alternate;

        /**
         * Read from "otpLength"; 0 when absent.
         */
        private int otpLength;

        private String phone;


        public List<Alternate> getAlternate() {
            return alternate;
        }

        public int getOtpLength() {
            return otpLength;
        }

        public String getPhone() {
            return phone;
        }

        //region Alternate

        public static class Alternate {

            /**
             * The JSON key is "dialog", while the field and getter call it type.
             */
            @SerializedName("dialog")
            private String type;

            private int time;


            /**
             * Sets the same two fields that parsing fills from "dialog" and "time".
             */
            public Alternate(final String type, final int time) {
                this.type = type;
                this.time = time;
            }

            public int getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

        }

        //endregion

    }

    //endregion

}
