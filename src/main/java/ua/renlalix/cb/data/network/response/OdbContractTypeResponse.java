package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Each constant maps from the same three-letter code in the payload; renaming a constant is safe
 * only while its annotation string stays unchanged.
 */
public enum OdbContractTypeResponse {
    @c_2("L2F")L2F,
    @c_2("L2S")L2S,
    @c_2("L2Z")L2Z,
    @c_2("L3F")L3F,
    @c_2("L3S")L3S,
    @c_2("L3Z")L3Z,
    @c_2("LG1")LG1,
    @c_2("LG2")LG2,
    @c_2("LGS")LGS,
    @c_2("LGK")LGK,
    @c_2("LOK")LOK,
    @c_2("LOS")LOS,
    @c_2("LON")LON,
    @c_2("KUB")KUB,
    @c_2("LNI")LNI,
    @c_2("FLI")FLI,
    @c_2("ULI")ULI,
    @c_2("LOI")LOI,
    @c_2("FLO")FLO,
    @c_2("ULO")ULO,
    @c_2("LOF")LOF,
    @c_2("LVF")LVF,
    @c_2("LVZ")LVZ,
    @c_2("LVA")LVA;
}
