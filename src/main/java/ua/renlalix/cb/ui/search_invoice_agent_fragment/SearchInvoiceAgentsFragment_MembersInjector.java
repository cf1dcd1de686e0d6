package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import app.config.SessionData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts SessionData into the fragment's sessionData field.
 */
public final class SearchInvoiceAgentsFragment_MembersInjector implements MembersInjector<SearchInvoiceAgentsFragment> {
  private final Provider<SessionData> sessionDataProvider;

  public SearchInvoiceAgentsFragment_MembersInjector(Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public void injectMembers(SearchInvoiceAgentsFragment instance) {
    injectSessionData(instance, sessionDataProvider.get());
  }

  public static void injectSessionData(SearchInvoiceAgentsFragment instance, SessionData sessionData) {
    // Writes sessionData directly, which is why that field cannot be private.
    instance.sessionData = sessionData;
  }
}
