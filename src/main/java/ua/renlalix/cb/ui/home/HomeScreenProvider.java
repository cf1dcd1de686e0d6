/*
 * Supplies a StatementsService to Dagger by resolving a StatementsApi, PaymentsApi and
 * ErrorTransformers and passing them, in that order, to HomeModule.provideStatementsService.
 */
package ua.renlalix.cb.ui.home;

import data.StatementsService;
import network.api.PaymentsApi;
import network.api.StatementsApi;

import app.errors.ErrorTransformers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the StatementsService binding; the class name does not match the type it provides, so
 * look it up by the type.
 */
public final class HomeScreenProvider implements Factory<StatementsService> {
  private final HomeModule module;

  /**
   * Held as providers rather than values, so each dependency is fetched only when get() runs, not
   * when the factory is built.
   */
  private final Provider<StatementsApi> firstProvider;

  private final Provider<PaymentsApi> secondProvider;

  private final Provider<ErrorTransformers> thirdProvider;

  public HomeScreenProvider(HomeModule module, Provider<StatementsApi> firstProvider,
      Provider<PaymentsApi> secondProvider, Provider<ErrorTransformers> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static HomeScreenProvider create(HomeModule module,
      Provider<StatementsApi> firstProvider, Provider<PaymentsApi> secondProvider,
      Provider<ErrorTransformers> thirdProvider) {
    return new HomeScreenProvider(module, firstProvider, secondProvider, thirdProvider);
  }

  public static StatementsService provideHomeScreen(HomeModule instance, StatementsApi firstParam,
      PaymentsApi secondParam, ErrorTransformers thirdParam) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideStatementsService(firstParam, secondParam, thirdParam), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StatementsService get() {
    // Any reuse of the StatementsService is decided outside this class; here each call invokes the
    // module method again with freshly resolved dependencies.
    return provideHomeScreen(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
