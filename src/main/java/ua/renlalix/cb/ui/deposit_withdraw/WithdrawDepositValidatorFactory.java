/*
 * Supplies WithdrawDepositValidator instances, building a new one on each get call with the
 * ResourceProvider obtained from the provider at that time.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.resources.ResourceProvider;

public final class WithdrawDepositValidatorFactory implements Factory<WithdrawDepositValidator> {
  /**
   * Despite its name, this field holds a provider of ResourceProvider, not the resource provider
   * itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public WithdrawDepositValidatorFactory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static WithdrawDepositValidatorFactory create(Provider<ResourceProvider> resourceProvider) {
    return new WithdrawDepositValidatorFactory(resourceProvider);
  }

  @Override
  public WithdrawDepositValidator get() {
    return new WithdrawDepositValidator(resourceProvider.get());
  }
}
