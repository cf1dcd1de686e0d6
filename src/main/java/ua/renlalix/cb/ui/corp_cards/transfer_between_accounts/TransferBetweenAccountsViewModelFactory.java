/*
 * Dagger factory that builds a CorporateTransferBetweenAccountsValidator. It asks the injected
 * provider for a Context on every get() call, so each call yields a new validator.
 */
package ua.renlalix.cb.ui.corp_cards.transfer_between_accounts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferBetweenAccountsViewModelFactory implements Factory<CorporateTransferBetweenAccountsValidator> {
  private final Provider<Context> contextProvider;

  public TransferBetweenAccountsViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static creator that does the same as calling the constructor.
   */
  public static TransferBetweenAccountsViewModelFactory create(Provider<Context> contextProvider) {
    return new TransferBetweenAccountsViewModelFactory(contextProvider);
  }

  @Override
  public CorporateTransferBetweenAccountsValidator get() {
    return new CorporateTransferBetweenAccountsValidator(contextProvider.get());
  }
}
