/*
 * Builds an OperationId for Dagger from the current SmartIdEoTaxUpdateDialog. get pulls the dialog
 * from its provider and hands it to the module's provideOperationId, which reads the id from the
 * dialog arguments.
 */
package ua.renlalix.cb.ui.smart_id_eo_tax_update;

import app.smartid.eotax.SmartIdEoTaxUpdateDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationIdFactory implements Factory<OperationId> {
  private final SmartIdEoTaxUpdateModule module;

  private final Provider<SmartIdEoTaxUpdateDialog> argumentsProvider;

  public OperationIdFactory(SmartIdEoTaxUpdateModule module,
      Provider<SmartIdEoTaxUpdateDialog> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  public static OperationIdFactory create(SmartIdEoTaxUpdateModule module,
      Provider<SmartIdEoTaxUpdateDialog> argumentsProvider) {
    return new OperationIdFactory(module, argumentsProvider);
  }

  public static OperationId provideOperationId(SmartIdEoTaxUpdateModule module,
      SmartIdEoTaxUpdateDialog arguments) {
    // The null check covers only the OperationId wrapper, so a null id string inside it passes
    // through unchanged.
    return Preconditions.checkNotNull(module.provideOperationId(arguments), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OperationId get() {
    return provideOperationId(module, argumentsProvider.get());
  }
}
