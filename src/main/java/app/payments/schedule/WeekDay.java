package app.payments.schedule;

import java.util.ArrayList;
import java.util.Arrays;

import ui.selectdialog.RegularType;

import ua.renlalix.cb.R;

/**
 * Lists weekday choices for a weekly payment, MONDAY through FRIDAY only. allOptions hands them to
 * the select dialog in that order.
 */
public enum WeekDay implements RegularType<String> {
    MONDAY {
        @Override
        public int getTitleRes() {
            return R.string.monday;
        }

        @Override
        public String value() {
            // The code number is the ordinal plus two: MONDAY is ordinal 0 and gives "W2", FRIDAY
            // is ordinal 4 and gives "W6".
            return "W2";
        }
    },
    TUESDAY {
        @Override
        public int getTitleRes() {
            return R.string.tuesday;
        }

        @Override
        public String value() {
            return "W3";
        }
    },
    WEDNESDAY {
        @Override
        public int getTitleRes() {
            return R.string.wednesday;
        }

        @Override
        public String value() {
            return "W4";
        }
    },
    THURSDAY {
        @Override
        public int getTitleRes() {
            return R.string.thursday;
        }

        @Override
        public String value() {
            return "W5";
        }
    },
    FRIDAY {
        @Override
        public int getTitleRes() {
            return R.string.friday;
        }

        @Override
        public String value() {
            return "W6";
        }
    };

    /**
     * Builds a new list on every call, so callers can change it freely.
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
