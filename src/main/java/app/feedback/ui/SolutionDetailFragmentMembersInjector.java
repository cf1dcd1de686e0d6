package app.feedback.ui;

import na.b_2;

import app.theme.ThemeManager;

/**
 * Sets the only injected field, tm, which onCreateView binds.
 */
public final class SolutionDetailFragmentMembersInjector
        implements b_2<SolutionDetailFragment> {

    public static void setTm(SolutionDetailFragment instance, ThemeManager tm) {
        instance.tm = tm;
    }
}
