/*
 * Supplies a DisposableDelegate by calling the instance method AppModule.provideCore on the held
 * module. Since that method takes no inputs the factory has no providers, and each get() returns a
 * new DisposableDelegate.
 */
package app.di2;

import app.core.DisposableDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreHelperFactory implements Factory<DisposableDelegate> {
  private final AppModule module;

  public CoreHelperFactory(AppModule module) {
    this.module = module;
  }

  public static CoreHelperFactory create(AppModule module) {
    return new CoreHelperFactory(module);
  }

  public static DisposableDelegate provideCore(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DisposableDelegate get() {
    return provideCore(module);
  }
}
