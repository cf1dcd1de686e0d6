/*
 * Sets each of DepositDetailsFragment's five injected fields through its own static method,
 * writing straight into the package-private field.
 */
package ua.renlalix.cb.ui.deposit_details;

import androidx.lifecycle.ViewModelProvider;

import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class DepositDetailsFragment_MembersInjector implements MembersInjector<DepositDetailsFragment> {
  /**
   * This must run before the fragment's onCreateView, which reads viewModelFactory at once.
   */
  public static void injectViewModelFactory(DepositDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(DepositDetailsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(DepositDetailsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectHelper(DepositDetailsFragment instance, DepositLabels helper) {
    instance.helper = helper;
  }

  public static void injectPagerAdapter(DepositDetailsFragment instance,
      DepositPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  /**
   * This instance method throws UnsupportedOperationException, so the fields can be set only
   * through the static methods above.
   */
  @Override
  public void injectMembers(DepositDetailsFragment instance) {
    throw new UnsupportedOperationException();
  }
}
