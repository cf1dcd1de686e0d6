/*
 * Supplies SmartIdSettingsViewModel.ViewModelArguments by resolving the fragment and the company
 * from their providers on each get() call and passing them to
 * SmartIdSettingsModule.createArguments, which reads the stamp flag from the fragment's arguments.
 */
package ua.renlalix.cb.ui.smart_id_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

public final class SmartIdSettingsModule_ProvideViewModelArgumentsFactory implements Factory<SmartIdSettingsViewModel.ViewModelArguments> {
  private final SmartIdSettingsModule module;

  private final Provider<SmartIdSettingsFragment> fragmentProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  public SmartIdSettingsModule_ProvideViewModelArgumentsFactory(SmartIdSettingsModule module,
      Provider<SmartIdSettingsFragment> fragmentProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.companyEntityProvider = companyEntityProvider;
  }

  public static SmartIdSettingsModule_ProvideViewModelArgumentsFactory create(
      SmartIdSettingsModule module, Provider<SmartIdSettingsFragment> fragmentProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    return new SmartIdSettingsModule_ProvideViewModelArgumentsFactory(module, fragmentProvider, companyEntityProvider);
  }

  public static SmartIdSettingsViewModel.ViewModelArguments provideViewModelArguments(
      SmartIdSettingsModule module, SmartIdSettingsFragment fragment, CompanyEntity companyEntity) {
    // A null from createArguments is turned into a NullPointerException with this message, so
    // consumers never receive null arguments.
    return Preconditions.checkNotNull(module.createArguments(fragment, companyEntity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SmartIdSettingsViewModel.ViewModelArguments get() {
    // Nothing is cached: every call resolves both providers again and builds a new arguments
    // object.
    return provideViewModelArguments(module, fragmentProvider.get(), companyEntityProvider.get());
  }
}
