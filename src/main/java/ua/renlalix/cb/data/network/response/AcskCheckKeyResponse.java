package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Each entry of the keys list returned in AcskCheckKeysResponse.
 */
public class AcskCheckKeyResponse {

    @c_2("iskey")
    private boolean iskey;

    @c_2("sourceNameKeyLabel")
    private String sourceNameKeyLabel;

    public AcskCheckKeyResponse(final boolean iskey, final String sourceNameKeyLabel) {
        this.iskey = iskey;
        this.sourceNameKeyLabel = sourceNameKeyLabel;
    }

    public String getSourceNameKeyLabel() {
        return sourceNameKeyLabel;
    }

    /**
     * Named iskey rather than isIskey, so bean-style lookups of an iskey property will not find
     * it.
     */
    public boolean iskey() {
        return iskey;
    }
}
