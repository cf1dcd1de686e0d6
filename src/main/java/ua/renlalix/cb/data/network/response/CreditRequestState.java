/*
 * Gson maps a state string in the JSON to the constant whose annotation key matches it exactly. A
 * string that matches no key leaves the target field null instead of raising an error.
 * CreditRequestResponse and the stage classes read their state and external_state values through
 * this enum.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Request states as serialized by the server. The lowercase key in each SerializedName annotation is the wire
 * value, so renaming a constant keeps parsing intact but changing a key does not.
 */
public enum CreditRequestState {

    /**
     * Keep each key unique across the enum so that each wire string maps to exactly one constant.
     */
    @SerializedName("c") C,
    @SerializedName("s") S,
    @SerializedName("e") E,
    @SerializedName("zp") ZP,
    @SerializedName("zo") ZO,
    @SerializedName("zb") ZB,
    @SerializedName("od") OD,
    @SerializedName("pz") PZ,
    @SerializedName("oz") OZ,
    @SerializedName("fa") FA,
    @SerializedName("js") JS,
    @SerializedName("cz") CZ,
    @SerializedName("pr") PR,
    @SerializedName("fd") FD,
    @SerializedName("po") PO,
    @SerializedName("jr") JR,
    @SerializedName("jt") JT,
    @SerializedName("kp") KP,
    @SerializedName("ri") RI,
    @SerializedName("ja") JA,
    @SerializedName("pd") PD,
    @SerializedName("cd") CD,
    @SerializedName("zz") ZZ,

    /**
     * Blank lines only group constants in source and have no effect on parsing; inserting a
     * constant shifts the ordinal of every constant after it.
     */
    @SerializedName("op") OP,
    @SerializedName("om") OM,
    @SerializedName("or") OR,
    @SerializedName("on") ON,
    @SerializedName("rm") RM,
    @SerializedName("am") AM,
    @SerializedName("jm") JM,
    @SerializedName("ap") AP,
    @SerializedName("pm") PM,
    @SerializedName("mp") MP,

    @SerializedName("na") NA,
    @SerializedName("pa") PA,
    @SerializedName("pp") PP,
    @SerializedName("pu") PU,
    @SerializedName("zd") ZD,
    @SerializedName("da") DA,
    @SerializedName("ka") KA,
    @SerializedName("sc") SC,
    @SerializedName("sb") SB,
    @SerializedName("os") OS,
    @SerializedName("kv") KV,

    @SerializedName("uo") UO,
    @SerializedName("ox") OX,
    @SerializedName("of") OF,
    /**
     * New constants need both a constant name and a matching lowercase key.
     */
    @SerializedName("vd") VD

}
