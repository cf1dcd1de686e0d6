/*
 * Supplies a StatementsApi to Dagger by giving the Retrofit from retrofitProvider to
 * HomeModule.provideStatementsApi, failing with NullPointerException if that returns null.
 */
package ua.renlalix.cb.ui.home;

import network.api.StatementsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class HomeServiceProvider implements Factory<StatementsApi> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeServiceProvider(HomeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Does the same as the constructor; the static provideHomeService lets the value be built from a
   * module and Retrofit directly, with no factory instance.
   */
  public static HomeServiceProvider create(HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HomeServiceProvider(module, retrofitProvider);
  }

  public static StatementsApi provideHomeService(HomeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideStatementsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StatementsApi get() {
    return provideHomeService(module, retrofitProvider.get());
  }
}
