/*
 * Lists access attributes, each tied to one wire string. That string serves both Gson, through
 * @SerializedName, and value(). getByValue maps a wire string back to its constant.
 */
package ua.renlalix.cb.domain.models;

import app.util2.StringUtils;

import com.google.gson.annotations.SerializedName;

public enum AccessAttr {
    @SerializedName("ViewingPayment")
    VIEWING_PAYMENT {
        @Override
        public String value() {
            return "ViewingPayment";
        }
    },
    @SerializedName("CreationPayment")
    CREATION_PAYMENT {
        @Override
        public String value() {
            return "CreationPayment";
        }
    },
    @SerializedName("RemotePayments")
    REMOTE_PAYMENTS {
        @Override
        public String value() {
            return "RemotePayments";
        }
    },
    @SerializedName("Deposits")
    DEPOSITS {
        @Override
        public String value() {
            return "Deposits";
        }
    },
    @SerializedName("Extract")
    EXTRACT {
        @Override
        public String value() {
            return "Extract";
        }
    },
    @SerializedName("KeySignature")
    KEY_SIGNATURE {
        @Override
        public String value() {
            return "KeySignature";
        }
    },
    @SerializedName("BudgetView")
    BUDGET_VIEW {
        @Override
        public String value() {
            return "BudgetView";
        }
    },
    /**
     * This wire string is lowercase, so lookups by value must use "inquiry", not the constant name
     * "Inquiry".
     */
    @SerializedName("inquiry")
    Inquiry {
        @Override
        public String value() {
            return "inquiry";
        }
    };

    public abstract String value();

    /**
     * Scans the constants in declaration order and returns the first whose value() matches. It
     * returns null when none match: getByValue("Deposits") gives DEPOSITS, while
     * getByValue("DEPOSITS") gives null.
     */
    public static AccessAttr getByValue(String str) {
        for (AccessAttr e: values()) {
            if (StringUtils.equalsNullSafe(e.value(), str)) {
                return e;
            }
        }
        return null;
    }
}
