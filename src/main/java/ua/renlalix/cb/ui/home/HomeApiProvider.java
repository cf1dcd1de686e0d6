/*
 * Supplies a FeaApi to Dagger by passing the Retrofit from retrofitProvider into
 * HomeModule.provideFeaApi. get() serves the graph, while the static create and provideHomeApi let
 * callers build the factory or the value without an instance.
 */
package ua.renlalix.cb.ui.home;

import network.api.FeaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class HomeApiProvider implements Factory<FeaApi> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeApiProvider(HomeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static HomeApiProvider create(HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeApiProvider(module, retrofitProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message when provideFeaApi
   * returns null, so get() never yields null.
   */
  public static FeaApi provideHomeApi(HomeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideFeaApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeaApi get() {
    return provideHomeApi(module, retrofitProvider.get());
  }
}
