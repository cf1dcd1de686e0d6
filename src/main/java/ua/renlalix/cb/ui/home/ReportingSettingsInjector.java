package ua.renlalix.cb.ui.home;

import oa.b_2;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsFragment;

/**
 * Injector for ValviVelSettingsFragment, with its builder declared alongside.
 */
public interface ReportingSettingsInjector extends b_2<ValviVelSettingsFragment> {
  public interface Builder extends b_2.a_2<ValviVelSettingsFragment> {
  }

}
