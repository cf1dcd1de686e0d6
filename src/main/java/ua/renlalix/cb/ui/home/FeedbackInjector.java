package ua.renlalix.cb.ui.home;

import app.feedback.ui.FeedbackContainerFragment;
import oa.b_2;

/**
 * Injector for FeedbackContainerFragment, with its builder declared alongside.
 */
public interface FeedbackInjector extends b_2<FeedbackContainerFragment> {
  public interface Builder extends b_2.a_2<FeedbackContainerFragment> {
  }

}
