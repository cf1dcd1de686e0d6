/*
 * Smart ID dialog that adds the selected company to the shared signing arguments. ArgsBuilder
 * collects the company through setCompany, and build() writes it as a Parcelable under
 * ARG_COMPANY, next to everything buildBundle produced.
 */
package smartidcompany;

import android.os.Bundle;

import app.payment.model.ExchangeDocument;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Smart ID dialog opened for one company (HomeActivity.openCompanyScreen), with no document
 * to sign: the dialog works on the company's key.
 */
public class SmartIdCompanyDialog extends SmartIdSignDialog {

    public static final String ARG_COMPANY = "company";

    /**
     * The shared signing arguments plus the company the dialog is opened for.
     */
    public static class ArgsBuilder extends SmartIdSignDialog.ArgsBuilder<ArgsBuilder, ExchangeDocument> {

        private Company company;

        public ArgsBuilder setCompany(Company company) {
            this.company = company;
            return this;
        }

        @Override
        public SmartIdCompanyDialog build() {
            Bundle bundle = buildBundle();
            // A company that was never set is stored as null under ARG_COMPANY, so whatever reads
            // the key must allow a missing company.
            bundle.putParcelable(ARG_COMPANY, company);
            SmartIdCompanyDialog dialog = new SmartIdCompanyDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
