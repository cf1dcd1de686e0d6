package ua.renlalix.cb.domain.models;

import json.JsonName;

/**
 * Each toString returns the same string as the JsonName, for example FIRST gives "1_sign_level".
 */
public enum SignLevel {
    @JsonName("0_sign_level") NONE {
        public String toString() {return "0_sign_level";}
    },
    @JsonName("1_sign_level") FIRST {
        public String toString() {return "1_sign_level";}
    },
    @JsonName("2_sign_level") SECOND {
        public String toString() {return "2_sign_level";}
    },
}
