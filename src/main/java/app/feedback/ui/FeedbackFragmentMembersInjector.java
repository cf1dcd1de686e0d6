/*
 * Static setters write router, tm and viewModelFactory into FeedbackFragment. injectMembers always
 * throws UnsupportedOperationException. The adapter field is not set here; onCreateView creates
 * it.
 */
package app.feedback.ui;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class FeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
    @Override
    public void injectMembers(FeedbackFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void setRouter(FeedbackFragment instance,
                                 ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void setTm(FeedbackFragment instance,
                             ThemeManager tm) {
        instance.tm = tm;
    }

    public static void setViewModelFactory(FeedbackFragment instance,
                                           ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
