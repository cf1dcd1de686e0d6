/*
 * Static helpers that each copy one dependency straight into a field of the cards fragment. The
 * instance-level injectMembers throws, so injection of this fragment goes through these static
 * methods, called one per field. Because they assign the fields directly, those fields must stay
 * non-private and reachable from this package.
 */
package ua.renlalix.cb.ui.corp_cards;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.data.network.mappers.CorporateCardNameMapper;

import corp.cards.tabs.CorporateTypeList;

public final class MelsaTraFragment_MembersInjector implements MembersInjector<MelsaTraFragment> {

  @Override
  public void injectMembers(MelsaTraFragment instance) {
    throw new UnsupportedOperationException();
  }
  /**
   * Each method is a plain field assignment with no null check. Whatever the caller passes,
   * including null, lands in the fragment as is.
   */
  public static void injectConfig(MelsaTraFragment instance, SessionData config) {
    instance.config = config;
  }

  public static void injectCardTypeMapper(MelsaTraFragment instance,
      CorporateTypeList cardTypeMapper) {
    instance.cardTypeMapper = cardTypeMapper;
  }

  public static void injectCorporateMapper(MelsaTraFragment instance,
      CorporateCardNameMapper corporateMapper) {
    instance.corporateMapper = corporateMapper;
  }

  public static void injectResourceProvider(MelsaTraFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectRouter(MelsaTraFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeHolder(MelsaTraFragment instance,
      ThemeManager themeHolder) {
    instance.themeHolder = themeHolder;
  }

  public static void injectViewModelFactory(MelsaTraFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
