/*
 * Enumerates the contract type codes Gson accepts for this value. Each constant's serialized name
 * equals its own name, so the JSON string must match exactly, including case, and Gson yields null
 * for any code not listed here.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum OdbContractTypeResponse {
    @SerializedName("L2F")L2F,
    @SerializedName("L2S")L2S,
    @SerializedName("L2Z")L2Z,
    @SerializedName("L3F")L3F,
    @SerializedName("L3S")L3S,
    @SerializedName("L3Z")L3Z,
    @SerializedName("LG1")LG1,
    @SerializedName("LG2")LG2,
    @SerializedName("LGS")LGS,
    @SerializedName("LGK")LGK,
    @SerializedName("LOK")LOK,
    @SerializedName("LOS")LOS,
    @SerializedName("LON")LON,
    @SerializedName("KUB")KUB,
    @SerializedName("LNI")LNI,
    @SerializedName("FLI")FLI,
    @SerializedName("ULI")ULI,
    @SerializedName("LOI")LOI,
    @SerializedName("FLO")FLO,
    @SerializedName("ULO")ULO,
    @SerializedName("LOF")LOF,
    @SerializedName("LVF")LVF,
    @SerializedName("LVZ")LVZ,
    @SerializedName("LVA")LVA;
}
