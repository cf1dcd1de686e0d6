/*
 * Static setters that write each injected dependency into WithdrawDepositFragment's
 * package-private fields. viewModel has no setter, because onCreateView obtains it through
 * viewModelFactory. injectMembers throws UnsupportedOperationException, so all five fields must be
 * set through these static methods before the fragment creates its view.
 */
package ui.deposit_withdraw;

import androidx.lifecycle.ViewModelProvider;

import app.config.UserSession;
import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class WithdrawDepositFragmentMembersInjector implements MembersInjector<WithdrawDepositFragment> {
  public static void injectDepositFormatter(WithdrawDepositFragment instance, DepositLabels depositFormatter) {
    instance.depositFormatter = depositFormatter;
  }

  public static void injectErrorHandler(WithdrawDepositFragment instance, ProfileAccountRouter errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectSignerProvider(WithdrawDepositFragment instance, UserSession signerProvider) {
    instance.signerProvider = signerProvider;
  }

  public static void injectViewModelFactory(WithdrawDepositFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(WithdrawDepositFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  @Override
  public void injectMembers(WithdrawDepositFragment instance) {
    // Instance-based injection is unsupported; callers use the static inject methods.
    throw new UnsupportedOperationException();
  }
}
