/*
 * Builds CreditsHomeViewModel instances from two providers, a menu event source and an analytics
 * client. get() asks both providers again on every call, so whether instances share dependencies
 * depends on those providers.
 */
package ua.renlalix.cb.presentation.ui.credits.home;

import app.analytics.SessionClient;
import app.dialog.MenuCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditsHomeViewModel_Factory implements Factory<CreditsHomeViewModel> {
  private final Provider<MenuCallback> openMenuEventPipelinesProvider;

  private final Provider<SessionClient> analyticsProvider;

  public CreditsHomeViewModel_Factory(Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<SessionClient> analyticsProvider) {
    this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreditsHomeViewModel get() {
    return newInstance(openMenuEventPipelinesProvider.get(), analyticsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static CreditsHomeViewModel_Factory create(
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<SessionClient> analyticsProvider) {
    return new CreditsHomeViewModel_Factory(openMenuEventPipelinesProvider, analyticsProvider);
  }

  /**
   * Constructs the view model directly from ready values, without going through providers.
   */
  public static CreditsHomeViewModel newInstance(MenuCallback openMenuEventPipelines,
      SessionClient analytics) {
    return new CreditsHomeViewModel(openMenuEventPipelines, analytics);
  }
}
