/*
 * Dagger member injector for CreateInvoiceProductFragment: it keeps one Provider per dependency
 * and, in injectMembers, writes each into the fragment's package-private field through the static
 * setters. Injection has to finish before onCreateView, which reads the factory, theme manager and
 * adapter.
 */
package app.invoice;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;
import app.config.SessionData;
import app.invoice.products.InvoiceProductsAdapter;
import theme.ThemeManager;

import dagger.MembersInjector;

import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import javax.inject.Provider;

public final class CreateInvoiceProductFragment_MembersInjector implements MembersInjector<CreateInvoiceProductFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<InvoiceProductsAdapter> adapterProvider;
  private final Provider<ProfileAccountRouter> navigatorProvider;
  private final Provider<SessionData> vatSelectorProvider;
  private final Provider<InvoiceVatStringMapper> vatMapperProvider;
  private final Provider<AmountFormatMapper> amountMapperProvider;

  /**
   * Providers are stored unresolved; nothing is created until injectMembers runs.
   */
  public CreateInvoiceProductFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeManager> themeManagerProvider, Provider<InvoiceProductsAdapter> adapterProvider, Provider<ProfileAccountRouter> navigatorProvider, Provider<SessionData> vatSelectorProvider, Provider<InvoiceVatStringMapper> vatMapperProvider, Provider<AmountFormatMapper> amountMapperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
    this.navigatorProvider = navigatorProvider;
    this.vatSelectorProvider = vatSelectorProvider;
    this.vatMapperProvider = vatMapperProvider;
    this.amountMapperProvider = amountMapperProvider;
  }

  @Override
  public void injectMembers(CreateInvoiceProductFragment instance) {
    // The order of these calls doesn't matter: each setter writes a separate field and none reads
    // another.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectVatSelector(instance, vatSelectorProvider.get());
    // Unlike the other six, this passes the Provider itself rather than a resolved value, so the
    // fragment calls get() only when it builds the VAT picker.
    injectVatMapperProvider(instance, vatMapperProvider);
    injectAmountMapper(instance, amountMapperProvider.get());
  }


  /**
   * Each static setter writes one field directly and needs no injector instance, only the value to
   * set.
   */
  public static void injectViewModelFactory(CreateInvoiceProductFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(CreateInvoiceProductFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectAdapter(CreateInvoiceProductFragment instance, InvoiceProductsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectNavigator(CreateInvoiceProductFragment instance,
      ProfileAccountRouter navigator) {
    instance.navigator = navigator;
  }

  public static void injectVatSelector(CreateInvoiceProductFragment instance, SessionData vatSelector) {
    instance.vatSelector = vatSelector;
  }

  public static void injectVatMapperProvider(CreateInvoiceProductFragment instance,
      Provider<InvoiceVatStringMapper> vatMapperProvider) {
    instance.vatMapperProvider = vatMapperProvider;
  }

  public static void injectAmountMapper(CreateInvoiceProductFragment instance,
      AmountFormatMapper amountMapper) {
    instance.amountMapper = amountMapper;
  }
}
