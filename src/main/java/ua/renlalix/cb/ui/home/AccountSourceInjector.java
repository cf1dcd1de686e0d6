/*
 * Dagger Android injector for AccountSourceDialog; its nested Builder is the factory that creates
 * it.
 */
package ua.renlalix.cb.ui.home;

import app.account.dialog.AccountSourceDialog;
import dagger.android.AndroidInjector;

public interface AccountSourceInjector extends AndroidInjector<AccountSourceDialog> {
  public interface Builder extends AndroidInjector.Factory<AccountSourceDialog> {
  }
}
