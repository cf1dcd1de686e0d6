/*
 * Supplies ViewModelData to the injection graph. It takes the current fragment from its provider
 * and hands it to ConfirmAddAccountArgsModule.createViewModelData. Nothing is cached, so each get
 * reads the fragment's arguments again.
 */
package ua.renlalix.cb.ui.confirm.account_add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmAddAccountModule_ProvideViewModelDataFactory implements Factory<ViewModelData> {
  private final ConfirmAddAccountArgsModule module;

  private final Provider<ConfirmAddAccountFragment> fragmentProvider;

  public ConfirmAddAccountModule_ProvideViewModelDataFactory(ConfirmAddAccountArgsModule module,
      Provider<ConfirmAddAccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ViewModelData get() {
    // The fragment is resolved on every call, so the data always reflects the bundle of whichever
    // fragment the provider returns.
    return provideViewModelData(module, fragmentProvider.get());
  }

  public static ConfirmAddAccountModule_ProvideViewModelDataFactory create(
      ConfirmAddAccountArgsModule module,
      Provider<ConfirmAddAccountFragment> fragmentProvider) {
    return new ConfirmAddAccountModule_ProvideViewModelDataFactory(module, fragmentProvider);
  }

  public static ViewModelData provideViewModelData(ConfirmAddAccountArgsModule module,
      ConfirmAddAccountFragment fragment) {
    // A null result from the module throws with this message, so the view model factory never
    // receives null ViewModelData.
    return Preconditions.checkNotNull(module.createViewModelData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
