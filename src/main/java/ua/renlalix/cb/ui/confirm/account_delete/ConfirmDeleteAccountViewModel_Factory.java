package ua.renlalix.cb.ui.confirm.account_delete;

import dagger.internal.Factory;

import app.domain.ProfileClient;

import javax.inject.Provider;

/**
 * Builds ConfirmDeleteAccountViewModel from a ProfileClient and a ViewModelData pulled from their
 * providers. Each get asks both providers again and returns a new view model. The ViewModelData
 * provider reads the fragment's arguments at that moment.
 */
public final class ConfirmDeleteAccountViewModel_Factory implements Factory<ConfirmDeleteAccountViewModel> {
  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<ViewModelData> viewModelDataProvider;

  public ConfirmDeleteAccountViewModel_Factory(Provider<ProfileClient> profileClientProvider,
      Provider<ViewModelData> viewModelDataProvider) {
    this.profileClientProvider = profileClientProvider;
    this.viewModelDataProvider = viewModelDataProvider;
  }

  @Override
  public ConfirmDeleteAccountViewModel get() {
    // Both providers are resolved at this point, not when the factory is constructed.
    return newInstance(profileClientProvider.get(), viewModelDataProvider.get());
  }

  public static ConfirmDeleteAccountViewModel_Factory create(
      Provider<ProfileClient> profileClientProvider, Provider<ViewModelData> viewModelDataProvider) {
    return new ConfirmDeleteAccountViewModel_Factory(profileClientProvider, viewModelDataProvider);
  }

  public static ConfirmDeleteAccountViewModel newInstance(ProfileClient profileClient,
      Object viewModelData) {
    return new ConfirmDeleteAccountViewModel(profileClient, (ViewModelData) viewModelData);
  }
}
