/*
 * Sets the four package-private fields of CreditCreateOrderDetailsFragment through static methods.
 * injectMembers throws UnsupportedOperationException, so each field is set only by calling its
 * method directly. All four must be set before the fragment's onCreateView, which reads every one
 * of them.
 */
package ua.renlalix.cb.presentation.ui.credits.order_create.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.labels.CreditOrderLabels;

import renvinor.CreditOrderAdapter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CreditCreateOrderDetailsFragmentMembersInjector implements MembersInjector<CreditCreateOrderDetailsFragment> {
  @Override
  public void injectMembers(CreditCreateOrderDetailsFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectTitleProvider(CreditCreateOrderDetailsFragment instance,
      CreditOrderLabels titleProvider) {
    instance.titleProvider = titleProvider;
  }

  public static void injectOrdersAdapter(CreditCreateOrderDetailsFragment instance,
      CreditOrderAdapter ordersAdapter) {
    instance.ordersAdapter = ordersAdapter;
  }

  public static void injectThemeManager(CreditCreateOrderDetailsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(CreditCreateOrderDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
