/*
 * The only addition to RequisitesFragment is a factory that stores the company in the caller's
 * bundle and a tag string for this class.
 */
package foreignrequisites;

import android.os.Bundle;

import requisites.RequisitesFragment;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Requisites sheet of a foreign-currency account: the account and its currency's (SWIFT) banks,
 * which RequisitesViewModel loads for any currency other than UAH.
 */
public class ForeignRequisitesFragment extends RequisitesFragment {

    /**
     * Derived from the canonical class name, so it differs from the tags of other fragment
     * classes.
     */
    public static final String TAG = ForeignRequisitesFragment.class.getCanonicalName() + ":tag";

    /**
     * The caller's bundle gets the company and becomes the arguments, as in RequisitesFragment.
     */
    public static ForeignRequisitesFragment newInstance(Company company, Bundle bundle) {
        ForeignRequisitesFragment fragment = new ForeignRequisitesFragment();
        // The caller's bundle is changed in place and must not be null. An earlier entry under
        // Company.TAG is replaced.
        bundle.putParcelable(Company.TAG, company);
        fragment.setArguments(bundle);
        return fragment;
    }
}
