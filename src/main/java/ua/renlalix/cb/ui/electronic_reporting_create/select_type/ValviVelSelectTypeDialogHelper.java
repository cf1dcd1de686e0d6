/*
 * Routes a tapped document type in one of two ways. It either passes it straight to the registered
 * listener, or, for one type id, shows DocumentTypeDialog first and turns the dialog's returned
 * Bundle back into a listener call. The listener must be set before either path fires, or
 * selections are dropped without notice.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_type;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.reporting.typedialog.DocumentTypeDialog;

import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;

public class ValviVelSelectTypeDialogHelper {

    private OnDocumentSelectedListener listener;

    /**
     * Only result code 0 carries on; the type is read back from the bundle under ARG_DOCUMENT_TYPE
     * and cast to the entity class.
     */
    public void onDialogResult(Bundle result) {
        final int code = result.getInt(DocumentTypeDialog.RESULT_KEY);
        if (code == 0 && listener != null) {
            ValviVelDocumentTypeEntity documentType = (ValviVelDocumentTypeEntity) result
                    .getSerializable(DocumentTypeDialog.ARG_DOCUMENT_TYPE);
            listener.onDocumentSelected(documentType);
        }
    }

    public void handleDocumentSelection(ValviVelDocumentTypeEntity type, FragmentManager fm) {
        // type "136" goes through the dialog first; the others are passed on directly
        if ("136".equals(type.getId())) {
            // Avoids stacking a second dialog when the user taps again while one is already shown
            // under the same tag.
            if (fm.findFragmentByTag(DocumentTypeDialog.TAG) != null) {
                return;
            }
            DocumentTypeDialog.newInstance(type)
                    .show(fm, DocumentTypeDialog.TAG);
        } else {
            if (listener != null) {
                listener.onDocumentSelected(type);
            }
        }
    }

    public void setListener(OnDocumentSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDocumentSelectedListener {

        void onDocumentSelected(ValviVelDocumentTypeEntity documentType);
    }

}
