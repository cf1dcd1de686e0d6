/*
 * Supplies an AccountStatementRepository, not a presenter, to Dagger: get() pulls a StatementsApi,
 * PaymentsApi and ErrorTransformers from its three providers and hands them, in that order, to
 * HomeModule.provideAccountStatementRepository, refusing a null result.
 */
package ua.renlalix.cb.ui.home;

import app.account.AccountStatementRepository;
import app.errors.ErrorTransformers;
import network.api.PaymentsApi;
import network.api.StatementsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePresenterProvider implements Factory<AccountStatementRepository> {
  private final HomeModule module;

  /**
   * firstProvider, secondProvider and thirdProvider feed the first, second and third module
   * parameters; their Provider types all differ, so a swapped constructor argument would not
   * compile.
   */
  private final Provider<StatementsApi> firstProvider;

  private final Provider<PaymentsApi> secondProvider;

  private final Provider<ErrorTransformers> thirdProvider;

  public HomePresenterProvider(HomeModule module, Provider<StatementsApi> firstProvider,
      Provider<PaymentsApi> secondProvider, Provider<ErrorTransformers> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static HomePresenterProvider create(HomeModule module,
      Provider<StatementsApi> firstProvider, Provider<PaymentsApi> secondProvider,
      Provider<ErrorTransformers> thirdProvider) {
    return new HomePresenterProvider(module, firstProvider, secondProvider, thirdProvider);
  }

  public static AccountStatementRepository provideHomePresenter(HomeModule instance,
      StatementsApi firstParam, PaymentsApi secondParam, ErrorTransformers thirdParam) {
    return Preconditions.checkNotNull(instance.provideAccountStatementRepository(firstParam, secondParam, thirdParam), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountStatementRepository get() {
    // Every call resolves all three providers anew and calls the module method again; this class
    // keeps no cached instance of its own.
    return provideHomePresenter(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
