/*
 * Dagger factory that obtains AuthPhonesViewModelData by passing the host fragment from its
 * provider to AuthPhonesModule.provideData. The fragment is resolved again on each get().
 */
package ua.renlalix.cb.ui.auth.phones;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthPhonesModule_ProvideDataFactory
    implements Factory<AuthPhonesViewModelData> {
  private final AuthPhonesModule module;

  private final Provider<AuthPhonesFragment> hostProvider;

  public AuthPhonesModule_ProvideDataFactory(AuthPhonesModule module,
      Provider<AuthPhonesFragment> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  @Override
  public AuthPhonesViewModelData get() {
    return proxyProvideData(module, hostProvider.get());
  }

  public static AuthPhonesModule_ProvideDataFactory create(AuthPhonesModule module,
      Provider<AuthPhonesFragment> hostProvider) {
    return new AuthPhonesModule_ProvideDataFactory(module, hostProvider);
  }

  public static AuthPhonesViewModelData proxyProvideData(AuthPhonesModule instance,
      AuthPhonesFragment host) {
    // A null from provideData becomes a NullPointerException carrying this message, instead of
    // flowing into the view model.
    return Preconditions.checkNotNull(instance.provideData(host), "Cannot return null from a non-@Nullable @Provides method");
  }
}
