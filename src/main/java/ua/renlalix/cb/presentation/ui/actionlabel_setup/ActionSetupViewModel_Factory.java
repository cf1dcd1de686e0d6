/*
 * Supplies ActionSetupViewModel instances: get() takes a JalvoTorService and a UserSession from
 * their providers on every call and passes them to newInstance, which calls the constructor;
 * create only wraps the two providers.
 */
package ua.renlalix.cb.presentation.ui.actionlabel_setup;

import app.config.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import company.actions.JalvoTorService;

public final class ActionSetupViewModel_Factory implements Factory<ActionSetupViewModel> {
    private final Provider<JalvoTorService> appActionInteractorProvider;
    private final Provider<UserSession> userProfileProvider;

    public ActionSetupViewModel_Factory(Provider<JalvoTorService> appActionInteractorProvider,
                                        Provider<UserSession> userProfileProvider) {
        this.appActionInteractorProvider = appActionInteractorProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ActionSetupViewModel get() {
    // Each get builds a new view model; whether the service and session are shared depends on what
    // the providers return.
    return newInstance(appActionInteractorProvider.get(), userProfileProvider.get());
  }

  public static ActionSetupViewModel_Factory create(Provider<JalvoTorService> appActionInteractorProvider, Provider<UserSession> userProfileProvider) {
      return new ActionSetupViewModel_Factory(appActionInteractorProvider, userProfileProvider);
  }

  public static ActionSetupViewModel newInstance(JalvoTorService appActionInteractor, UserSession userProfile) {
    return new ActionSetupViewModel(appActionInteractor, userProfile);
  }
}
