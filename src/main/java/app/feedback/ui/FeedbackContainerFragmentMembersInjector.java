/*
 * Sets FeedbackContainerFragment's router and viewModelFactory fields through static setters.
 * injectMembers always throws UnsupportedOperationException, so those setters are the only way
 * this class fills the fields.
 */
package app.feedback.ui;

import androidx.lifecycle.ViewModelProvider;

import app.feedback.navigation.FeedbackRouter;

import dagger.MembersInjector;

public final class FeedbackContainerFragmentMembersInjector
        implements MembersInjector<FeedbackContainerFragment> {
    @Override
    public void injectMembers(FeedbackContainerFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void setRouter(FeedbackContainerFragment instance, FeedbackRouter router) {
        instance.router = router;
    }

    public static void setViewModelFactory(FeedbackContainerFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
