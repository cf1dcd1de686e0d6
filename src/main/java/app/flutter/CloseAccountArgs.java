/*
 * Holds signed close-account data together with the Flutter MethodChannel.Result for the platform
 * call that carried it. Both fields are final and set only in the constructor, so the pair cannot
 * be changed after creation.
 */
package app.flutter;

import io.flutter.plugin.common.MethodChannel;

import ua.renlalix.cb.utils.rest.models.CloseAccountDocumentSignedData;

public class CloseAccountArgs {

    private final CloseAccountDocumentSignedData signedData;
    /**
     * Flutter reply handle; per the Flutter API, a single reply goes back through it.
     */
    private final MethodChannel.Result result;

    public CloseAccountArgs(CloseAccountDocumentSignedData signedData, MethodChannel.Result result) {
        this.signedData = signedData;
        this.result = result;
    }

    public CloseAccountDocumentSignedData getSignedData() {
        return signedData;
    }

    public MethodChannel.Result getResult() {
        return result;
    }
}
