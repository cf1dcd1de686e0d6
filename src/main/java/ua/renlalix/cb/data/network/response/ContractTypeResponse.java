/*
 * Maps contract type codes in JSON onto enum constants; most constants carry a SerializedName
 * equal to their own two-letter name, so reading and writing use that same code.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum ContractTypeResponse {

    @SerializedName(value = "~~", alternate = {"@@", "@r"})
    DENIED,
    /**
     * CREDIT and ALL have no SerializedName key, so they match only their own constant names.
     */
    CREDIT,
    ALL,

    /**
     * The SerializedName here repeats the constant name, so the code read and written is "L2"; the
     * constants below follow the same pattern through L5.
     */
    @SerializedName("L2")
    L2,

    @SerializedName("L3")
    L3,

    @SerializedName("LN")
    LN,

    @SerializedName("LL")
    LL,

    @SerializedName("LA")
    LA,

    @SerializedName("KD")
    KD,

    @SerializedName("KB")
    KB,

    @SerializedName("KA")
    KA,

    @SerializedName("KT")
    KT,

    @SerializedName("LZ")
    LZ,

    @SerializedName("AK")
    AK,

    @SerializedName("BM")
    BM,

    @SerializedName("NL")
    NL,

    @SerializedName("TK")
    TK,

    @SerializedName("KZ")
    KZ,

    @SerializedName("RL")
    RL,

    @SerializedName("LG")
    LG,

    @SerializedName("KG")
    KG,

    @SerializedName("OV")
    OV,

    @SerializedName("BR")
    BR,

    @SerializedName("KO")
    KO,

    @SerializedName("ZU")
    ZU,

    @SerializedName("NI")
    NI,

    @SerializedName("AI")
    AI,

    @SerializedName("KI")
    KI,

    @SerializedName("LI")
    LI,

    @SerializedName("BI")
    BI,

    @SerializedName("LX")
    LX,

    @SerializedName("L4")
    L4,

    @SerializedName("L5")
    L5

}
