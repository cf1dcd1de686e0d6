/*
 * Dagger members injector for SearchAgentsFragment: injectMembers takes one SessionData from its
 * provider on each call and passes it to the static injectConfig, which writes the fragment's
 * config field directly.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.config.SessionData;

public final class SearchAgentsFragment_MembersInjector implements MembersInjector<SearchAgentsFragment> {
  private final Provider<SessionData> configProvider;

  public SearchAgentsFragment_MembersInjector(Provider<SessionData> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(SearchAgentsFragment instance) {
    SearchAgentsFragment_MembersInjector.injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(SearchAgentsFragment instance, SessionData config) {
    instance.config = config;
  }
}
