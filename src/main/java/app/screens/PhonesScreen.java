/*
 * Cicerone fragment screen that shows a phone list: the list captured in the constructor is handed
 * to AuthPhonesFragment.newInstance whenever the fragment is created.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.base.FragmentScreen;

import ua.renlalix.cb.core.entity.AuthLoginEntity;
import ua.renlalix.cb.ui.auth.phones.AuthPhonesFragment;

public class PhonesScreen extends FragmentScreen {

    private final List<AuthLoginEntity.Phone> phones;

    public PhonesScreen(List<AuthLoginEntity.Phone> phones) {
        this.phones = phones;
    }

    @Override
    public String getScreenKey() {
        return "phones screen";
    }

    @Override
    public Fragment getFragment() {
        return AuthPhonesFragment.newInstance(phones);
    }
}
