/*
 * Dagger factory around the module's provider method. create wraps a module instance, and get
 * routes through the static proxy, which rejects a null result.
 */
package ua.renlalix.cb.ui.corp_cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import corp.cards.tabs.CorporateTypeList;

public final class MelsaTraModule_ProvideFactory implements Factory<CorporateTypeList> {
  private final MelsaTraModule module;

  public MelsaTraModule_ProvideFactory(MelsaTraModule module) {
    this.module = module;
  }

  @Override
  public CorporateTypeList get() {
    // Nothing is cached here, so each get call runs the module method again and yields a new list.
    return proxyProvideInstance(module);
  }

  public static MelsaTraModule_ProvideFactory create(MelsaTraModule module) {
    return new MelsaTraModule_ProvideFactory(module);
  }

  /** Proxies {@link MelsaTraModule#provideInstance()}. */
  public static CorporateTypeList proxyProvideInstance(MelsaTraModule instance) {
    // A null from the module becomes an exception with this message, so consumers of the factory
    // never receive null.
    return Preconditions.checkNotNull(instance.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
