/*
 * Builds the signing view state for a tax service request. It extends SignViewStateHandler with a
 * title that depends on the signed data in the dialog arguments. Fragment results go through
 * FragmentResultHelper, with this handler passed in.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request.view_state_handler;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import app.payment.model.IntentKeys;

import app.context.AppContextProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.view_state_handler.FragmentResultHelper;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsTaxServiceRequestSignedData;

public class SmartIdTaxServiceRequestViewStateSignHandler extends SignViewStateHandler {
    public SmartIdTaxServiceRequestViewStateSignHandler(AppContextProvider app, CompanyEntity companyEntity) {
        super(app, companyEntity);
    }

    // For a single signed request the title also names the requested year.
    @Override
    protected String getSignTitle(Bundle args) {
        // Reads the list stored under "signed_data" with an unchecked cast. A missing value, an
        // empty list, or two or more items all fall through to the base title.
        List<ElectronicDocumentsTaxServiceRequestSignedData> data =
                (List<ElectronicDocumentsTaxServiceRequestSignedData>) args.getSerializable("signed_data");
        if (data != null && data.size() == 1) {
            ElectronicDocumentsTaxServiceRequestSignedData documentData = data.get(0);
            // Example: one item whose getYear() returns Y gives the generic sign title, then a
            // line break, then the status-of-payments request string formatted with Y as text.
            return app.getContext().getString(R.string.smart_id_sign_title)
                    + "\n"
                    + app.getContext()
                    .getString(R.string.request_about_status_of_payments_to_budget,
                            String.valueOf(documentData.getYear()));
        }
        return super.getSignTitle(args);
    }

    public Bundle getFragmentResult(DialogFragment fragment) {
        return FragmentResultHelper.getResult(this, fragment);
    }

    public void setFragmentResult(DialogFragment fragment, SmartIdViewModel vm, int requestCode) {
        FragmentResultHelper.saveResult(this, fragment, vm, requestCode);
    }

    public void setFragmentResult(DialogFragment fragment, SmartIdViewModel vm, int requestCode, IntentKeys data) {
        FragmentResultHelper.saveResultWithData(this, fragment, vm, requestCode, data);
    }
}
