/*
 * Creates SmartIdSettingsViewModel instances from four providers: helper, user session, login
 * repository and view model arguments. get() resolves every provider on each call and passes the
 * values to newInstance, which calls the constructor directly, so each call yields a new view
 * model and nothing is cached here. The arguments provider carries the company and stamp flag, so
 * a view model built here reflects the fragment arguments at the time of the call.
 */
package ua.renlalix.cb.ui.smart_id_settings;

import app.config.UserSession;

import app.account.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import smartid.SmartIdHelper;

public final class SmartIdSettingsViewModel_Factory implements Factory<SmartIdSettingsViewModel> {
  private final Provider<SmartIdHelper> smartIdHelperProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<SmartIdSettingsViewModel.ViewModelArguments> argumentsProvider;

  public SmartIdSettingsViewModel_Factory(Provider<SmartIdHelper> smartIdHelperProvider,
      Provider<UserSession> userProfileProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<SmartIdSettingsViewModel.ViewModelArguments> argumentsProvider) {
    this.smartIdHelperProvider = smartIdHelperProvider;
    this.userProfileProvider = userProfileProvider;
    this.authServiceProvider = authServiceProvider;
    this.argumentsProvider = argumentsProvider;
  }

  public static SmartIdSettingsViewModel_Factory create(
      Provider<SmartIdHelper> smartIdHelperProvider, Provider<UserSession> userProfileProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<SmartIdSettingsViewModel.ViewModelArguments> argumentsProvider) {
    // Static creator equivalent to the constructor, for callers that wire factories without
    // calling new.
    return new SmartIdSettingsViewModel_Factory(smartIdHelperProvider, userProfileProvider, authServiceProvider, argumentsProvider);
  }

  public static SmartIdSettingsViewModel newInstance(SmartIdHelper smartIdHelper,
      UserSession userProfile, LoginRepository authService,
      SmartIdSettingsViewModel.ViewModelArguments arguments) {
    return new SmartIdSettingsViewModel(smartIdHelper, userProfile, authService, arguments);
  }

  @Override
  public SmartIdSettingsViewModel get() {
    return newInstance(smartIdHelperProvider.get(), userProfileProvider.get(), authServiceProvider.get(), argumentsProvider.get());
  }
}
