package app.feedback.ui;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import na.b_2;

import app.theme.ThemeManager;

/**
 * Fills router, tm and viewModelFactory, all of which onCreateView uses. Each must be set before
 * the view is created.
 */
public final class FeedbackSolutionFragmentMembersInjector
        implements b_2<FeedbackSolutionFragment> {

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
