/*
 * Navigation screen that holds an account entity and a title and passes both to a new profile
 * account fragment on each getFragment call.
 */
package screens.profile;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import io.ProfileAccountFragment;

import ua.renlalix.cb.core.entity.ProfileAccountEntity;

public class ProfileAccountScreen extends FragmentScreen {

    final private ProfileAccountEntity account;
    final private String title;

    public ProfileAccountScreen(ProfileAccountEntity account, String title) {
        this.account = account;
        this.title = title;
    }

    @Override
    public Fragment getFragment() {
        return ProfileAccountFragment.newInstance(account, title);
    }

    /**
     * A fixed key, so every instance reports the same one whatever account it holds.
     */
    @Override
    public String getScreenKey() {
        return "profile view screen";
    }
}
