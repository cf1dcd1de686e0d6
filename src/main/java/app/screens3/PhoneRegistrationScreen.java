/*
 * Destination that returns an ACTION_VIEW intent for a fixed web address instead of a fragment.
 */
package app.screens3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.base.FragmentScreen;
import app.config.SessionData;

public class PhoneRegistrationScreen extends FragmentScreen {

    public PhoneRegistrationScreen(SessionData sessionData) {
    }

    @Override
    public Intent getActivityIntent(Context context) {
        Uri parse = Uri.parse("https://bank.example/phone-registration");
        return new Intent(Intent.ACTION_VIEW, parse);
    }

    @Override
    public String getScreenKey() {
        // The key is the class's canonical name plus ":screen", so it changes if the class is
        // renamed or moved to another package.
        return PhoneRegistrationScreen.class.getCanonicalName() + ":screen";
    }
}
