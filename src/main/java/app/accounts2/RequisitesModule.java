/*
 * Builds a new CompanyHolder from the Company parcelable stored under Company.TAG in the
 * fragment's arguments.
 */
package app.accounts2;

import requisites.RequisitesFragment;

import ua.renlalix.cb.ui.requisites.CompanyHolder;
import ua.renlalix.cb.utils.rest.models.Company;

public class RequisitesModule {

    CompanyHolder provideRequisitesPresenter(RequisitesFragment fragment) {
        // requireArguments throws if the fragment was never given arguments.
        Company company = fragment.requireArguments().getParcelable(Company.TAG);
        return new CompanyHolder(company);
    }

}
