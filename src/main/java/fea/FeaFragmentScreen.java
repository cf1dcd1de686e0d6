/*
 * Builds the FEA screen from the reference the Flutter module sent. A null reference gives an
 * empty request id. referenceModel itself must not be null, since getFragment calls it.
 */
package fea;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

/**
 * The FEA screen opened from the Flutter module; the exchange request named by the reference, if
 * any, is opened on it.
 */
public class FeaFragmentScreen extends FragmentScreen {

    /**
     * Read only when the fragment is built, so the reference is taken at that moment rather than
     * when the screen was created.
     */
    private final ReferenceModel referenceModel;

    public FeaFragmentScreen(ReferenceModel referenceModel) {
        this.referenceModel = referenceModel;
    }

    @Override
    public Fragment getFragment() {
        return FeaTabsFragment.newInstance(new ExchangeRequestId(referenceModel.getReference()));
    }
}
