/*
 * Dagger factory that builds a ConfirmUnblockAccountViewModel from whatever its two providers
 * return.
 */
package ua.renlalix.cb.ui.confirm.account_unblock;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.domain.ProfileClient;

public final class ConfirmUnblockAccountViewModel_Factory implements Factory<ConfirmUnblockAccountViewModel> {
  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<ViewModelData> viewModelDataProvider;

  public ConfirmUnblockAccountViewModel_Factory(Provider<ProfileClient> profileClientProvider,
      Provider<ViewModelData> viewModelDataProvider) {
    this.profileClientProvider = profileClientProvider;
    this.viewModelDataProvider = viewModelDataProvider;
  }

  public static ConfirmUnblockAccountViewModel_Factory create(
      Provider<ProfileClient> profileClientProvider, Provider<ViewModelData> viewModelDataProvider) {
    return new ConfirmUnblockAccountViewModel_Factory(profileClientProvider, viewModelDataProvider);
  }

  public static ConfirmUnblockAccountViewModel newInstance(ProfileClient profileClient,
      Object viewModelData) {
    // The data arrives typed as Object and is cast back to ViewModelData; any other type throws
    // ClassCastException.
    return new ConfirmUnblockAccountViewModel(profileClient, (ViewModelData) viewModelData);
  }

  @Override
  public ConfirmUnblockAccountViewModel get() {
    // Both providers are queried on each call, so each get() yields a new view model built from
    // their current values.
    return newInstance(profileClientProvider.get(), viewModelDataProvider.get());
  }
}
