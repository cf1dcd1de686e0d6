package ua.renlalix.cb.domain.models;

import l8.SerializedName;

/**
 * Sign states, serialized as "true" / "false"
 */
public enum  SignState {
    /**
     * The JSON values are the strings "true" and "false", not booleans.
     */
    @SerializedName("true")
    SIGNED,
    @SerializedName("false")
    NOT_SIGNED
}
