/*
 * Dagger factory that asks one TemplatesModule for a TemplatesNavigator on each get call. Every
 * call makes a new TemplatesNavigatorImpl over that module's single Cicerone router.
 */
package ua.renlalix.cb.ui.templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import navigation.TemplatesNavigator;

public final class TemplatesModule_ProvideNavigatorFactory implements Factory<TemplatesNavigator> {
  private final TemplatesModule module;

  public TemplatesModule_ProvideNavigatorFactory(TemplatesModule module) {
    this.module = module;
  }

  public static TemplatesModule_ProvideNavigatorFactory create(TemplatesModule module) {
    return new TemplatesModule_ProvideNavigatorFactory(module);
  }

  public static TemplatesNavigator provideNavigator(TemplatesModule instance) {
    // checkNotNull turns a null result into an exception carrying this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplatesNavigator get() {
    return provideNavigator(module);
  }
}
