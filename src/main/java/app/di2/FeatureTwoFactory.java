/*
 * Supplies a ServerErrorTransformers by resolving the app context and an ErrorTransformers, then
 * calling FeatureModule.provideFeatureTwo, which wraps them in a ServerErrorMapper. Because the
 * ErrorTransformers comes from a provider, each get() wraps whatever instance that provider
 * returns at the time.
 */
package app.di2;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.errors.ErrorTransformers;
import app.errors.ServerErrorTransformers;
import javax.inject.Provider;

public final class FeatureTwoFactory implements Factory<ServerErrorTransformers> {
  private final FeatureModule module;

  private final Provider<AppContextProvider> appContext;

  private final Provider<ErrorTransformers> errorTransformers;

  public FeatureTwoFactory(FeatureModule module, Provider<AppContextProvider> appContext,
      Provider<ErrorTransformers> errorTransformers) {
    this.module = module;
    this.appContext = appContext;
    this.errorTransformers = errorTransformers;
  }

  public static FeatureTwoFactory create(FeatureModule module,
      Provider<AppContextProvider> appContext, Provider<ErrorTransformers> errorTransformers) {
    return new FeatureTwoFactory(module, appContext, errorTransformers);
  }

  public static ServerErrorTransformers provide(FeatureModule module, AppContextProvider appContext,
      ErrorTransformers errorTransformers) {
    return Preconditions.checkNotNull(module.provideFeatureTwo(appContext, errorTransformers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServerErrorTransformers get() {
    // A null from the module becomes a NullPointerException inside provide rather than a null
    // mapper handed to callers.
    return provide(module, appContext.get(), errorTransformers.get());
  }
}
