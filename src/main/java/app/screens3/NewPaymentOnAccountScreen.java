/*
 * Navigation destination for a new payment on an account. The company and payment source are kept
 * as given and passed to JalreRexFragment when the fragment is built.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import jalrerex.JalreRexFragment;
import app.base.FragmentScreen;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class NewPaymentOnAccountScreen extends FragmentScreen {

    private final Company company;
    private final PaymentSourceEntity source;

    public NewPaymentOnAccountScreen(Company company, PaymentSourceEntity source) {
        this.company = company;
        this.source = source;
    }

    @Override
    public Fragment getFragment() {
        return JalreRexFragment.newInstance(company, source);
    }

    @Override
    public String getScreenKey() {
        return "new payment on account screen";
    }
}
