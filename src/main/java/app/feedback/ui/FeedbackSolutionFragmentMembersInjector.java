/*
 * Static setters write router, tm and viewModelFactory into FeedbackSolutionFragment.
 * injectMembers always throws UnsupportedOperationException, so the setters alone fill these
 * fields.
 */
package app.feedback.ui;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class FeedbackSolutionFragmentMembersInjector
        implements MembersInjector<FeedbackSolutionFragment> {
    @Override
    public void injectMembers(FeedbackSolutionFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void setRouter(FeedbackSolutionFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void setTm(FeedbackSolutionFragment instance, ThemeManager tm) {
        instance.tm = tm;
    }

    public static void setViewModelFactory(FeedbackSolutionFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
