/*
 * Builds ConfirmAddAccountViewModel from a ProfileClient and a ViewModelData taken from their
 * providers. Each get asks both providers again, so every call creates a new view model. The
 * ViewModelData provider in turn reads the fragment's current arguments.
 */
package ua.renlalix.cb.ui.confirm.account_add;

import dagger.internal.Factory;

import app.domain.ProfileClient;

import javax.inject.Provider;

public final class ConfirmAddAccountViewModel_Factory implements Factory<ConfirmAddAccountViewModel> {
  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<ViewModelData> viewModelDataProvider;

  public ConfirmAddAccountViewModel_Factory(Provider<ProfileClient> profileClientProvider,
      Provider<ViewModelData> viewModelDataProvider) {
    this.profileClientProvider = profileClientProvider;
    this.viewModelDataProvider = viewModelDataProvider;
  }

  @Override
  public ConfirmAddAccountViewModel get() {
    // Both providers are queried here, at creation time rather than at factory construction, so
    // the arguments are read no earlier than this.
    return newInstance(profileClientProvider.get(), viewModelDataProvider.get());
  }

  public static ConfirmAddAccountViewModel_Factory create(
      Provider<ProfileClient> profileClientProvider, Provider<ViewModelData> viewModelDataProvider) {
    return new ConfirmAddAccountViewModel_Factory(profileClientProvider, viewModelDataProvider);
  }

  public static ConfirmAddAccountViewModel newInstance(ProfileClient profileClient,
      Object viewModelData) {
    return new ConfirmAddAccountViewModel(profileClient, (ViewModelData) viewModelData);
  }
}
