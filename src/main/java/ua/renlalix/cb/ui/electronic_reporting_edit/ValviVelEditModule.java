/*
 * Provides the document stored under the fragment's DOCUMENT_KEY argument to anything that depends
 * on ValviVelDocumentEntity.
 */
package ua.renlalix.cb.ui.electronic_reporting_edit;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

public class ValviVelEditModule {

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments; a missing
     * key yields null.
     */
    ValviVelDocumentEntity provideDocumentEntity(ValviVelEditFragment fragment) {
        return (ValviVelDocumentEntity) fragment
            .requireArguments()
            .getSerializable(ValviVelEditFragment.DOCUMENT_KEY);
    }
}
