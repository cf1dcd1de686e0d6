/*
 * Navigation screen that builds the exchange request fragment only when the router asks for it,
 * passing along the argument bundle given at construction.
 */
package ua.renlalix.cb.ui.home.navigation.screen;

import app.base.FragmentScreen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.ui.fea_request.fragments.ExchangeRequestFragment;

public class ExchangeRequestScreen extends FragmentScreen {

    private final Bundle args;

    public ExchangeRequestScreen(Bundle args) {this.args = args;}

    @Override
    public Fragment getFragment() {
        return ExchangeRequestFragment.newInstance(args);
    }
}
