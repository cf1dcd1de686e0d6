/*
 * Member injector for InterfaceSettingsFragment; its nested Factory creates the injector bound to
 * each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsFragment;

public interface InterfaceSettingsSubcomponent extends AndroidInjector<InterfaceSettingsFragment> {
    interface Factory extends AndroidInjector.Factory<InterfaceSettingsFragment> {}
}
