/*
 * Checked exception that keeps the number of the document it concerns next to its cause, for the
 * catcher to read with getDocNumber.
 */
package app.payments.exceptions;

public class DocumentNumberException extends Exception {

    private final String docNumber;

    public DocumentNumberException(String detailMessage, Throwable throwable, String docNumber) {
        super(detailMessage, throwable);
        this.docNumber = docNumber;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public DocumentNumberException(Throwable throwable, String docNumber) {
        this(null, throwable, docNumber);
    }
}
