/*
 * Dagger factory that takes the fragment from its Provider on each get. It asks
 * ValviVelCreateModule for the optional document type and returns it as a Maybe.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;

import app.util.Maybe;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValviVelCreateModule_ProvideDocumentTypeEntityFactory implements Factory<Maybe<ValviVelDocumentTypeEntity>> {
  private final ValviVelCreateModule module;

  private final Provider<ValviVelCreateFragment> fragmentProvider;

  public ValviVelCreateModule_ProvideDocumentTypeEntityFactory(
      ValviVelCreateModule module,
      Provider<ValviVelCreateFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ValviVelCreateModule_ProvideDocumentTypeEntityFactory create(
      ValviVelCreateModule module,
      Provider<ValviVelCreateFragment> fragmentProvider) {
    return new ValviVelCreateModule_ProvideDocumentTypeEntityFactory(module, fragmentProvider);
  }

  public static Maybe<ValviVelDocumentTypeEntity> proxyProvideDocumentTypeEntity(
      ValviVelCreateModule instance, ValviVelCreateFragment fragment) {
    // The module answers a missing type with an empty Maybe, never null. This check fails only if
    // provideDocumentTypeEntity itself returns null, and then it throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideDocumentTypeEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Maybe<ValviVelDocumentTypeEntity> get() {
    return proxyProvideDocumentTypeEntity(module, fragmentProvider.get());
  }
}
