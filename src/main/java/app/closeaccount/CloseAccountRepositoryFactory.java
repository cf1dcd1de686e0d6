/*
 * Dagger factory that builds a CloseAccountRepository from three providers. The providers are
 * stored at construction and read only in get, so each get call asks every provider for a value
 * and returns a new repository. create is a static shorthand for the constructor.
 */
package app.closeaccount;

import app.auth.AmmAuth;
import dagger.internal.Factory;
import rest.errors.NetworkErrorConverter;
import javax.inject.Provider;

@SuppressWarnings({
  "checkstyle:LineLength",
})
public final class CloseAccountRepositoryFactory implements Factory<CloseAccountRepository> {

  private final Provider<AmmAuth> clientProvider;

  private final Provider<CloseAccountApi> apiProvider;

  private final Provider<NetworkErrorConverter> schedulerProvider;

  public CloseAccountRepositoryFactory(
    final Provider<AmmAuth> clientProvider,
    final Provider<CloseAccountApi> apiProvider,
    final Provider<NetworkErrorConverter> schedulerProvider
  ) {
    this.clientProvider = clientProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static CloseAccountRepositoryFactory create(
    final Provider<AmmAuth> clientProvider,
    final Provider<CloseAccountApi> apiProvider,
    final Provider<NetworkErrorConverter> schedulerProvider
  ) {
    return new CloseAccountRepositoryFactory(clientProvider, apiProvider, schedulerProvider);
  }

  @Override
  public CloseAccountRepository get() {
    // Argument order must match the repository constructor: auth client, then api, then error
    // converter.
    return new CloseAccountRepository(
      clientProvider.get(), apiProvider.get(), schedulerProvider.get()
    );
  }
}
