package ua.renlalix.cb.ui.home;

import app.account.dialog.AccountSourceDialog;
import oa.b_2;

/**
 * Injector for AccountSourceDialog, with its builder declared alongside.
 */
public interface AccountSourceInjector extends b_2<AccountSourceDialog> {
  public interface Builder extends b_2.a_2<AccountSourceDialog> {
  }
}
