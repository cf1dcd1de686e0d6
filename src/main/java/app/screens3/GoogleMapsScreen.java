/*
 * Navigation destination for the map view. It passes the stored MapArguments to the fragment
 * unchanged and is identified by a fixed key.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.payment.model.MapArguments;
import app.base.FragmentScreen;
import ua.renlalix.cb.ui.google_maps.fragments.GoogleMapsFragment;

public class GoogleMapsScreen extends FragmentScreen {

    private final MapArguments location;

    public GoogleMapsScreen(MapArguments location) {
        this.location = location;
    }

    @Override
    public Fragment getFragment() {
        return GoogleMapsFragment.newInstance(location);
    }

    @Override
    public String getScreenKey() {
        return "google maps screen";
    }
}
