/*
 * Dagger Factory that builds an AuthViewModelData by passing the AuthFragment from its provider to
 * AuthViewModelDataFactory.createAuthViewModelData. get() resolves the fragment anew on each call
 * and delegates to the static provideAuthViewModelData, which rejects a null result.
 */
package ua.renlalix.cb.ui.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthViewModelDataFactory implements Factory<AuthViewModelData> {
  private final AuthViewModelDataFactory module;

  private final Provider<AuthFragment> authFragmentProvider;

  public AuthModule_ProvideAuthViewModelDataFactory(AuthViewModelDataFactory module,
      Provider<AuthFragment> authFragmentProvider) {
    this.module = module;
    this.authFragmentProvider = authFragmentProvider;
  }

  public static AuthModule_ProvideAuthViewModelDataFactory create(
      AuthViewModelDataFactory module, Provider<AuthFragment> authFragmentProvider) {
    return new AuthModule_ProvideAuthViewModelDataFactory(module, authFragmentProvider);
  }

  public static AuthViewModelData provideAuthViewModelData(AuthViewModelDataFactory module,
      AuthFragment authFragment) {
    // A null from the module fails here with the quoted message instead of reaching the code that
    // receives the injection.
    return Preconditions.checkNotNull(module.createAuthViewModelData(authFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthViewModelData get() {
    // The fragment provider is queried on every call, so no value is cached by this factory.
    return provideAuthViewModelData(module, authFragmentProvider.get());
  }
}
