/*
 * Dagger factory that reads the templates type from a TemplatesFragment. Each get call fetches the
 * fragment from its provider and passes it to the module, which takes the type from the fragment's
 * arguments.
 */
package ua.renlalix.cb.ui.templates;

import templates.TemplatesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.utils.rest.models.TemplatesType;

public final class TemplatesModule_ProvideTemplatesTypeFactory implements Factory<TemplatesType> {
  private final TemplatesModule module;

  /**
   * Returns the TemplatesFragment itself. Its arguments must already be set when get runs, since
   * the module reads them.
   */
  private final Provider<TemplatesFragment> argumentsProvider;

  public TemplatesModule_ProvideTemplatesTypeFactory(TemplatesModule module,
      Provider<TemplatesFragment> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  public static TemplatesModule_ProvideTemplatesTypeFactory create(TemplatesModule module,
      Provider<TemplatesFragment> argumentsProvider) {
    return new TemplatesModule_ProvideTemplatesTypeFactory(module, argumentsProvider);
  }

  public static TemplatesType provideTemplatesType(TemplatesModule instance,
      TemplatesFragment arguments) {
    // A null type, such as one caused by a missing argument entry, fails here rather than reaching
    // the view model.
    return Preconditions.checkNotNull(instance.provideTemplatesType(arguments), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplatesType get() {
    return provideTemplatesType(module, argumentsProvider.get());
  }
}
