/*
 * Dagger contract for member injection of GoogleMapsFragment; its Builder factory creates the
 * injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.google_maps.fragments.GoogleMapsFragment;

public interface GoogleMapsFragmentInjector extends AndroidInjector<GoogleMapsFragment> {

  public interface Builder extends AndroidInjector.Factory<GoogleMapsFragment> {
  }
}
