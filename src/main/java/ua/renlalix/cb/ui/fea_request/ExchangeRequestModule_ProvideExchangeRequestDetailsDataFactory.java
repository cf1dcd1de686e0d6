/*
 * Exposes ExchangeRequestModule's details-data method as a Dagger Factory. Each get() fetches the
 * fragment from its Provider and runs the module method through the static
 * provideExchangeRequestDetailsData. That static method wraps the result in
 * Preconditions.checkNotNull. A null from the module, which happens when the fragment has no
 * arguments, therefore surfaces as an exception with the given message.
 */
package ua.renlalix.cb.ui.fea_request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ua.renlalix.cb.ui.fea_request.fragments.ExchangeRequestFragment;

public final class ExchangeRequestModule_ProvideExchangeRequestDetailsDataFactory implements Factory<ExchangeRequestDetailsData> {
  private final ExchangeRequestModule module;
  /**
   * Resolved on every get(), so the fragment's Bundle is read again each time.
   */
  private final Provider<ExchangeRequestFragment> fragmentProvider;

  public ExchangeRequestModule_ProvideExchangeRequestDetailsDataFactory(
      ExchangeRequestModule module,
      Provider<ExchangeRequestFragment> fragmentProvider) { 
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ExchangeRequestModule_ProvideExchangeRequestDetailsDataFactory create(ExchangeRequestModule module,
      Provider<ExchangeRequestFragment> fragmentProvider) {
    return new ExchangeRequestModule_ProvideExchangeRequestDetailsDataFactory(module, fragmentProvider);
  }

  public static ExchangeRequestDetailsData provideExchangeRequestDetailsData(ExchangeRequestModule instance,
      ExchangeRequestFragment fragment) {
    return Preconditions.checkNotNull(instance.provideExchangeRequestDetailsData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExchangeRequestDetailsData get() {
    return provideExchangeRequestDetailsData(module, fragmentProvider.get());
  }
}
