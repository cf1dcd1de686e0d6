/*
 * Static setters that write the deposit labels, deposit state color mapper and status color mapper
 * into SearchDepositsFragment's package-private fields. createAdapter later hands all three to the
 * DepositsAdapter.
 */
package ua.renlalix.cb.ui.search_deposit_fragment;

import app.color.StatusColorMapper;
import app.labels.DepositLabels;

import dagger.MembersInjector;

import ua.renlalix.cb.data.network.mappers.DepositStateColorMapper;

public final class SearchDepositsFragment_MembersInjector
    implements MembersInjector<SearchDepositsFragment> {
  public static void injectMapper(SearchDepositsFragment instance, DepositStateColorMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectItemFactory(SearchDepositsFragment instance, DepositLabels itemFactory) {
    instance.itemFactory = itemFactory;
  }

  public static void injectStatusColorMapper(SearchDepositsFragment instance, StatusColorMapper statusColorMapper) {
    instance.statusColorMapper = statusColorMapper;
  }

  @Override
  public void injectMembers(SearchDepositsFragment instance) {
    // The instance method throws UnsupportedOperationException; only the static setters assign
    // fields.
    throw new UnsupportedOperationException();
  }
}
