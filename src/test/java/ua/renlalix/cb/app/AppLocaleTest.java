/*
 * Checks the locale the app applies at start and again after a configuration change, and the app
 * name read from the Flutter module's preferences. The first test runs on a "uk" device, reads
 * Locale.getDefault after start, overwrites the default and replays a configuration change. The
 * second writes company_id into PBFlutterSharedPreferences and reads getAppName.
 */
package ua.renlalix.cb.app;

import android.content.SharedPreferences;
import android.content.res.Configuration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Start-up (jobs 1.1): the locale wrapper around the app's context, its reapplication, the app name. */
@RunWith(RobolectricTestRunner.class)
public class AppLocaleTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    @Config(qualifiers = "uk")
    public void startSetsTheAppLanguageAndAConfigurationChangeRestoresIt() {
        Privat24App app = (Privat24App) RuntimeEnvironment.getApplication();
        // the wrapper sets the app language with its country (uk-UA or en-US), the device has only "uk"
        Locale attached = Locale.getDefault();
        // The actual locale is the assertion message, so a failure shows which locale was set.
        assertTrue(attached.toString(), attached.equals(new Locale("uk", "UA")) || attached.equals(Locale.US));

        // GERMANY is neither of the two locales the wrapper can set, so the next assertion passes
        // only if onConfigurationChanged sets the default again.
        Locale.setDefault(Locale.GERMANY);
        // A copy of the current configuration is passed, so the replay carries the same values the
        // app already has.
        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));

        assertEquals(attached, Locale.getDefault());
    }

    @Test
    public void theAppNameIsTheCompanyIdTheFlutterModuleStored() {
        Privat24App app = (Privat24App) RuntimeEnvironment.getApplication();
        SharedPreferences preferences = app.getSharedPreferences("PBFlutterSharedPreferences", 0);
        // commit writes synchronously, so the value is stored before getAppName reads it.
        preferences.edit().putString("company_id", "42").commit();

        assertEquals("42", app.getAppName());
    }
}
