/*
 * Supplies AccountListValidator instances through a Dagger Factory, building each one from the
 * context its provider yields.
 */
package ua.renlalix.cb.ui.payment_new;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountListValidator_Factory implements Factory<AccountListValidator> {
  private final Provider<Context> contextProvider;

  public AccountListValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AccountListValidator_Factory create(Provider<Context> contextProvider) {
    return new AccountListValidator_Factory(contextProvider);
  }

  @Override
  public AccountListValidator get() {
    // Each call builds a new validator and asks the provider for the context again, so nothing is
    // cached here.
    return new AccountListValidator(contextProvider.get());
  }
}
