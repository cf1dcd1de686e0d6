/*
 * Member injector for SmartIdEoTaxUpdateDialog; the nested Factory creates the injector for each
 * dialog instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.smartid.eotax.SmartIdEoTaxUpdateDialog;

public interface SmartIdEoTaxUpdateSubcomponent extends AndroidInjector<SmartIdEoTaxUpdateDialog> {
    interface Factory extends AndroidInjector.Factory<SmartIdEoTaxUpdateDialog> {}
}
