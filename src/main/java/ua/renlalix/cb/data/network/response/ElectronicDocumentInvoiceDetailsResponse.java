/*
 * Invoice details under the ediXmlDocument key. Document holds a title bound from documentTitle,
 * plus parameter, subject and service lists and a text string bound by their own names. Element
 * types come from the request package.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.data.network.request.ElectronicDocumentParameterResponse;
import ua.renlalix.cb.data.network.request.ElectronicDocumentTitleResponse;
import ua.renlalix.cb.data.network.request.InvoiceServiceResponse;
import ua.renlalix.cb.data.network.request.InvoiceSubjectResponse;

public class ElectronicDocumentInvoiceDetailsResponse {

    /**
     * Null when ediXmlDocument is absent, so callers check getDocument before reading any list.
     */
    @SerializedName("ediXmlDocument") private Document document;

    public Document getDocument() {
        return document;
    }

    public static class Document {
        @SerializedName("documentTitle") private ElectronicDocumentTitleResponse title;
        /**
         * Each list stays null, not empty, when its key is missing.
         */
        private List<ElectronicDocumentParameterResponse> parameters;
        private List<InvoiceSubjectResponse> subjects;
        private List<InvoiceServiceResponse> services;
        private String text;

        public List<ElectronicDocumentParameterResponse> getParameters() {
            return parameters;
        }

        public List<InvoiceServiceResponse> getServices() {
            return services;
        }

        public List<InvoiceSubjectResponse> getSubjects() {
            return subjects;
        }

        public String getText() {
            return text;
        }

        public ElectronicDocumentTitleResponse getTitle() {
            return title;
        }
    }
}
