package io;

import androidx.lifecycle.ViewModelProvider;

import na.b_2;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

/**
 * Field injectors for the three package-visible fields; they must run before onCreateView, which
 * uses the factory and title manager.
 */
public final class ProfileAccountFragment_MembersInjector implements b_2<ProfileAccountFragment> {

    public static void injectViewModelFactory(ProfileAccountFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRouter(ProfileAccountFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void injectTitleManager(ProfileAccountFragment instance, ThemeManager titleManager) {
        instance.titleManager = titleManager;
    }
}
