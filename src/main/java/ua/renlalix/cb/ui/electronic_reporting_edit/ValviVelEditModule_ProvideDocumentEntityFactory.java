package ua.renlalix.cb.ui.electronic_reporting_edit;

import qa.d_2;
import qa.g_2;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

import vc.a_2;

/**
 * Supplies the document entity for injection by resolving the fragment and reading its arguments
 * on each get().
 */
public final class ValviVelEditModule_ProvideDocumentEntityFactory implements d_2<ValviVelDocumentEntity> {
  private final ValviVelEditModule module;

  private final a_2<ValviVelEditFragment> fragmentProvider;

  public ValviVelEditModule_ProvideDocumentEntityFactory(
      ValviVelEditModule module,
      a_2<ValviVelEditFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ValviVelDocumentEntity get() {
    return provideDocumentEntity(module, fragmentProvider.get());
  }

  public static ValviVelEditModule_ProvideDocumentEntityFactory create(
      ValviVelEditModule module,
      a_2<ValviVelEditFragment> fragmentProvider) {
    return new ValviVelEditModule_ProvideDocumentEntityFactory(module, fragmentProvider);
  }

  public static ValviVelDocumentEntity provideDocumentEntity(
      ValviVelEditModule instance,
      ValviVelEditFragment fragment) {
    return g_2.c(instance.provideDocumentEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
