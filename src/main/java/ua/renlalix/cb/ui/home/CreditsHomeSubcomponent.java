/*
 * Member injector for CreditsHomeFragment; the nested Factory creates the injector bound to one
 * given fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.ui.credits.home.CreditsHomeFragment;

public interface CreditsHomeSubcomponent extends AndroidInjector<CreditsHomeFragment> {

    interface Factory extends AndroidInjector.Factory<CreditsHomeFragment> {
    }
}
