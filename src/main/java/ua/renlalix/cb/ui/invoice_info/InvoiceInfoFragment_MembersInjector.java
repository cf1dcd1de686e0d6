package ua.renlalix.cb.ui.invoice_info;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class InvoiceInfoFragment_MembersInjector implements MembersInjector<InvoiceInfoFragment> {
  /**
   * Sets the field directly, so it must remain package visible and non-final.
   */
  public static void injectPresenter(InvoiceInfoFragment instance, ThemeManager presenter) {
    instance.presenter = presenter;
  }

  /**
   * Must run before onCreateView, which reads viewModelFactory.
   */
  public static void injectViewModelFactory(InvoiceInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
