package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import app.config.SessionData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts SessionData into the fragment's sessionData field.
 */
public final class SearchInvoiceAgentsFragment_MembersInjector implements MembersInjector<SearchInvoiceAgentsFragment> {
  private final Provider<SessionData> configProvider;

  public SearchInvoiceAgentsFragment_MembersInjector(Provider<SessionData> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(SearchInvoiceAgentsFragment instance) {
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(SearchInvoiceAgentsFragment instance, SessionData config) {
    // Writes sessionData directly, which is why that field cannot be private.
    instance.sessionData = config;
  }
}
