/*
 * Covers the app start's version gate: when the settings demand a newer version, an update message
 * is shown and the login screen never appears.
 */
package ua.renlalix.cb.ui.auth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start app (jobs-ui 1): the version gate from the settings stops the way to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthStartTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void aMinimumVersionAboveTheAppAsksForAnUpdateAndStaysOffTheLogin() {
        // A `minVersion` of 2000000000 is above the app's version, which triggers the update
        // message.
        Backend.answer("/api/settings", "{\"minVersion\":2000000000}");

        // `setup()` takes the activity through create, start and resume, which starts the settings
        // request.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        MessageDialogFragment dialog = Ui.await(activity.getSupportFragmentManager(), MessageDialogFragment.class, 4000);
        assertNotNull(dialog);
        // The update message belongs to `AuthFragment`, not directly to the activity.
        assertTrue(dialog.getParentFragment() instanceof AuthFragment);
        // The header is stored in the dialog's arguments under the class's canonical name plus
        // ":header".
        assertEquals(activity.getString(R.string.app_need_update_msg),
                dialog.requireArguments().getString(MessageDialogFragment.class.getCanonicalName() + ":header"));
        Ui.idle(1500);
        // After waiting a further 1500 ms, the login fragment must still be absent, so the gate
        // really blocks the way on.
        assertNull(Ui.find(activity.getSupportFragmentManager(), AuthLoginFragment.class));
        // At least one settings request, since the start may ask more than once.
        assertTrue(Backend.requests("/api/settings").size() >= 1);
    }
}
