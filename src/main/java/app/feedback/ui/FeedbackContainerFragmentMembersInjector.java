package app.feedback.ui;

import androidx.lifecycle.ViewModelProvider;

import app.feedback.navigation.FeedbackRouter;

import na.b_2;

/**
 * Sets the router and factory that getNavigatorHolder and onCreateView read. Both must be set
 * before the view is created.
 */
public final class FeedbackContainerFragmentMembersInjector
        implements b_2<FeedbackContainerFragment> {

    public static void setRouter(FeedbackContainerFragment instance, FeedbackRouter router) {
        instance.router = router;
    }

    public static void setViewModelFactory(FeedbackContainerFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
