/*
 * Groups a signature string, a list of signed electronic documents and the Flutter
 * MethodChannel.Result for the originating platform call into one object with final fields.
 */
package app.flutter;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsSignedData;

public class ElectronicDocumentsArgs {

    private final String signature;
    /**
     * The list reference is stored and returned as given, so changes made by the caller to the
     * list show through getDocuments.
     */
    private final List<ElectronicDocumentsSignedData> documents;
    private final MethodChannel.Result result;

    public ElectronicDocumentsArgs(String signature, List<ElectronicDocumentsSignedData> documents, MethodChannel.Result result) {
        this.signature = signature;
        this.documents = documents;
        this.result = result;
    }

    public String getSignature() {
        return signature;
    }

    public List<ElectronicDocumentsSignedData> getDocuments() {
        return documents;
    }

    public MethodChannel.Result getResult() {
        return result;
    }
}
