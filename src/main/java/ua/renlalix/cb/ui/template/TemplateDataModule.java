/*
 * Builds the template and the view model's company holder from the arguments bundle of a
 * TemplateDetailsFragment. The two generated factories call these methods.
 */
package ua.renlalix.cb.ui.template;

import android.os.Parcelable;

import app.template.ui.TemplateDetailsFragment;

import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;

public class TemplateDataModule {

    // The argument may hold either a template or a payment to build one from
    Template getTemplate(TemplateDetailsFragment fragment) {
        // The bundle entry must be a Template or a Payment. Anything else fails the Payment cast
        // with ClassCastException.
        Parcelable payment = fragment.getArguments().getParcelable(Template.TAG);
        return payment instanceof Template ? (Template) payment : new Template((Payment) payment);
    }

    TemplateViewModelData getTemplateViewModelData(TemplateDetailsFragment fragment) {
        // The company is read from a separate entry under Company.TAG. TemplateViewModel's
        // getCompanyName allows for a null company here.
        return new TemplateViewModelData((Company) fragment.getArguments().getParcelable(Company.TAG));
    }
}
