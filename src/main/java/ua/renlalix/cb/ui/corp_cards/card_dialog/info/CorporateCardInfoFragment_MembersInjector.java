/*
 * Assigns each of CorporateCardInfoFragment's five package-private dependency fields through one
 * static method per field: theme manager, router, view model factory, state mapper and status
 * color mapper. Each method writes straight into the field, so the fragment must receive all five
 * before onCreateView, which reads them immediately.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.info;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import ua.renlalix.cb.data.network.mappers.CorporateCardStateMapper;
import ua.renlalix.cb.presentation.di.AppViewModelFactory;

import app.color.StatusColorMapper;

import theme.ThemeManager;

public final class CorporateCardInfoFragment_MembersInjector implements MembersInjector<CorporateCardInfoFragment> {

  @Override
  public void injectMembers(CorporateCardInfoFragment instance) {
    throw new UnsupportedOperationException();
  }
  /**
   * A direct field write with no null check, so whatever value is passed in becomes the fragment's
   * dependency.
   */
  public static void injectTm(CorporateCardInfoFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectRouter(CorporateCardInfoFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(CorporateCardInfoFragment instance,
      AppViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStatusMapper(CorporateCardInfoFragment instance,
      CorporateCardStateMapper statusMapper) {
    instance.statusMapper = statusMapper;
  }

  public static void injectStatusColorMapper(CorporateCardInfoFragment instance,
      StatusColorMapper statusColorMapper) {
    instance.statusColorMapper = statusColorMapper;
  }
}
