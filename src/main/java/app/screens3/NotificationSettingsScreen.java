/*
 * Navigation destination for notification settings. The enabled flag given at construction is
 * passed straight into the fragment.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import notification.settings.NotificationSettingsFragment;

public class NotificationSettingsScreen extends FragmentScreen {

    /**
     * Fixed for the life of this screen object; building a fragment again reuses the same value.
     */
    private final boolean enabled;

    public NotificationSettingsScreen(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Fragment getFragment() {

        return NotificationSettingsFragment.newInstance(enabled);
    }

    @Override
    public String getScreenKey() {
        return "NotificationSettings screen";
    }
}
