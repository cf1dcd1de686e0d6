package app.feedback.ui;

import androidx.lifecycle.ViewModelProvider;

import na.b_2;

import app.theme.ThemeManager;

/**
 * Fills the tm and viewModelFactory fields that onCreateView reads, so it must run before the view
 * is created.
 */
public final class FeedbackEmailFragmentMembersInjector
        implements b_2<FeedbackEmailFragment> {

    public static void setTm(FeedbackEmailFragment instance, ThemeManager tm) {
        instance.tm = tm;
    }

    public static void setViewModelFactory(FeedbackEmailFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
