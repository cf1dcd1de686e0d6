/*
 * Dagger factory that asks its StringTransform provider for a transform on every get and wraps it
 * in a new PaymentHistoryMapper, so each mapper gets whatever the provider supplies at that
 * moment; create simply wraps the constructor.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.labels.StringTransform;

public final class PaymentHistoryMapperProvider implements Factory<PaymentHistoryMapper> {
  private final Provider<StringTransform> transformProvider;

  public PaymentHistoryMapperProvider(Provider<StringTransform> transformProvider) {
    this.transformProvider = transformProvider;
  }

  @Override
  public PaymentHistoryMapper get() {
    return new PaymentHistoryMapper(transformProvider.get());
  }

  public static PaymentHistoryMapperProvider create(Provider<StringTransform> transformProvider) {
    return new PaymentHistoryMapperProvider(transformProvider);
  }
}
