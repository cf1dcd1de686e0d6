/*
 * Describes a signing request: an originator description, one operation description and a list of
 * them, a list of documents, and signature algorithm and format names. All six fields are final
 * and set once by the constructor, and the getters return them unchanged.
 */
package ua.renlalix.cb.data.network.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SmartIdSignRequest {

    @SerializedName("originatorDescription")
    private final String originatorDescription;

    @SerializedName("operationDescription")
    private final String operationDescription;

    /**
     * Sent under its own key alongside the single operationDescription, so both may appear in the
     * same body.
     */
    @SerializedName("operationDescriptions")
    private final List<String> operationDescriptions;

    /**
     * Each document travels as one string in the list.
     */
    @SerializedName("documents")
    private final List<String> documents;

    @SerializedName("signatureAlgorithmName")
    private final String signatureAlgorithmName;

    @SerializedName("signatureFormat")
    private final String signatureFormat;

    /**
     * The two lists are stored by reference, not copied, so changing them after construction
     * changes what is sent.
     */
    public SmartIdSignRequest(String originatorDescription,
                              String operationDescription,
                              List<String> operationDescriptions,
                              List<String> documents,
                              String signatureAlgorithmName,
                              String signatureFormat) {
        this.originatorDescription = originatorDescription;
        this.operationDescription = operationDescription;
        this.operationDescriptions = operationDescriptions;
        this.documents = documents;
        this.signatureAlgorithmName = signatureAlgorithmName;
        this.signatureFormat = signatureFormat;
    }

    public List<String> getDocuments() {
        return documents;
    }

    public String getOperationDescription() {
        return operationDescription;
    }

    public List<String> getOperationDescriptions() {
        return operationDescriptions;
    }

    public String getOriginatorDescription() {
        return originatorDescription;
    }

    public String getSignatureAlgorithmName() {
        return signatureAlgorithmName;
    }

    public String getSignatureFormat() {
        return signatureFormat;
    }
}
