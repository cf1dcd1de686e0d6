/*
 * Dagger factory that asks one TemplatesModule for a TemplatesRouter on each get call, wrapping
 * that module's shared Cicerone navigator holder in a new object.
 */
package ua.renlalix.cb.ui.templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import navigation.TemplatesRouter;

public final class TemplatesModule_ProvideRouterFactory implements Factory<TemplatesRouter> {
  /**
   * The module instance decides which Cicerone is used, so factories built on the same module hand
   * out objects tied to one another.
   */
  private final TemplatesModule module;

  public TemplatesModule_ProvideRouterFactory(TemplatesModule module) {
    this.module = module;
  }

  public static TemplatesModule_ProvideRouterFactory create(TemplatesModule module) {
    return new TemplatesModule_ProvideRouterFactory(module);
  }

  public static TemplatesRouter provideRouter(TemplatesModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplatesRouter get() {
    return provideRouter(module);
  }
}
