/*
 * Provides the document by asking the fragment provider for the fragment on each get and reading
 * the document through the module. The static method rejects a null result with a
 * NullPointerException carrying the given message, so a fragment whose arguments lack the document
 * fails at this point.
 */
package ua.renlalix.cb.ui.electronic_reporting_edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

import javax.inject.Provider;

public final class ValviVelEditModule_ProvideDocumentEntityFactory implements Factory<ValviVelDocumentEntity> {
  private final ValviVelEditModule module;

  private final Provider<ValviVelEditFragment> fragmentProvider;

  public ValviVelEditModule_ProvideDocumentEntityFactory(
      ValviVelEditModule module,
      Provider<ValviVelEditFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ValviVelDocumentEntity get() {
    // Nothing is cached: every get calls the fragment provider again and rereads the arguments.
    return provideDocumentEntity(module, fragmentProvider.get());
  }

  public static ValviVelEditModule_ProvideDocumentEntityFactory create(
      ValviVelEditModule module,
      Provider<ValviVelEditFragment> fragmentProvider) {
    return new ValviVelEditModule_ProvideDocumentEntityFactory(module, fragmentProvider);
  }

  public static ValviVelDocumentEntity provideDocumentEntity(
      ValviVelEditModule instance,
      ValviVelEditFragment fragment) {
    return Preconditions.checkNotNull(instance.provideDocumentEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
