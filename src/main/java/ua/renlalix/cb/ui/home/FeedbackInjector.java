/*
 * Dagger Android injector for FeedbackContainerFragment, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package ua.renlalix.cb.ui.home;

import app.feedback.ui.FeedbackContainerFragment;
import dagger.android.AndroidInjector;

public interface FeedbackInjector extends AndroidInjector<FeedbackContainerFragment> {
  public interface Builder extends AndroidInjector.Factory<FeedbackContainerFragment> {
  }

}
