/*
 * Member injector for SmartIdSettingsFragment; the nested Factory creates the injector bound to
 * one fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.smart_id_settings.SmartIdSettingsFragment;

public interface SmartIdSettingsSubcomponent extends AndroidInjector<SmartIdSettingsFragment> {

    interface Factory extends AndroidInjector.Factory<SmartIdSettingsFragment> { }
}
