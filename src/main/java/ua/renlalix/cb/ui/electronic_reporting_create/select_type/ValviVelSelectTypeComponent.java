package ua.renlalix.cb.ui.electronic_reporting_create.select_type;

import app.reporting.typedialog.DocumentTypeDialog;

import oa.b_2;

/**
 * Injection component for the document type dialog.
 */
public interface ValviVelSelectTypeComponent extends b_2<DocumentTypeDialog> {

    interface Builder extends b_2.a_2<DocumentTypeDialog> {
    }

}
