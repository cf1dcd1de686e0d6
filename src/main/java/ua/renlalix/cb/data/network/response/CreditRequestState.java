package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Request states as serialized by the server. The lowercase key in each c_2 annotation is the wire
 * value, so renaming a constant keeps parsing intact but changing a key does not.
 */
public enum CreditRequestState {

    @c_2("c") C,
    @c_2("s") S,
    @c_2("e") E,
    @c_2("zp") ZP,
    @c_2("zo") ZO,
    @c_2("zb") ZB,
    @c_2("od") OD,
    @c_2("pz") PZ,
    @c_2("oz") OZ,
    @c_2("fa") FA,
    @c_2("js") JS,
    @c_2("cz") CZ,
    @c_2("pr") PR,
    @c_2("fd") FD,
    @c_2("po") PO,
    @c_2("jr") JR,
    @c_2("jt") JT,
    @c_2("kp") KP,
    @c_2("ri") RI,
    @c_2("ja") JA,
    @c_2("pd") PD,
    @c_2("cd") CD,
    @c_2("zz") ZZ,

    @c_2("op") OP,
    @c_2("om") OM,
    @c_2("or") OR,
    @c_2("on") ON,
    @c_2("rm") RM,
    @c_2("am") AM,
    @c_2("jm") JM,
    @c_2("ap") AP,
    @c_2("pm") PM,
    @c_2("mp") MP,

    @c_2("na") NA,
    @c_2("pa") PA,
    @c_2("pp") PP,
    @c_2("pu") PU,
    @c_2("zd") ZD,
    @c_2("da") DA,
    @c_2("ka") KA,
    @c_2("sc") SC,
    @c_2("sb") SB,
    @c_2("os") OS,
    @c_2("kv") KV,

    @c_2("uo") UO,
    @c_2("ox") OX,
    @c_2("of") OF,
    @c_2("vd") VD

}
