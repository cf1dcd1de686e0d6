/*
 * Dagger Android injector contract for DocumentTypeDialog, with a nested factory through which the
 * dialog receives its members.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_type;

import app.reporting.typedialog.DocumentTypeDialog;

import dagger.android.AndroidInjector;

public interface ValviVelSelectTypeComponent extends AndroidInjector<DocumentTypeDialog> {

    interface Builder extends AndroidInjector.Factory<DocumentTypeDialog> {
    }

}
