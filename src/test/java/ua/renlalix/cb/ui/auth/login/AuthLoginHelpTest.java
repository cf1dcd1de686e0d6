/*
 * Opens the forgotten-login help dialog from the login step and checks its two actions. Copying
 * puts the dialog's message on the clipboard and shows a toast. The companion-app button leads to
 * the external sign-in screen. Both tests share openForgotLoginHelp, which clicks through the
 * welcome step and returns the dialog's data binding for the test to press.
 */
package ua.renlalix.cb.ui.auth.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.databinding.MessageDialogBinding;
import ua.renlalix.cb.ui.home.HomeActivity;
import ui.p24confirm.P24AuthConfirmFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Help for a forgotten login (jobs-ui 1): the help dialog copies its text, and its "log in with
 * the companion app" button asks for the external sign-in, which offers the companion app.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthLoginHelpTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The forgotten-login help dialog, opened from the login step of the started app. */
    private static MessageDialogBinding openForgotLoginHelp(HomeActivity activity) {
        // Waits for the login step, because the started activity attaches it asynchronously.
        AuthLoginFragment fragment = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000);
        View root = fragment.requireView();
        root.findViewById(R.id.seventhButton).performClick();
        // The idle lets the step change run, so the help button exists before it is clicked.
        Ui.idle(300);
        root.findViewById(R.id.thirdButton).performClick();
        Ui.idle(500);
        // The dialog is a child of the login fragment, so it is looked up in the child manager by
        // its tag and not in the activity's manager.
        MessageDialogFragment dialog = (MessageDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(MessageDialogFragment.TAG);
        assertNotNull(dialog);
        // Checking the header makes sure the dialog is the forgotten-login one and not some other
        // message dialog.
        assertEquals(activity.getString(R.string.forgot_your_login), ((MessageDialogBinding) DataBindingUtil.getBinding(dialog.requireView())).headerText.getText().toString());
        return DataBindingUtil.getBinding(dialog.requireView());
    }

    @Test
    public void companionAppButtonOpensTheExternalSignIn() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MessageDialogBinding dialog = openForgotLoginHelp(activity);
        assertEquals(View.VISIBLE, dialog.externalLoginButton.getVisibility());

        dialog.externalLoginButton.performClick();

        FragmentManager fm = activity.getSupportFragmentManager();
        // Robolectric has no companion app installed, so the external sign-in offers to get it.
        assertNotNull(Ui.await(fm, P24AuthConfirmFragment.class, 5000));
    }

    @Test
    public void helpOnlineCopiesTheHelpText() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MessageDialogBinding dialog = openForgotLoginHelp(activity);
        // The message is read before the click so the clipboard can be compared with exactly what
        // the dialog showed.
        String message = dialog.messageText.getText().toString();

        dialog.helpOnlineButton.performClick();
        Ui.idle(300);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must equal the message. A missing clip makes this throw, which fails
        // the test.
        assertEquals(message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.feedback_error_text_success_copied_message), ShadowToast.getTextOfLatestToast());
    }
}
