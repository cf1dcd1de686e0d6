/*
 * Loan type codes; with no SerializedName, Gson matches the JSON string to the constant name
 * exactly, case included.
 */
package ua.renlalix.cb.data.network.response;

public enum CreditRequestType {
    L2, L3, LN, LA, KD, KB, KA, KT, LZ, AK, BM, NL, TK, KZ, RL, LG, KG, OV, BR, NI, KI, AI, LX
}
