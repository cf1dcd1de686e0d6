/*
 * Cicerone navigation screen that carries the document id given at construction.
 */
package app.payments3;

import ru.terrakok.cicerone.Screen;

public class DocumentScreen extends Screen {
    private final String documentId;

    public DocumentScreen(String documentId) {
        this.documentId = documentId;
    }

    public String getDocumentId() {
        return documentId;
    }
}
