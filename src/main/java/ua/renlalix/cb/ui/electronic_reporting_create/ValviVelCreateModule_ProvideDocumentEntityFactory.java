/*
 * Dagger factory that takes the fragment from its Provider on each get. It asks
 * ValviVelCreateModule for the optional document entity and returns it as a Maybe.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

import app.util.Maybe;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValviVelCreateModule_ProvideDocumentEntityFactory implements Factory<Maybe<ValviVelDocumentEntity>> {
  private final ValviVelCreateModule module;

  private final Provider<ValviVelCreateFragment> fragmentProvider;

  public ValviVelCreateModule_ProvideDocumentEntityFactory(
      ValviVelCreateModule module,
      Provider<ValviVelCreateFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ValviVelCreateModule_ProvideDocumentEntityFactory create(
      ValviVelCreateModule module,
      Provider<ValviVelCreateFragment> fragmentProvider) {
    return new ValviVelCreateModule_ProvideDocumentEntityFactory(module, fragmentProvider);
  }

  public static Maybe<ValviVelDocumentEntity> proxyProvideDocumentEntity(
      ValviVelCreateModule instance, ValviVelCreateFragment fragment) {
    // The module returns an empty Maybe rather than null for a missing document, so this check
    // only trips if the module method itself returns null. It then throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideDocumentEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Maybe<ValviVelDocumentEntity> get() {
    return proxyProvideDocumentEntity(module, fragmentProvider.get());
  }
}
