package ua.renlalix.cb.domain.models;

import json.JsonName;

/**
 * Each toString returns the same code as the constant's JsonName, so the string form and JSON
 * agree.
 */
public enum Role {
    /**
     * Director, self-employed and notarized trustee count as directors; accountant and
     * non-notarized trustee do not.
     */
    @JsonName("0200200") DIRECTOR {
        @Override
        public boolean isDirector() {
            return true;
        }

        @Override
        public String toString() {
            return "0200200";
        }
    },
    @JsonName("1100100") SELF_EMPLOYED {
        @Override
        public boolean isDirector() {
            return true;
        }

        @Override
        public String toString() {
            return "1100100";
        }
    },
    @JsonName("0201200") TRUSTED_NOTARIZED {
        @Override
        public boolean isDirector() {
            return true;
        }

        @Override
        public String toString() {
            return "0201200";
        }
    },
    @JsonName("0200300") ACCOUNTANT {
        @Override
        public boolean isDirector() {
            return false;
        }

        @Override
        public String toString() {
            return "0200300";
        }
    },
    @JsonName("0200100") TRUSTED_NOT_NOTARIZED {
        @Override
        public boolean isDirector() {
            return false;
        }

        @Override
        public String toString() {
            return "0200100";
        }
    };

    public abstract boolean isDirector();
}
