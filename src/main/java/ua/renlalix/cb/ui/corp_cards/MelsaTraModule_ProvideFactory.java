package ua.renlalix.cb.ui.corp_cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import corp.cards.tabs.CorporateTypeList;

public final class MelsaTraModule_ProvideFactory implements Factory<CorporateTypeList> {
  /** Proxies {@link MelsaTraModule#provideInstance()}. */
  public static CorporateTypeList proxyProvideInstance(MelsaTraModule instance) {
    return Preconditions.checkNotNull(instance.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
