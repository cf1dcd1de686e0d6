/*
 * Chooses the success message for a tax update signature from the tax update state held by the
 * binding's view model. State S gives the tax data updated text, state A the data is relevant
 * text, and a missing entity or any other state the generic signed-successfully text.
 */
package smartid.handlers;

import android.os.Bundle;

import app.resources.ResourceProvider;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateStateEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler;
import ua.renlalix.cb.ui.smart_id_eo_tax_update.SmartIdValviVelTaxUpdateViewModel;

public class SmartIdTaxUpdateStateHandler extends SuccessViewStateHandler {

    public SmartIdTaxUpdateStateHandler(ResourceProvider resourceProvider) {
        super(resourceProvider);
    }

    @Override
    protected String getSuccessText(SmartIdViewState beState, SmartIdBaseBinding binding,
                                    Bundle dialogArgs) {
        // The binding's view model must be a SmartIdValviVelTaxUpdateViewModel, or this
        // cast throws ClassCastException.
        SmartIdValviVelTaxUpdateViewModel vm =
                (SmartIdValviVelTaxUpdateViewModel) binding.getViewModel();
        ValviVelDocumentTaxUpdateStateEntity updateState =
                vm.getTaxUpdateStateEntity();

        // For example, a view model whose entity is null returns success_signed, while one with
        // state A returns data_is_relevant.
        if (updateState != null) {
            if (updateState.getState() == ValviVelDocumentTaxUpdateStateEntity.State.S) {

                return resource.getString(R.string.tax_data_updated);
            } else if (updateState.getState() ==
                    ValviVelDocumentTaxUpdateStateEntity.State.A) {

                return resource.getString(R.string.data_is_relevant);
            }
        }

        return resource.getString(R.string.success_signed);
    }
}
