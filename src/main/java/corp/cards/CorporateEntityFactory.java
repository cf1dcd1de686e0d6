/*
 * Dagger factory that resolves a CorporateEntity on demand. get() takes the fragment from its
 * provider at call time and passes it with the module to provideCorporateEntity, which calls the
 * module's @Provides method and rejects a null result. Because the fragment is looked up per call,
 * the factory can be built before the fragment has its arguments, but get() must only run after
 * they are set.
 */
package corp.cards;

import ua.renlalix.cb.core.entity.CorporateEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorporateEntityFactory implements Factory<CorporateEntity> {
  private final CorporateEntityArgsProvider module;

  private final Provider<MelsaTraAddCardsDocFragment> fragmentProvider;

  public CorporateEntityFactory(CorporateEntityArgsProvider module,
      Provider<MelsaTraAddCardsDocFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateEntity get() {
    // The provider is queried on every call, so each get() reads the fragment's current arguments
    // rather than a cached value.
    return provideCorporateEntity(module, fragmentProvider.get());
  }

  public static CorporateEntityFactory create(CorporateEntityArgsProvider module,
      Provider<MelsaTraAddCardsDocFragment> fragmentProvider) {
    return new CorporateEntityFactory(module, fragmentProvider);
  }

  public static CorporateEntity provideCorporateEntity(CorporateEntityArgsProvider instance,
      MelsaTraAddCardsDocFragment fragment) {
    // A missing or null argument under CorporateEntity.TAG ends here as an error carrying this
    // message instead of a null being injected.
    return Preconditions.checkNotNull(instance.getCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
