/*
 * Supplies the base ErrorTransformers by passing the app context, router and account cache to
 * FeatureModule.provideFeatureOne on the held module. Each get() resolves the three providers
 * again and builds a new DefaultErrorTransformers.
 */
package app.di2;

import app.config.AccountCache;
import app.context.AppContextProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.errors.ErrorTransformers;
import javax.inject.Provider;
import app.navigation2.ProfileAccountRouter;

public final class FeatureOneFactory implements Factory<ErrorTransformers> {
  private final FeatureModule module;

  private final Provider<AppContextProvider> appContext;

  private final Provider<ProfileAccountRouter> router;

  private final Provider<AccountCache> accountCache;

  public FeatureOneFactory(FeatureModule module, Provider<AppContextProvider> appContext,
      Provider<ProfileAccountRouter> router, Provider<AccountCache> accountCache) {
    this.module = module;
    this.appContext = appContext;
    this.router = router;
    this.accountCache = accountCache;
  }

  public static FeatureOneFactory create(FeatureModule module,
      Provider<AppContextProvider> appContext, Provider<ProfileAccountRouter> router,
      Provider<AccountCache> accountCache) {
    return new FeatureOneFactory(module, appContext, router, accountCache);
  }

  public static ErrorTransformers provide(FeatureModule module, AppContextProvider appContext,
      ProfileAccountRouter router, AccountCache accountCache) {
    return Preconditions.checkNotNull(module.provideFeatureOne(appContext, router, accountCache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ErrorTransformers get() {
    // Resolution order is app context, router, then account cache; a failure in any provider stops
    // the call before the module is reached.
    return provide(module, appContext.get(), router.get(), accountCache.get());
  }
}
