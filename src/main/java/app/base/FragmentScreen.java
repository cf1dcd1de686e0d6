package app.base;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.Screen;

/**
 * Base for screens that are shown either as an activity intent or as a fragment; the navigator
 * tries the intent first.
 */
public abstract class FragmentScreen extends Screen {

  /**
   * Fragment shown for this screen, or null if there is none.
   */
  public Fragment getFragment() {
    // Returning null makes the navigator report the screen as not creatable.
    return null;
  }

  /**
   * Intent that opens this screen as an activity, or null to show a fragment instead.
   *
   * @param context context used to build the intent.
   */
  public Intent getActivityIntent(Context context) {
    return null;
  }
}
