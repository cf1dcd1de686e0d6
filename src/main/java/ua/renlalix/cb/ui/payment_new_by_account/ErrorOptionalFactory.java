/*
 * Supplies an optional error for injection: get() takes the current JalreRexFragment from its
 * provider and passes it to JalreRexModule.provideErrorOptional. The result is checked for null
 * before it is returned. The static create and provideErrorOptional let callers build the factory,
 * or get the value, without holding an instance.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import app.util.Maybe;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import jalrerex.JalreRexFragment;

import javax.inject.Provider;

public final class ErrorOptionalFactory implements Factory<Maybe<Throwable>> {
  private final JalreRexModule module;

  private final Provider<JalreRexFragment> fragmentProvider;

  public ErrorOptionalFactory(JalreRexModule module,
      Provider<JalreRexFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Maybe<Throwable> get() {
    return provideErrorOptional(module, fragmentProvider.get());
  }

  public static ErrorOptionalFactory create(JalreRexModule module,
      Provider<JalreRexFragment> fragmentProvider) {
    return new ErrorOptionalFactory(module, fragmentProvider);
  }

  public static Maybe<Throwable> provideErrorOptional(JalreRexModule instance,
      JalreRexFragment fragment) {
    // A null Maybe fails here with the quoted message, so an absent error has to come back as an
    // empty Maybe rather than null.
    return Preconditions.checkNotNull(instance.provideErrorOptional(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
