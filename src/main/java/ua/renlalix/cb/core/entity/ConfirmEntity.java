/*
 * Serializable outcome of a confirmation step, holding a ConfirmResult, the ConfirmChannel and
 * Options with a start timestamp, an alternate channel and an alternate time. IvrOptions adds a
 * phone, and SmsOptions adds OTP length, tries left and a phone number. Code reading getOptions
 * must check the runtime subclass to reach those extras.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class ConfirmEntity implements Serializable {

    public static final String TAG = ConfirmEntity.class.getCanonicalName();
    private final ConfirmResult result;
    private final ConfirmChannel channel;
    private final Options options;

    public ConfirmEntity(ConfirmResult result, ConfirmChannel channel, Options options) {
        this.result = result;
        this.channel = channel;
        this.options = options;
    }

    public ConfirmChannel getChannel() {
        return channel;
    }

    public Options getOptions() {
        return options;
    }

    public ConfirmResult getResult() {
        return result;
    }

    public static class Options implements Serializable {
        private final long startTimestamp;
        private final ConfirmChannel altConfirmChannel;
        private final int altConfirmTime;

        public Options(long startTimestamp, ConfirmChannel altConfirmChannel, int altConfirmTime) {
            this.startTimestamp = startTimestamp;
            this.altConfirmChannel = altConfirmChannel;
            this.altConfirmTime = altConfirmTime;
        }

        public ConfirmChannel getAltConfirmChannel() {
            return altConfirmChannel;
        }

        public int getAltConfirmTime() {
            return altConfirmTime;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }
    }

    public static class IvrOptions extends Options {
        private final String phone;

        /**
         * The channel argument is passed to Options as the alternate confirmation channel; there
         * is no separate primary channel field.
         */
        public IvrOptions(long startTimestamp, ConfirmChannel channel, int altConfirmTime, String phone) {
            super(startTimestamp, channel, altConfirmTime);
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class SmsOptions extends Options {
        private final int otpLength;
        private final int triesLeft;
        public final String phoneNumber;

        /**
         * Builds SMS options with a zero start timestamp, zero alternate time and zero tries left,
         * keeping only the phone number and OTP length. Channel becomes the alternate channel.
         */
        public SmsOptions(ConfirmChannel channel, String phoneNumber, int otpLength) {
            super(0, channel, 0);
            this.otpLength = otpLength;
            this.triesLeft = 0;
            this.phoneNumber = phoneNumber;
        }

        /**
         * Timed variant that records tries left but sets phoneNumber to null, so getPhoneNumber
         * returns null for options built this way.
         */
        public SmsOptions(long startTimestamp, ConfirmChannel channel, int altConfirmTime, int otpLength, int triesLeft) {
            super(startTimestamp, channel, altConfirmTime);
            this.otpLength = otpLength;
            this.triesLeft = triesLeft;
            phoneNumber = null;
        }

        public int getOtpLength() {
            return otpLength;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getTriesLeft() {
            return triesLeft;
        }
    }
}
