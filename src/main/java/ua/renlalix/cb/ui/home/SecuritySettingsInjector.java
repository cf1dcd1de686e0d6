/*
 * Dagger Android injector for SecuritySettingsFragment, created through the nested Builder, which
 * extends AndroidInjector.Factory for that fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import ua.renlalix.cb.ui.security_settings.SecuritySettingsFragment;

public interface SecuritySettingsInjector extends AndroidInjector<SecuritySettingsFragment> {
  public interface Builder extends AndroidInjector.Factory<SecuritySettingsFragment> {
  }

}
