package ua.renlalix.cb.domain.models;

import com.google.gson.annotations.SerializedName;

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
