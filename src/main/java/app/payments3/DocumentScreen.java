package app.payments3;

import ru.terrakok.cicerone.g_2;

/**
 * Carries only the id of the document to open; null is accepted.
 */
public class DocumentScreen extends g_2 {
    private final String documentId;

    public DocumentScreen(String documentId) {
        this.documentId = documentId;
    }

    public String getDocumentId() {
        return documentId;
    }
}
