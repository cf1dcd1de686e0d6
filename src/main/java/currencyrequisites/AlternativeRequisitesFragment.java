/*
 * A subclass of ForeignRequisitesFragment that adds only its own tag and a factory method.
 */
package currencyrequisites;

import android.os.Bundle;

import foreignrequisites.ForeignRequisitesFragment;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * The foreign-currency requisites sheet as opened from the statements screen.
 */
public class AlternativeRequisitesFragment extends ForeignRequisitesFragment {

    public static final String TAG = AlternativeRequisitesFragment.class.getCanonicalName() + ":tag";

    /**
     * The company is written into the caller's bundle, which then becomes the arguments. The
     * caller's bundle is therefore changed and must not be null, and any existing Company.TAG
     * entry in it is overwritten.
     */
    public static AlternativeRequisitesFragment newInstance(Company company, Bundle bundle) {
        AlternativeRequisitesFragment fragment = new AlternativeRequisitesFragment();
        bundle.putParcelable(Company.TAG, company);
        fragment.setArguments(bundle);
        return fragment;
    }
}
