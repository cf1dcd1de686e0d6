/*
 * Static setters for the three fields ProfileAccountNewFragment reads: viewModelFactory and tm in
 * onCreateView, and router when the confirmation result arrives. Each one stores the given object
 * as is and replaces any earlier value.
 */
package ua.renlalix.cb.ui.profile_account_new;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;
import dagger.MembersInjector;
import theme.ThemeManager;

/**
 * Fills the fields onCreate and onCreateView read; they must all be set before the fragment is
 * created.
 */
public final class ProfileAccountNewFragmentMembersInjector implements MembersInjector<ProfileAccountNewFragment> {
    @Override
    public void injectMembers(ProfileAccountNewFragment instance) {
        // Always throws; the static inject methods are the only way to fill the fields.
        throw new UnsupportedOperationException();
    }

    public static void injectViewModelFactory(ProfileAccountNewFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The router is first used inside the result listener of the confirm dialog, not while the
     * fragment is being created.
     */
    public static void injectRouter(ProfileAccountNewFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void injectTm(ProfileAccountNewFragment instance, ThemeManager tm) {
        instance.tm = tm;
    }
}
