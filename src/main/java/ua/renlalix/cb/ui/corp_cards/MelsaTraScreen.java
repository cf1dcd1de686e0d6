/*
 * Navigation screen that builds a new cards fragment through its static constructor on each
 * request.
 */
package ua.renlalix.cb.ui.corp_cards;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

public class MelsaTraScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return MelsaTraFragment.newInstance();
    }
}
