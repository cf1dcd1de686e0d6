/*
 * Wraps the "keys" JSON array as AcskCheckKeyResponse items; getKeys returns null, not an empty
 * list, when the key is absent.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AcskCheckKeysResponse {

    @SerializedName("keys")
    private List<AcskCheckKeyResponse> keys;

    public List<AcskCheckKeyResponse> getKeys() {
        return keys;
    }
}
