package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

/**
 * keys is null when the key is absent from the response, so callers should check before iterating.
 */
public class AcskCheckKeysResponse {

    @c_2("keys")
    private List<AcskCheckKeyResponse> keys;

    public List<AcskCheckKeyResponse> getKeys() {
        return keys;
    }
}
