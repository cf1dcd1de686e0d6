/*
 * Cicerone fragment screen under the key "otp screen" that supplies a fresh AuthOTPFragment on
 * each request.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.ui.auth.otp.AuthOTPFragment;

public class OtpScreen extends FragmentScreen {

    @Override
    public String getScreenKey() {
        return "otp screen";
    }

    @Override
    public Fragment getFragment() {
        return AuthOTPFragment.newInstance();
    }
}
