/*
 * Dagger factory that builds a new ExchangeRatesProcessor on each get(), taking a Context and a
 * ThemeManager from its two providers at that moment.
 */
package app.settings3;

import android.content.Context;

import dagger.internal.Factory;

import theme.ThemeManager;

import javax.inject.Provider;

public final class ExchangeRatesProcessorFactory implements Factory<ExchangeRatesProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<ThemeManager> rateSourceProvider;

  public ExchangeRatesProcessorFactory(
      Provider<Context> contextProvider, Provider<ThemeManager> rateSourceProvider) {
    this.contextProvider = contextProvider;
    this.rateSourceProvider = rateSourceProvider;
  }

  /**
   * The providers are read on every call, so each processor gets whatever instances they supply
   * then; this factory caches nothing.
   */
  @Override
  public ExchangeRatesProcessor get() {
    return new ExchangeRatesProcessor(contextProvider.get(), rateSourceProvider.get());
  }

  public static ExchangeRatesProcessorFactory create(
      Provider<Context> contextProvider, Provider<ThemeManager> rateSourceProvider) {
    return new ExchangeRatesProcessorFactory(contextProvider, rateSourceProvider);
  }
}
