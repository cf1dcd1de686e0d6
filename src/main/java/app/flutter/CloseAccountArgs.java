package app.flutter;

import io.flutter.plugin.common.k_2;

import ua.renlalix.cb.utils.rest.models.CloseAccountDocumentSignedData;

/**
 * Signed close-account data paired with the result channel that awaits the reply.
 */
public class CloseAccountArgs {

    private final CloseAccountDocumentSignedData signedData;
    private final k_2.d_2 result;

    public CloseAccountArgs(CloseAccountDocumentSignedData signedData, k_2.d_2 result) {
        this.signedData = signedData;
        this.result = result;
    }

    public CloseAccountDocumentSignedData getSignedData() {
        return signedData;
    }

    public k_2.d_2 getResult() {
        return result;
    }
}
