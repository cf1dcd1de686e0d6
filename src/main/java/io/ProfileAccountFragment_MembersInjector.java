/*
 * Sets the package-private dependency fields of ProfileAccountFragment. Each static method assigns
 * one field directly, which is why the injector lives in the fragment's package.
 */
package io;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

public final class ProfileAccountFragment_MembersInjector implements MembersInjector<ProfileAccountFragment> {
    @Override
    public void injectMembers(ProfileAccountFragment instance) {
        throw new UnsupportedOperationException();
    }

    /**
     * Must run before onCreateView, which passes this factory to ViewModelProviders.
     */
    public static void injectViewModelFactory(ProfileAccountFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRouter(ProfileAccountFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void injectThemeManager(ProfileAccountFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }
}
