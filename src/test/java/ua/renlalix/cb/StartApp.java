/*
 * Starts the app and prints what it shows, as a manual check with no assertions. Robolectric
 * creates Privat24App from the config, and start builds HomeActivity. start then lets five seconds
 * of real and looper time pass and prints the activity class, the fragment tree and the visible
 * texts. printFragments and print both recurse, adding two spaces of indent per level.
 */
package ua.renlalix.cb;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ua.renlalix.cb.app.Privat24App;

import static org.robolectric.Shadows.shadowOf;
import ua.renlalix.cb.ui.home.HomeActivity;

/**
 * Starts the app as Android does: Robolectric creates the Application named by the manifest
 * (Privat24App), then the launcher activity (HomeActivity); prints what the first screen shows.
 * Not part of `mvn test`; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Privat24App.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The splash waits a second and for the settings request before it opens the next screen.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Started " + activity.getClass().getName());
        printFragments(activity.getSupportFragmentManager(), "  ");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void printFragments(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            System.out.println(indent + fragment.getClass().getName());
            // Child fragments are printed right under their parent with two more spaces, so the
            // output mirrors the nesting.
            printFragments(fragment.getChildFragmentManager(), indent + "  ");
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE hides its whole subtree, so the method returns before looking
        // at any children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are skipped, so only text a user could read gets printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
