/*
 * Assigns the six package-private injected fields of CardPaymentFragment, one static method per
 * field, each storing its argument directly. injectMembers throws UnsupportedOperationException,
 * so the static methods are the only working way in, and they must run before onCreateView reads
 * the fields. Method names follow the field names, so injectAmountMapper takes a
 * CardEnrollmentNameMapper, and injectErrorCodeMapper and injectErrorMessageMapper take
 * ProfileLabels and RateLabels.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import androidx.lifecycle.ViewModelProvider;

import app.labels.ProfileLabels;
import app.labels.RateLabels;

import dagger.MembersInjector;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.data.network.mappers.CardEnrollmentNameMapper;

public final class CardPaymentFragment_MembersInjector
    implements MembersInjector<CardPaymentFragment> {

  @Override
  public void injectMembers(CardPaymentFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectThemeModel(CardPaymentFragment instance, ThemeManager themeModel) {
    instance.themeModel = themeModel;
  }

  public static void injectViewModelFactory(CardPaymentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(CardPaymentFragment instance, ProfileAccountRouter navigator) {
    instance.navigator = navigator;
  }

  public static void injectAmountMapper(CardPaymentFragment instance,
      CardEnrollmentNameMapper amountMapper) {
    instance.amountMapper = amountMapper;
  }

  public static void injectErrorCodeMapper(CardPaymentFragment instance,
      ProfileLabels errorCodeMapper) {
    instance.errorCodeMapper = errorCodeMapper;
  }

  public static void injectErrorMessageMapper(CardPaymentFragment instance,
      RateLabels errorMessageMapper) {
    instance.errorMessageMapper = errorMessageMapper;
  }
}
