/*
 * A navigation screen that carries one phone number and builds a new ProfileAccountNewFragment for
 * it on every getFragment call.
 */
package contactphone;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.ui.profile_account_new.ProfileAccountNewFragment;

/**
 * The profile's new-login screen; the contact phone is where the SMS confirming the login goes.
 */
public class ContactPhoneScreen extends FragmentScreen {

    private final String phone;

    public ContactPhoneScreen(String phone) {
        this.phone = phone;
    }

    @Override
    public Fragment getFragment() {
        return ProfileAccountNewFragment.newInstance(phone);
    }
}
