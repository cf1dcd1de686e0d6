package ua.renlalix.cb.domain.models;

import app.util2.StringUtils;

import json.JsonName;

/**
 * Each value() must stay equal to the constant's JsonName, because getByValue matches on value()
 * while JSON uses the annotation.
 */
public enum AccessAttr {
    @JsonName("ViewingPayment")
    VIEWING_PAYMENT {
        @Override
        public String value() {
            return "ViewingPayment";
        }
    },
    @JsonName("CreationPayment")
    CREATION_PAYMENT {
        @Override
        public String value() {
            return "CreationPayment";
        }
    },
    @JsonName("RemotePayments")
    REMOTE_PAYMENTS {
        @Override
        public String value() {
            return "RemotePayments";
        }
    },
    @JsonName("Deposits")
    DEPOSITS {
        @Override
        public String value() {
            return "Deposits";
        }
    },
    @JsonName("Extract")
    EXTRACT {
        @Override
        public String value() {
            return "Extract";
        }
    },
    @JsonName("KeySignature")
    KEY_SIGNATURE {
        @Override
        public String value() {
            return "KeySignature";
        }
    },
    @JsonName("BudgetView")
    BUDGET_VIEW {
        @Override
        public String value() {
            return "BudgetView";
        }
    },
    @JsonName("inquiry")
    Inquiry {
        @Override
        public String value() {
            return "inquiry";
        }
    };

    public abstract String value();

    /**
     * Matching is exact and case-sensitive, so "inquiry" matches but "Inquiry" does not; returns
     * null when nothing matches.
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
