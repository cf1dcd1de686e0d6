/*
 * Exposes the module's dependency-free success handler method as a Factory. Its only state is the
 * module, and every get() goes through the static helper, which adds a null check around the
 * module call.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

public final class SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSuccessSignHandlerFactory implements Factory<SuccessViewStateHandler2> {
  private final SmartIdTaxServiceRequestModule module;

  public SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSuccessSignHandlerFactory(
      SmartIdTaxServiceRequestModule module) {
    this.module = module;
  }

  @Override
  public SuccessViewStateHandler2 get() {
    // No Providers are consulted, so the result depends only on the module instance.
    return provideSmartIdViewStateSuccessSignHandler(module);
  }

  public static SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSuccessSignHandlerFactory create(
      SmartIdTaxServiceRequestModule module) {
    return new SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSuccessSignHandlerFactory(module);
  }

  public static SuccessViewStateHandler2 provideSmartIdViewStateSuccessSignHandler(
      SmartIdTaxServiceRequestModule instance) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideSmartIdViewStateSuccessSignHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
