/*
 * Static setters write tm and viewModelFactory into FeedbackEmailFragment. injectMembers always
 * throws UnsupportedOperationException, so only the setters fill these fields.
 */
package app.feedback.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class FeedbackEmailFragmentMembersInjector
        implements MembersInjector<FeedbackEmailFragment> {
    @Override
    public void injectMembers(FeedbackEmailFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void setTm(FeedbackEmailFragment instance, ThemeManager tm) {
        instance.tm = tm;
    }

    public static void setViewModelFactory(FeedbackEmailFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
