package ua.renlalix.cb.ui.payment_revoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

/**
 * Assigns the package-visible fields of the fragment; each setter writes one field and checks
 * nothing.
 */
public final class PaymentRevokeFragment_MembersInjector implements MembersInjector<PaymentRevokeFragment> {
  public static void injectTm(PaymentRevokeFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectRouter(PaymentRevokeFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectNavigator(PaymentRevokeFragment instance, ModuleChannelBridge navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(PaymentRevokeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
