package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsFragment;

/**
 * Injector for ValviVelSettingsFragment, with its builder declared alongside.
 */
public interface ReportingSettingsInjector extends AndroidInjector<ValviVelSettingsFragment> {
  public interface Builder extends AndroidInjector.Factory<ValviVelSettingsFragment> {
  }

}
