package app.payments.schedule;

import java.util.ArrayList;
import java.util.Arrays;

import ui.selectdialog.RegularType;

import ua.renlalix.cb.R;

/**
 * Options for which day of the month a monthly payment runs; value() is the code for the chosen
 * day, getTitleRes() its display text.
 */
public enum PaymentDayOfMonth implements RegularType<String> {

    FIRST_DAY {
        @Override
        public int getTitleRes() {
            return R.string.first_day;
        }

        @Override
        public String value() {
            return "TB";
        }
    },
    LAST_DAY {
        @Override
        public int getTitleRes() {
            return R.string.last_day;
        }

        @Override
        public String value() {
            return "E";
        }
    };

    /**
     * Returns a new mutable list on each call, so callers may change it without touching the enum.
     */
    public static ArrayList<RegularType<String>> allOptions() {
        return new ArrayList<>(Arrays.asList(values()));
    }

    /** The options have no subtitle. */
    @Override
    public String getSubtitle() {
        return null;
    }
}
