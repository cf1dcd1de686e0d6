package ua.renlalix.cb.ui.get_invoice_payment;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Sets the fragment's package-visible fields; these must run before onCreateView.
 */
public final class InvoicePaymentProgressFragment_MembersInjector implements MembersInjector<InvoicePaymentProgressFragment> {
  public static void injectRouter(InvoicePaymentProgressFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectModel(InvoicePaymentProgressFragment instance, ThemeManager model) {
    instance.model = model;
  }

  public static void injectViewModelFactory(InvoicePaymentProgressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
