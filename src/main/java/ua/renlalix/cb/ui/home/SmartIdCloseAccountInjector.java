/*
 * Dagger Android injector for SmartIdCloseAccountDialog; the nested Builder is the
 * AndroidInjector.Factory that creates this injector.
 */
package ua.renlalix.cb.ui.home;

import app.smartid.closeaccount.SmartIdCloseAccountDialog;
import dagger.android.AndroidInjector;

public interface SmartIdCloseAccountInjector extends AndroidInjector<SmartIdCloseAccountDialog> {
  public interface Builder extends AndroidInjector.Factory<SmartIdCloseAccountDialog> {
  }

}
