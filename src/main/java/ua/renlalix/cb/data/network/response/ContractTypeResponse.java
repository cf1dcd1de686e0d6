package ua.renlalix.cb.data.network.response;

import l8.c_2;

public enum ContractTypeResponse {

    @c_2(value = "~~", alternate = {"@@", "@r"})
    DENIED,
    /**
     * CREDIT and ALL have no c_2 key, so they match only their own constant names.
     */
    CREDIT,
    ALL,

    @c_2("L2")
    L2,

    @c_2("L3")
    L3,

    @c_2("LN")
    LN,

    @c_2("LL")
    LL,

    @c_2("LA")
    LA,

    @c_2("KD")
    KD,

    @c_2("KB")
    KB,

    @c_2("KA")
    KA,

    @c_2("KT")
    KT,

    @c_2("LZ")
    LZ,

    @c_2("AK")
    AK,

    @c_2("BM")
    BM,

    @c_2("NL")
    NL,

    @c_2("TK")
    TK,

    @c_2("KZ")
    KZ,

    @c_2("RL")
    RL,

    @c_2("LG")
    LG,

    @c_2("KG")
    KG,

    @c_2("OV")
    OV,

    @c_2("BR")
    BR,

    @c_2("KO")
    KO,

    @c_2("ZU")
    ZU,

    @c_2("NI")
    NI,

    @c_2("AI")
    AI,

    @c_2("KI")
    KI,

    @c_2("LI")
    LI,

    @c_2("BI")
    BI,

    @c_2("LX")
    LX,

    @c_2("L4")
    L4,

    @c_2("L5")
    L5

}
