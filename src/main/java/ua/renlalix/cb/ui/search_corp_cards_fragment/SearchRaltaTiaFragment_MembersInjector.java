/*
 * Three static setters assign card styles, the state name mapper and the card renderer to the
 * matching package-private fields of SearchRaltaTiaFragment. None checks for null, and each call
 * overwrites the previous value of its field.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import app.color.StatusColorMapper;
import app.labels.FuelLabels;

import dagger.MembersInjector;

import ua.renlalix.cb.data.network.mappers.CorporateCardStateMapper;

public final class SearchRaltaTiaFragment_MembersInjector implements MembersInjector<SearchRaltaTiaFragment> {

  @Override
  public void injectMembers(SearchRaltaTiaFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectCardStyles(SearchRaltaTiaFragment instance, FuelLabels cardStyles) {
    instance.cardStyles = cardStyles;
  }

  public static void injectStateNameMapper(SearchRaltaTiaFragment instance,
      CorporateCardStateMapper stateNameMapper) {
    instance.stateNameMapper = stateNameMapper;
  }

  public static void injectCardRenderer(SearchRaltaTiaFragment instance,
      StatusColorMapper cardRenderer) {
    instance.cardRenderer = cardRenderer;
  }
}
