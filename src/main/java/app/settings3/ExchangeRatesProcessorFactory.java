package app.settings3;

import android.content.Context;

import qa.d_2;

import theme.ThemeManager;

import vc.a_2;

/**
 * Creates a new processor on each get(), reading both providers at that time.
 */
public final class ExchangeRatesProcessorFactory implements d_2<ExchangeRatesProcessor> {
  private final a_2<Context> contextProvider;

  private final a_2<ThemeManager> rateSourceProvider;

  public ExchangeRatesProcessorFactory(
      a_2<Context> contextProvider, a_2<ThemeManager> rateSourceProvider) {
    this.contextProvider = contextProvider;
    this.rateSourceProvider = rateSourceProvider;
  }

  @Override
  public ExchangeRatesProcessor get() {
    return new ExchangeRatesProcessor(contextProvider.get(), rateSourceProvider.get());
  }

  public static ExchangeRatesProcessorFactory create(
      a_2<Context> contextProvider, a_2<ThemeManager> rateSourceProvider) {
    return new ExchangeRatesProcessorFactory(contextProvider, rateSourceProvider);
  }
}
