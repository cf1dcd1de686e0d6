/*
 * Dagger contract for member injection of FeedbackReasonDialog; its Builder factory creates the
 * injector per dialog.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.feedback.dialog.FeedbackReasonDialog;

public interface FeedbackReasonDialogInjector extends AndroidInjector<FeedbackReasonDialog> {

  public interface Builder extends AndroidInjector.Factory<FeedbackReasonDialog> {
  }
}
