package ua.renlalix.cb.ui.home;

import app.common.actions.SelectDialog;
import oa.b_2;

/**
 * Injector for SelectDialog, with its builder declared alongside.
 */
public interface SelectDialogInjector extends b_2<SelectDialog> {
  public interface Builder extends b_2.a_2<SelectDialog> {
  }

}
