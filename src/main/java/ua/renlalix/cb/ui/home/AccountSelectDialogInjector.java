/*
 * Dagger contract for member injection of AccountSelectDialog; its Builder factory creates the
 * injector per dialog.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.accountselect.AccountSelectDialog;

public interface AccountSelectDialogInjector extends AndroidInjector<AccountSelectDialog> {

  public interface Builder extends AndroidInjector.Factory<AccountSelectDialog> {
  }
}
