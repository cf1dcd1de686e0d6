/*
 * Dagger factory that wraps RequisitesModule.provideViewModel. Each get() pulls the current
 * fragment from its provider and asks the module for a new CompanyHolder, without caching.
 * provideViewModelProxy rejects a null result with a NullPointerException that carries the shown
 * message.
 */
package requisites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ua.renlalix.cb.ui.requisites.CompanyHolder;

public final class RequisitesModule_ProvideViewModelFactory implements Factory<CompanyHolder> {
  private final RequisitesModule module;

  private final Provider<RequisitesFragment> fragmentProvider;

  public RequisitesModule_ProvideViewModelFactory(RequisitesModule module,
      Provider<RequisitesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompanyHolder get() {
    // The fragment is looked up when get() is called, not when the factory is constructed, and
    // every call builds a new holder.
    return provideViewModelProxy(module, fragmentProvider.get());
  }

  public static RequisitesModule_ProvideViewModelFactory create(RequisitesModule module,
      Provider<RequisitesFragment> fragmentProvider) {
    return new RequisitesModule_ProvideViewModelFactory(module, fragmentProvider);
  }

  /** Proxies {@link RequisitesModule#provideViewModel(RequisitesFragment)}. */
  public static CompanyHolder provideViewModelProxy(RequisitesModule instance,
      RequisitesFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
