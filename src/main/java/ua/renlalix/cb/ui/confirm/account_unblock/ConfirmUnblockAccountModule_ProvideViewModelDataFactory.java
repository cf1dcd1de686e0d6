/*
 * Dagger factory that supplies ViewModelData by calling the module with the fragment taken from
 * fragmentProvider.
 */
package ua.renlalix.cb.ui.confirm.account_unblock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmUnblockAccountModule_ProvideViewModelDataFactory implements Factory<ViewModelData> {
  private final ConfirmUnblockAccountModule module;

  private final Provider<ConfirmUnblockAccountFragment> fragmentProvider;

  public ConfirmUnblockAccountModule_ProvideViewModelDataFactory(
      ConfirmUnblockAccountModule module,
      Provider<ConfirmUnblockAccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ConfirmUnblockAccountModule_ProvideViewModelDataFactory create(
      ConfirmUnblockAccountModule module,
      Provider<ConfirmUnblockAccountFragment> fragmentProvider) {
    return new ConfirmUnblockAccountModule_ProvideViewModelDataFactory(module, fragmentProvider);
  }

  public static ViewModelData provideViewModelData(ConfirmUnblockAccountModule module,
      ConfirmUnblockAccountFragment fragment) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.provideViewModelData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelData get() {
    // Asks the provider for the fragment on every call, so each get() reads that fragment's
    // arguments into a fresh ViewModelData.
    return provideViewModelData(module, fragmentProvider.get());
  }
}
