package ua.renlalix.cb.ui.corp_cards;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.data.network.mappers.CorporateCardNameMapper;

import corp.cards.tabs.CorporateTypeList;

/**
 * Writes each dependency straight into a field of the fragment. The fields must not be private.
 * Some parameter names differ from the field they set, for example mapper sets corporateMapper and
 * rootRouter sets router.
 */
public final class MelsaTraFragment_MembersInjector implements MembersInjector<MelsaTraFragment> {

  @Override
  public void injectMembers(MelsaTraFragment instance) {
    // Always throws; the static inject methods are the only way to fill the fields.
    throw new UnsupportedOperationException();
  }
  public static void injectFormatter(MelsaTraFragment instance, SessionData formatter) {
    instance.formatter = formatter;
  }

  public static void injectCardTypeMapper(MelsaTraFragment instance,
      CorporateTypeList cardTypeMapper) {
    instance.cardTypeMapper = cardTypeMapper;
  }

  public static void injectMapper(MelsaTraFragment instance,
      CorporateCardNameMapper mapper) {
    instance.corporateMapper = mapper;
  }

  public static void injectResourceProvider(MelsaTraFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectRootRouter(MelsaTraFragment instance,
      ProfileAccountRouter rootRouter) {
    instance.router = rootRouter;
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
