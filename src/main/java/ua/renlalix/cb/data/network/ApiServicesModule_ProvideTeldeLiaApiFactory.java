/*
 * Feeds TeldeLiaApi into the graph. get() fetches a Retrofit from the provider and hands it,
 * together with the module fixed at construction, to provideTeldeLiaApi, which calls
 * createTeldeLiaApi and throws if it returns null. Nothing is cached between calls, and the static
 * create only wraps the constructor.
 */
package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.teldelia.TeldeLiaApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class ApiServicesModule_ProvideTeldeLiaApiFactory implements Factory<TeldeLiaApi> {
  private final ApiServicesModule module;
  /**
   * Used only inside get(), once per call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideTeldeLiaApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideTeldeLiaApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideTeldeLiaApiFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createTeldeLiaApi returns null; a TeldeLiaApi is never
   * returned null.
   */
  public static TeldeLiaApi provideTeldeLiaApi(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createTeldeLiaApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TeldeLiaApi get() {
    return provideTeldeLiaApi(module, retrofitProvider.get());
  }
}
