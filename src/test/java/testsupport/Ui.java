/*
 * Lets tests wait for background work on real threads while Robolectric's main looper stays
 * paused, and finds the fragments on screen. idle sleeps in 50 ms steps and advances the looper by
 * the same amount after each step. await polls find every 100 ms and idles between polls. find
 * walks the fragment tree depth first.
 */
package testsupport;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for the app's background work (real threads) while running the main looper, and finds
 * the fragments it shows.
 */
public final class Ui {

    private Ui() {
    }

    /** Lets real time pass in steps, running what the main looper has due after each step. */
    public static void idle(long millis) {
        // Time goes in whole 50 ms steps, so idle(120) runs three steps at 0, 50 and 100 and lets
        // 150 ms pass; idle(0) does nothing.
        for (long passed = 0; passed < millis; passed += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller and the rest of the wait is
                // skipped, leaving the looper wherever the last step stopped.
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The first fragment of the type among those shown, at any depth, or null. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // A fragment's children are searched before its later siblings, so a nested match can
            // win over a match further along the top-level list.
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Idles until a fragment of the type is shown, for at most the given time. */
    public static <T extends Fragment> T await(FragmentManager manager, Class<T> type, long millis) {
        // await(manager, type, 5000) makes up to 50 polls; the final find after the loop also
        // catches a fragment shown during the last idle, and null means none appeared in time.
        for (long passed = 0; passed < millis; passed += 100) {
            T found = find(manager, type);
            if (found != null) {
                return found;
            }
            idle(100);
        }
        return find(manager, type);
    }
}
