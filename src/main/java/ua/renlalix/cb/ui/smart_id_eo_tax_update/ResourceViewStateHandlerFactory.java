/*
 * Supplies a SuccessViewStateHandler for Dagger. Each get call fetches a ResourceProvider from its
 * provider and passes it to the module's provideResourceViewStateHandler, which constructs a new
 * handler every time, so nothing is cached here.
 */
package ua.renlalix.cb.ui.smart_id_eo_tax_update;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler;

import javax.inject.Provider;

public final class ResourceViewStateHandlerFactory implements Factory<SuccessViewStateHandler> {
  private final SmartIdEoTaxUpdateModule module;

  private final Provider<ResourceProvider> resourceProvider;

  public ResourceViewStateHandlerFactory(SmartIdEoTaxUpdateModule module,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  public static ResourceViewStateHandlerFactory create(SmartIdEoTaxUpdateModule module,
      Provider<ResourceProvider> resourceProvider) {
    return new ResourceViewStateHandlerFactory(module, resourceProvider);
  }

  public static SuccessViewStateHandler provideResourceViewStateHandler(
      SmartIdEoTaxUpdateModule module, ResourceProvider resourceProvider) {
    // A null result from the module becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(module.provideResourceViewStateHandler(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SuccessViewStateHandler get() {
    // The provider is asked for a ResourceProvider on each call, not once at construction.
    return provideResourceViewStateHandler(module, resourceProvider.get());
  }
}
