/*
 * Writes the search fragment's dependencies straight into its package-visible fields, one static
 * method per field.
 */
package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import dagger.MembersInjector;

import app.config.SessionData;

import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsDataMapper;
import ua.renlalix.cb.ui.fea_request.adapters.ExchangeRequestsAdapter;

public final class SearchCurrencyExchangeFragment_MembersInjector implements MembersInjector<SearchCurrencyExchangeFragment> {

  @Override
  public void injectMembers(SearchCurrencyExchangeFragment instance) {
    // Whole-instance injection is not supported here, so the fields can only be filled through the
    // three static methods below.
    throw new UnsupportedOperationException();
  }
  public static void injectAdapter(SearchCurrencyExchangeFragment instance,
      ExchangeRequestsAdapter adapter) {
    // This adapter is the one createAdapter later returns, so it must be set before the base class
    // creates the list.
    instance.adapter = adapter;
  }

  public static void injectSessionData(SearchCurrencyExchangeFragment instance, SessionData sessionData) {
    instance.sessionData = sessionData;
  }

  public static void injectDetailsDataMapper(SearchCurrencyExchangeFragment instance,
      ExchangeRequestDetailsDataMapper detailsDataMapper) {
    instance.detailsDataMapper = detailsDataMapper;
  }
}
