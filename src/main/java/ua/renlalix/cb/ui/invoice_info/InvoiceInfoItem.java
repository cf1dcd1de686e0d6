/*
 * Immutable holder for one help entry: the title shown in the list, an explanation, and validation
 * and example texts that callers may pass as null.
 */
package ua.renlalix.cb.ui.invoice_info;

import java.io.Serializable;

class InvoiceInfoItem implements Serializable {

    private final String title;
    private final String info;
    private final String validation;
    private final String example;

    public InvoiceInfoItem(String title, String info, String validation, String example) {
        this.title = title;
        this.info = info;
        this.validation = validation;
        this.example = example;
    }

    public String getExample() {
        return example;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public String getValidation() {
        return validation;
    }
}
