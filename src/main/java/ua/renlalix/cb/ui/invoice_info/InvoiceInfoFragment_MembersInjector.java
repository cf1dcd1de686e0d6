package ua.renlalix.cb.ui.invoice_info;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class InvoiceInfoFragment_MembersInjector implements MembersInjector<InvoiceInfoFragment> {
  private final Provider<ThemeManager> presenterProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InvoiceInfoFragment_MembersInjector(Provider<ThemeManager> presenterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InvoiceInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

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
