/*
 * Sets the five package-private fields of CreditCreateOrderFragment through static methods.
 * injectMembers throws UnsupportedOperationException, so each field is set only by calling its
 * method directly. onCreateView reads themeManager, viewModelFactory and ordersAdapter, and Next
 * reads navigator, so these must be set before the view is created.
 */
package ua.renlalix.cb.presentation.ui.credits.order_create.fragments;

import androidx.lifecycle.ViewModelProvider;

import galnorio.DataObserver;

import app.labels.CreditOrderLabels;

import renvinor.CreditOrderListAdapter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CreditCreateOrderFragmentMembersInjector implements MembersInjector<CreditCreateOrderFragment> {
  @Override
  public void injectMembers(CreditCreateOrderFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectTitleProvider(CreditCreateOrderFragment instance,
      CreditOrderLabels titleProvider) {
    instance.titleProvider = titleProvider;
  }

  public static void injectOrdersAdapter(CreditCreateOrderFragment instance,
      CreditOrderListAdapter ordersAdapter) {
    instance.ordersAdapter = ordersAdapter;
  }

  public static void injectNavigator(CreditCreateOrderFragment instance, DataObserver navigator) {
    instance.navigator = navigator;
  }

  public static void injectThemeManager(CreditCreateOrderFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(CreditCreateOrderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
