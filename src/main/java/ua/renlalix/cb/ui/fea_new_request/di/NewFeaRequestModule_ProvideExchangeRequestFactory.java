/*
 * Generated provider for the optional existing request. Each get asks the fragment provider for
 * the fragment and delegates to NewFeaRequestModule.provideExchangeRequest. The static helper adds
 * a not-null check on the result.
 */
package ua.renlalix.cb.ui.fea_new_request.di;

import app.util.Maybe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.fea_new_request.fragments.NewFeaRequestFragment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

import javax.inject.Provider;

public final class NewFeaRequestModule_ProvideExchangeRequestFactory implements Factory<Maybe<ExchangeRequest>> {
  private final NewFeaRequestModule module;

  private final Provider<NewFeaRequestFragment> fragmentProvider;

  public NewFeaRequestModule_ProvideExchangeRequestFactory(NewFeaRequestModule module,
      Provider<NewFeaRequestFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Maybe<ExchangeRequest> get() {
    // Nothing is cached here; each call reads the fragment's arguments again.
    return provideExchangeRequest(module, fragmentProvider.get());
  }

  public static NewFeaRequestModule_ProvideExchangeRequestFactory create(NewFeaRequestModule module,
      Provider<NewFeaRequestFragment> fragmentProvider) {
    return new NewFeaRequestModule_ProvideExchangeRequestFactory(module, fragmentProvider);
  }

  public static Maybe<ExchangeRequest> provideExchangeRequest(NewFeaRequestModule instance,
      NewFeaRequestFragment fragment) {
    // The module returns a Maybe, so an absent request comes back as empty, not null, and passes
    // this check.
    return Preconditions.checkNotNull(instance.provideExchangeRequest(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
