/*
 * Gives payment frequencies, each holding its own current sub-option (time of day, weekday or day
 * of month) in a private field with a default. Enum constants are single instances, so that
 * selection is shared by every user of the enum and lasts as long as the class is loaded.
 * options() supplies the choices for a nested select dialog, selectOption stores a pick, and
 * selectedOption reads it back.
 */
package app.payments.schedule;

import java.util.ArrayList;

import ui.selectdialog.RegularType;

import ua.renlalix.cb.R;

public enum RegularPaymentFrequency implements RegularType<String> {

    EVERY_DAY {
        // Daily payments start at TIME_9_00 until selectOption replaces it.
        private PaymentTime regularPaymentTime = PaymentTime.TIME_9_00;

        @Override
        public RegularType<String> selectedOption() {
            return regularPaymentTime;
        }

        @Override
        public ArrayList<RegularType<String>> options() {
            return PaymentTime.allOptions();
        }

        @Override
        public void selectOption(String option) {
            // valueOf takes the constant name, such as "TIME_12_00", not the value() code "1200";
            // an unknown name throws IllegalArgumentException and null throws
            // NullPointerException.
            regularPaymentTime = PaymentTime.valueOf(option);
        }

        @Override
        public int getTitleRes() {
            return R.string.every_day;
        }

        @Override
        public String value() {
            return "D";
        }
    },
    EVERY_WEEK {
        // Weekly payments start on MONDAY.
        private WeekDay regularPaymentTime = WeekDay.MONDAY;

        @Override
        public RegularType<String> selectedOption() {
            return regularPaymentTime;
        }

        @Override
        public ArrayList<RegularType<String>> options() {
            return WeekDay.allOptions();
        }

        @Override
        public void selectOption(String option) {
            regularPaymentTime = WeekDay.valueOf(option);
        }

        @Override
        public int getTitleRes() {
            return R.string.every_week;
        }

        @Override
        public String value() {
            return "W";
        }
    },
    EVERY_MONTH {
        // Monthly payments start on FIRST_DAY.
        private PaymentDayOfMonth regularPaymentDay = PaymentDayOfMonth.FIRST_DAY;

        @Override
        public RegularType<String> selectedOption() {
            return regularPaymentDay;
        }

        @Override
        public ArrayList<RegularType<String>> options() {
            return PaymentDayOfMonth.allOptions();
        }

        @Override
        public void selectOption(String option) {
            regularPaymentDay = PaymentDayOfMonth.valueOf(option);
        }

        @Override
        public int getTitleRes() {
            return R.string.every_month;
        }

        @Override
        public String value() {
            return "M";
        }
    };

    public abstract RegularType<String> selectedOption();

    public abstract ArrayList<RegularType<String>> options();

    /**
     * option must be the constant name of one of this frequency's options(); each constant parses
     * it with its own enum's valueOf.
     */
    public abstract void selectOption(String option);

    /** The options have no subtitle. */
    @Override
    public String getSubtitle() {
        return null;
    }
}
