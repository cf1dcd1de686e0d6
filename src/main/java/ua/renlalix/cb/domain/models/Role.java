/*
 * Lists signer roles, each tied to a seven-digit code that serves both Gson's @SerializedName and
 * toString. isDirector splits the roles into two groups. Enum.valueOf still expects constant names
 * such as "DIRECTOR", not the codes.
 */
package ua.renlalix.cb.domain.models;

import com.google.gson.annotations.SerializedName;

public enum Role {
    /**
     * This toString returns the code, so String.valueOf(role) and string joins give the code, not
     * the constant name.
     */
    @SerializedName("0200200") DIRECTOR {
        @Override
        public boolean isDirector() {
            return true;
        }

        @Override
        public String toString() {
            return "0200200";
        }
    },
    @SerializedName("1100100") SELF_EMPLOYED {
        @Override
        public boolean isDirector() {
            return true;
        }

        @Override
        public String toString() {
            return "1100100";
        }
    },
    @SerializedName("0201200") TRUSTED_NOTARIZED {
        @Override
        public boolean isDirector() {
            return true;
        }

        @Override
        public String toString() {
            return "0201200";
        }
    },
    @SerializedName("0200300") ACCOUNTANT {
        @Override
        public boolean isDirector() {
            return false;
        }

        @Override
        public String toString() {
            return "0200300";
        }
    },
    @SerializedName("0200100") TRUSTED_NOT_NOTARIZED {
        @Override
        public boolean isDirector() {
            return false;
        }

        @Override
        public String toString() {
            return "0200100";
        }
    };

    /**
     * Returns true for DIRECTOR, SELF_EMPLOYED and TRUSTED_NOTARIZED, and false for ACCOUNTANT and
     * TRUSTED_NOT_NOTARIZED.
     */
    public abstract boolean isDirector();
}
