/*
 * Dagger members injector for ProfileFragment. Each static method assigns one package-private
 * field of the fragment: router, status colour mapper, theme manager or view model factory. Those
 * four fields are the ones onCreateView reads.
 */
package app.profile2;

import androidx.lifecycle.ViewModelProvider;

import app.color.StatusColorMapper;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  @Override
  public void injectMembers(ProfileFragment instance) {
    // Calling the instance method always throws UnsupportedOperationException; fields are set only
    // through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectRouter(ProfileFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectResources(ProfileFragment instance, StatusColorMapper resources) {
    instance.resources = resources;
  }

  public static void injectTm(ProfileFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectViewModelFactory(ProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
