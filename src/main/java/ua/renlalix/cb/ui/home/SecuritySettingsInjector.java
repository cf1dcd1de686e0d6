package ua.renlalix.cb.ui.home;

import oa.b_2;
import ua.renlalix.cb.ui.security_settings.SecuritySettingsFragment;

/**
 * Injector for SecuritySettingsFragment, with its builder declared alongside.
 */
public interface SecuritySettingsInjector extends b_2<SecuritySettingsFragment> {
  public interface Builder extends b_2.a_2<SecuritySettingsFragment> {
  }

}
