/*
 * Three signing levels whose toString returns the same string as their @SerializedName, so Gson
 * and string conversion agree. Enum.valueOf still needs constant names such as "FIRST".
 */
package ua.renlalix.cb.domain.models;

import com.google.gson.annotations.SerializedName;

public enum SignLevel {
    @SerializedName("0_sign_level") NONE {
        public String toString() {return "0_sign_level";}
    },
    @SerializedName("1_sign_level") FIRST {
        public String toString() {return "1_sign_level";}
    },
    @SerializedName("2_sign_level") SECOND {
        public String toString() {return "2_sign_level";}
    },
}
