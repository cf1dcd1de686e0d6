package app.flutter;

import io.flutter.plugin.common.k_2;

import java.util.List;

import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsSignedData;

/**
 * Signature and signed documents for one call, plus the channel to report back on.
 */
public class ElectronicDocumentsArgs {

    private final String signature;
    /**
     * Held by reference, not copied.
     */
    private final List<ElectronicDocumentsSignedData> documents;
    private final k_2.d_2 result;

    public ElectronicDocumentsArgs(String signature, List<ElectronicDocumentsSignedData> documents, k_2.d_2 result) {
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

    public k_2.d_2 getResult() {
        return result;
    }
}
