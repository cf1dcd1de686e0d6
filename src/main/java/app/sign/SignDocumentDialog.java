/*
 * Smart ID signing dialog for the document that adds corporate cards. It reuses the parent
 * dialog's signing flow but plugs in its own view model. The Builder adds the corporate entity to
 * the parent's arguments, so setCorporateEntity must be called before build for the entity to be
 * there.
 */
package app.sign;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_add_corp_cards.SmartIdAddRaltaTiaViewModel;
import ua.renlalix.cb.utils.rest.models.AddRaltaTiaDocument;

/**
 * Smart ID signing of the document that adds corporate cards; the corporate entity travels in
 * the arguments under CorporateEntity.TAG.
 */
public class SignDocumentDialog extends SmartIdSignDialog {

    /**
     * Swaps in the add-cards view model, created through viewModelProvider and scoped to this
     * dialog.
     */
    @Override
    protected SmartIdViewModel resolveViewModel() {
        return ViewModelProviders.of(this, viewModelProvider)
                .get(SmartIdAddRaltaTiaViewModel.class);
    }

    /**
     * AddRaltaTiaDocument is the document type the parent ArgsBuilder carries; this builder adds
     * only the corporate entity on top of the parent's arguments.
     */
    public static class Builder extends SmartIdSignDialog.ArgsBuilder<Builder, AddRaltaTiaDocument> {
        private CorporateEntity corporateEntity;

        @Override
        public SignDocumentDialog build() {
            // buildBundle runs first so the arguments collected by the parent builder are kept and
            // the entity is added to them. If setCorporateEntity was never called, null is stored
            // under the key.
            Bundle arguments = buildBundle();
            arguments.putSerializable(CorporateEntity.TAG, corporateEntity);
            SignDocumentDialog dialog = new SignDocumentDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        /**
         * Returns this so it chains with the parent builder's setters before build.
         */
        public Builder setCorporateEntity(CorporateEntity corporateEntity) {
            this.corporateEntity = corporateEntity;
            return this;
        }
    }
}
