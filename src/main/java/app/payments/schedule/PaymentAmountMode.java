/*
 * Lists the select-dialog options for how a scheduled payment's amount is set; each constant gives
 * a code from value() and a string resource for its title.
 */
package app.payments.schedule;

import ui.selectdialog.RegularType;

import ua.renlalix.cb.R;

public enum PaymentAmountMode implements RegularType<String> {

    REST_ON_ACC {
        @Override
        public String value() {
            return "A";
        }

        @Override
        public int getTitleRes() {
            return R.string.rest_on_acc;
        }
    },
    FIXED_AMOUNT {
        @Override
        public String value() {
            return "S";
        }

        @Override
        public int getTitleRes() {
            return R.string.fixed_amount;
        }
    },
    MIN_REST_ON_ACC {
        @Override
        public String value() {
            return "A";
        }

        @Override
        public int getTitleRes() {
            return R.string.min_rest_on_acc;
        }
    },
    /**
     * The lone semicolon ends the constant list so that the shared getSubtitle below can follow
     * it.
     */
    ;

    /** The options have no subtitle. */
    @Override
    public String getSubtitle() {
        return null;
    }
}
