package ua.renlalix.cb.ui.home;

import app.smartid.closeaccount.SmartIdCloseAccountDialog;
import oa.b_2;

/**
 * Injector for SmartIdCloseAccountDialog, with its builder declared alongside.
 */
public interface SmartIdCloseAccountInjector extends b_2<SmartIdCloseAccountDialog> {
  public interface Builder extends b_2.a_2<SmartIdCloseAccountDialog> {
  }

}
