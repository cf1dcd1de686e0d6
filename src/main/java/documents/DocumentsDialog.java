/*
 * Reuses SmartIdSignDialog's signing flow but supplies SmartIdElectronicDocumentsViewModel in its
 * place, and its Builder creates a DocumentsDialog that carries the bundle built by the shared
 * args builder.
 */
package documents;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_edo_sign.SmartIdElectronicDocumentsViewModel;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsSignedData;

/**
 * Smart ID signing dialog for electronic documents, using its own view model.
 */
public class DocumentsDialog extends SmartIdSignDialog {

    @Override
    protected SmartIdViewModel resolveViewModel() {
        // Scoped to this dialog through the inherited viewModelProvider factory, so the view model
        // lives as long as the dialog; it is returned typed as SmartIdViewModel.
        return ViewModelProviders
                .of(this, viewModelProvider)
                .get(SmartIdElectronicDocumentsViewModel.class);
    }

    /**
     * Builds the dialog with arguments from the shared signing args builder.
     */
    public static class Builder extends SmartIdSignDialog.ArgsBuilder<Builder, ElectronicDocumentsSignedData> {

        @Override
        public DocumentsDialog build() {
            Bundle bundle = buildBundle();
            DocumentsDialog dialog = new DocumentsDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
