/*
 * Ties the PaymentsApi binding to ApiServicesModule.createRemoteApi. get() is the only path that
 * reads the provider, and provideRemoteApi is the static step that calls the module and checks the
 * result. The factory holds only the module and the provider, both fixed at construction. Whether
 * the Retrofit passed in is shared between calls depends on that provider.
 */
package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.api.PaymentsApi;
import retrofit2.Retrofit;

/**
 * Dagger factory that builds the PaymentsApi through the module's createRemoteApi, taking
 * Retrofit from a provider.
 */
public final class ApiServicesModule_ProvideRemoteApiFactory implements Factory<PaymentsApi> {
  /**
   * Module whose createRemoteApi does the actual building; it is fixed for the life of the
   * factory.
   */
  private final ApiServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideRemoteApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideRemoteApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideRemoteApiFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createRemoteApi returns null, so a null service is never
   * handed out.
   */
  public static PaymentsApi provideRemoteApi(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }


  @Override
  public PaymentsApi get() {
    // Retrofit is fetched anew on each get(), so one service instance is not reused.
    return provideRemoteApi(module, retrofitProvider.get());
  }
}
