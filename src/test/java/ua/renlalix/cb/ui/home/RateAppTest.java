/*
 * Checks that a positive rating from the module ends at the store page. The home activity starts,
 * a company is selected on the flutter module, and the Dart side of the in-app review channel
 * invokes "reviewPositive". The app's own message dialog appears; its "go to" button is found by
 * its label and clicked. The started activities are then searched for the VIEW intent that opens
 * the store. The engine cached under "module_engine" is removed before and after each test.
 */
package ua.renlalix.cb.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rating the app (jobs-ui 16): the module's "reviewPositive" asks for a review; without the store's
 * in-app review (no Play services here) the app's own dialog leads to the store page.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The engine cache outlives a test (it is static); each test's app caches its own module engine. */
    @Before
    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @Test
    public void aPositiveRatingLeadsToTheStorePage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Awaiting the login screen ensures the app and its module engine are up before the
        // channel below is used.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Privat24App.getAppComponent().getFlutterModule().selectCompany(new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\"}", Company.class));

        // Calls the method from the Dart side of the channel, as the module would, with no
        // arguments.
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business/in_app_review").invokeMethod("reviewPositive", null);
        MessageDialogFragment dialog = Ui.await(activity.getSupportFragmentManager(), MessageDialogFragment.class, 3000);
        Ui.idle(300);
        // The button is found by its visible label, R.string.go_to, using withText.
        withText(dialog.requireView(), activity.getString(R.string.go_to)).performClick();
        Ui.idle(500);

        Intent store = shadowOf(activity).getNextStartedActivity();
        // Skips any activities started earlier until it reaches a VIEW intent; store ends up null
        // if no such intent was started.
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) {
            store = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(store);
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; it returns null when
     * nothing matches, so a caller's performClick would then throw.
     */
    private static View withText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
