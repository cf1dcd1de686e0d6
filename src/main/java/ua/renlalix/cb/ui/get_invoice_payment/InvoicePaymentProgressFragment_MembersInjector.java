package ua.renlalix.cb.ui.get_invoice_payment;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

/**
 * Sets the fragment's package-visible fields; these must run before onCreateView.
 */
public final class InvoicePaymentProgressFragment_MembersInjector implements MembersInjector<InvoicePaymentProgressFragment> {
  private final Provider<ProfileAccountRouter> routerProvider;
  private final Provider<ThemeManager> modelProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InvoicePaymentProgressFragment_MembersInjector(Provider<ProfileAccountRouter> routerProvider, Provider<ThemeManager> modelProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.routerProvider = routerProvider;
    this.modelProvider = modelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InvoicePaymentProgressFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectModel(instance, modelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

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
