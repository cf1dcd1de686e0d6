/*
 * Assigns the four dependencies of CreditOrderDetailsFragment directly to its package-private
 * fields, with one static method per field. The static methods are the way in, because the
 * instance method injectMembers throws.
 */
package ua.renlalix.cb.presentation.ui.credits.order_details;

import androidx.lifecycle.ViewModelProvider;

import app.creditorder3.CreditOrderDetailsAdapter;
import app.labels.CreditOrderLabels;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CreditOrderDetailsFragment_MembersInjector implements MembersInjector<CreditOrderDetailsFragment> {
  /**
   * Labels object used to map product codes to icon resources.
   */
  public static void injectResources(CreditOrderDetailsFragment instance,
      CreditOrderLabels resources) {
    instance.resources = resources;
  }

  public static void injectAdapter(CreditOrderDetailsFragment instance,
      CreditOrderDetailsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectThemeManager(CreditOrderDetailsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * The factory the fragment passes to ViewModelProviders when it fetches the shared view model.
   */
  public static void injectViewModelFactory(CreditOrderDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(CreditOrderDetailsFragment instance) {
    throw new UnsupportedOperationException();
  }
}
