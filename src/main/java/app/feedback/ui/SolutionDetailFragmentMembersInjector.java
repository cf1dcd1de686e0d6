/*
 * A static setter writes tm into SolutionDetailFragment. injectMembers always throws
 * UnsupportedOperationException, so the setter is the only way this field is filled.
 */
package app.feedback.ui;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class SolutionDetailFragmentMembersInjector
        implements MembersInjector<SolutionDetailFragment> {
    @Override
    public void injectMembers(SolutionDetailFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void setTm(SolutionDetailFragment instance, ThemeManager tm) {
        instance.tm = tm;
    }
}
