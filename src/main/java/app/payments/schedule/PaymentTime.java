/*
 * Lists the times of day offered for a daily payment; each constant gives a code from value() and
 * a title resource, and allOptions feeds all four to the select dialog.
 */
package app.payments.schedule;

import java.util.ArrayList;
import java.util.Arrays;

import ui.selectdialog.RegularType;

import ua.renlalix.cb.R;

public enum PaymentTime implements RegularType<String> {
    TIME_9_00 {
        @Override
        public int getTitleRes() {
            return R.string.time_9_00;
        }

        @Override
        public String value() {
            // The code is the hour and minutes run together with no padding, so it is three
            // characters here and four for the later times ("1200", "1500", "1800").
            return "900";
        }
    },
    TIME_12_00 {
        @Override
        public int getTitleRes() {
            return R.string.time_12_00;
        }

        @Override
        public String value() {
            return "1200";
        }
    },
    TIME_15_00 {
        @Override
        public int getTitleRes() {
            return R.string.time_15_00;
        }

        @Override
        public String value() {
            return "1500";
        }
    },
    TIME_18_00 {
        @Override
        public int getTitleRes() {
            return R.string.time_18_00;
        }

        @Override
        public String value() {
            return "1800";
        }
    };

    /**
     * Returns a new mutable list in declaration order, TIME_9_00 first, so a caller can change it
     * without touching the enum.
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
