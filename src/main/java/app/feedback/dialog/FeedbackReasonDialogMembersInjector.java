/*
 * Gives a component a static setter for the dialog's theme field; injectTm writes the field
 * directly, which works because the field is package-private.
 */
package app.feedback.dialog;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Sets the only injected field, tm, which onCreateView binds.
 */
public final class FeedbackReasonDialogMembersInjector implements MembersInjector<FeedbackReasonDialog> {
    @Override
    public void injectMembers(FeedbackReasonDialog instance) {
        // Always throws; the static inject methods are the only way to fill the fields.
        throw new UnsupportedOperationException();
    }

    public static void injectTm(FeedbackReasonDialog instance, ThemeManager tm) {
        instance.tm = tm;
    }
}
