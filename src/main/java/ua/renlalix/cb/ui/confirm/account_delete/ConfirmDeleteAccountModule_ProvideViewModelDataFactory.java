/*
 * Supplies ViewModelData for the delete flow. It resolves the current ConfirmDeleteAccountFragment
 * from its provider and delegates to ConfirmDeleteAccountArgsModule.createViewModelData. No result
 * is cached, so each get rebuilds the data from the fragment's arguments.
 */
package ua.renlalix.cb.ui.confirm.account_delete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmDeleteAccountModule_ProvideViewModelDataFactory implements Factory<ViewModelData> {
  private final ConfirmDeleteAccountArgsModule module;

  private final Provider<ConfirmDeleteAccountFragment> fragmentProvider;

  public ConfirmDeleteAccountModule_ProvideViewModelDataFactory(
      ConfirmDeleteAccountArgsModule module,
      Provider<ConfirmDeleteAccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ViewModelData get() {
    // The fragment is fetched on every call instead of at construction, so the latest fragment
    // instance is used.
    return provideViewModelData(module, fragmentProvider.get());
  }

  public static ConfirmDeleteAccountModule_ProvideViewModelDataFactory create(
      ConfirmDeleteAccountArgsModule module,
      Provider<ConfirmDeleteAccountFragment> fragmentProvider) {
    return new ConfirmDeleteAccountModule_ProvideViewModelDataFactory(module, fragmentProvider);
  }

  public static ViewModelData provideViewModelData(ConfirmDeleteAccountArgsModule module,
      ConfirmDeleteAccountFragment fragment) {
    // A null from the module throws here with this message, so consumers never see null
    // ViewModelData.
    return Preconditions.checkNotNull(module.createViewModelData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
