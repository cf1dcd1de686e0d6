package app.invoice;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;
import app.config.SessionData;
import app.invoice.products.InvoiceProductsAdapter;
import app.theme.ThemeManager;

import dagger.MembersInjector;

import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import javax.inject.Provider;

/**
 * Sets the fragment's package-private fields; every one is used from onCreateView on, so all must
 * be injected before the view is created.
 */
public final class CreateInvoiceProductFragment_MembersInjector implements MembersInjector<CreateInvoiceProductFragment> {

  public static void injectViewModelFactory(CreateInvoiceProductFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppConfig(CreateInvoiceProductFragment instance, ThemeManager appConfig) {
    instance.appConfig = appConfig;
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

  /**
   * Takes a provider rather than a mapper, so showVatDialog gets a mapper on each call.
   */
  public static void injectVatMapperProvider(CreateInvoiceProductFragment instance,
      Provider<InvoiceVatStringMapper> vatMapperProvider) {
    instance.vatMapperProvider = vatMapperProvider;
  }

  /**
   * The same mapper parses product amounts and formats the totals.
   */
  public static void injectAmountMapper(CreateInvoiceProductFragment instance,
      AmountFormatMapper amountMapper) {
    instance.amountMapper = amountMapper;
  }
}
