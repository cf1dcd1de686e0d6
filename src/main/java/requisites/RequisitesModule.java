/*
 * Builds a CompanyHolder from the Company parcelable stored under Company.TAG in the fragment's
 * arguments. requireArguments throws if the fragment has no arguments.
 */
package requisites;

import ua.renlalix.cb.ui.requisites.CompanyHolder;
import ua.renlalix.cb.utils.rest.models.Company;

public class RequisitesModule {

    CompanyHolder provideViewModel(RequisitesFragment fragment) {
        Company company = fragment.requireArguments().getParcelable(Company.TAG);
        return new CompanyHolder(company);
    }
}
