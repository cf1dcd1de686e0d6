package app.feedback.ui;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import na.b_2;

import app.theme.ThemeManager;

/**
 * Static setters filling FeedbackFragment's injected fields. They must run before onCreateView,
 * which reads tm, viewModelFactory and router.
 */
public final class FeedbackFragmentMembersInjector implements b_2<FeedbackFragment> {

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
