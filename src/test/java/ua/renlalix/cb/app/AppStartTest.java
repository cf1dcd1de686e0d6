/*
 * Checks start-up: Robolectric creates Privat24App from the manifest, and its component and
 * context exist before any activity. Launching HomeActivity then reaches AuthLoginFragment within
 * 5 s. The second test reads the WorkManager configuration the app provides.
 */
package ua.renlalix.cb.app;

import androidx.work.Configuration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Start-up (jobs 1.1): the Application named by the manifest builds the graph, the launcher opens the login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void startBuildsTheGraphAndTheSplashOpensTheLoginScreen() {
        // With no @Config application, the instance checked here is the one the manifest names.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Privat24App);
        assertNotNull(Privat24App.getAppComponent());
        assertNotNull(((Privat24App) RuntimeEnvironment.getApplication()).getContext());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // await idles with real time, which is what lets the splash move on to the login screen.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
    }

    @Test
    public void workManagerGetsTheAppWorkerFactoryFirst() {
        Configuration configuration = ((Privat24App) RuntimeEnvironment.getApplication()).getWorkManagerConfiguration();

        assertNotNull(configuration.getWorkerFactory());
        // assertSame boxes both sides, and Integer caches small values, so this passes exactly
        // when the level is 4, the value of Log.INFO.
        assertSame(4, configuration.getMinimumLoggingLevel());
    }
}
