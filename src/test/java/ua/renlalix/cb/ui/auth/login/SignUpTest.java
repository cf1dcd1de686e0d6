/*
 * Checks that the welcome step's sign-up button starts an external view intent for the
 * account-opening page. Robolectric's package manager knows no browser by default, so the test
 * registers one for https view intents first. The shadow activity then records the started intent,
 * and the test checks its action and URL.
 */
package ua.renlalix.cb.ui.auth.login;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign up (jobs-ui 1): the welcome step's sign-up button opens the bank's account-opening page outside the app. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theSignUpButtonOpensTheAccountOpeningPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        // The device has a browser for web pages.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // The filter matches what a link opened from an app resolves against: VIEW, DEFAULT and
        // BROWSABLE over https.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("https");
        // The activity must be known to the package manager before an intent filter can be
        // attached to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        root.findViewById(R.id.eleventhButton).performClick();
        Ui.idle(300);

        // The shadow returns the intent the activity started, or null if none was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The test device's language is English.
        assertEquals("https://en.bank.example/business/open-account", started.getDataString());
    }
}
