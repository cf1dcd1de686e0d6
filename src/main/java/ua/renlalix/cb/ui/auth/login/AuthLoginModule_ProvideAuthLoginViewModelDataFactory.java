package ua.renlalix.cb.ui.auth.login;

import qa.d_2;
import qa.g_2;

import vc.a_2;

/**
 * Produces AuthLoginViewModelData by passing the current fragment to the module's mapper.
 */
public final class AuthLoginModule_ProvideAuthLoginViewModelDataFactory implements d_2<AuthLoginViewModelData> {
  private final AuthLoginArgumentsMapper module;

  private final a_2<AuthLoginFragment> fragmentProvider;

  public AuthLoginModule_ProvideAuthLoginViewModelDataFactory(
      AuthLoginArgumentsMapper module, a_2<AuthLoginFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AuthLoginViewModelData get() {
    return provideAuthLoginViewModelData(module, fragmentProvider.get());
  }

  public static AuthLoginModule_ProvideAuthLoginViewModelDataFactory create(
      AuthLoginArgumentsMapper module, a_2<AuthLoginFragment> fragmentProvider) {
    return new AuthLoginModule_ProvideAuthLoginViewModelDataFactory(module, fragmentProvider);
  }

  public static AuthLoginViewModelData provideAuthLoginViewModelData(AuthLoginArgumentsMapper module,
      AuthLoginFragment fragment) {
    // A null from createViewModelData is rejected here with this message instead of being
    // injected.
    return g_2.c(module.createViewModelData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
