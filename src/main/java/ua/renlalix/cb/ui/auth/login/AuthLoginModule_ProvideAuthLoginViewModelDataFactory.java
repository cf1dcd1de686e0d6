/*
 * Produces AuthLoginViewModelData by asking the AuthLoginArgumentsMapper to build it from the
 * current AuthLoginFragment. The mapper is fixed at construction, while the fragment is fetched
 * from its provider on each get.
 */
package ua.renlalix.cb.ui.auth.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthLoginModule_ProvideAuthLoginViewModelDataFactory implements Factory<AuthLoginViewModelData> {
  private final AuthLoginArgumentsMapper module;

  private final Provider<AuthLoginFragment> fragmentProvider;

  public AuthLoginModule_ProvideAuthLoginViewModelDataFactory(
      AuthLoginArgumentsMapper module, Provider<AuthLoginFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AuthLoginViewModelData get() {
    return provideAuthLoginViewModelData(module, fragmentProvider.get());
  }

  public static AuthLoginModule_ProvideAuthLoginViewModelDataFactory create(
      AuthLoginArgumentsMapper module, Provider<AuthLoginFragment> fragmentProvider) {
    return new AuthLoginModule_ProvideAuthLoginViewModelDataFactory(module, fragmentProvider);
  }

  public static AuthLoginViewModelData provideAuthLoginViewModelData(AuthLoginArgumentsMapper module,
      AuthLoginFragment fragment) {
    // A null from createViewModelData fails here with a NullPointerException carrying this
    // message, instead of letting null reach whoever asked for the data.
    return Preconditions.checkNotNull(module.createViewModelData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
