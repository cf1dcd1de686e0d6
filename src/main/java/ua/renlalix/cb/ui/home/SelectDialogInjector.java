/*
 * Dagger Android injector for SelectDialog; the nested Builder factory creates it.
 */
package ua.renlalix.cb.ui.home;

import app.common.actions.SelectDialog;
import dagger.android.AndroidInjector;

public interface SelectDialogInjector extends AndroidInjector<SelectDialog> {
  public interface Builder extends AndroidInjector.Factory<SelectDialog> {
  }

}
