/*
 * Sets the two injected fields of LongateDepositFragment, the theme manager and the ViewModel
 * factory, by writing its package-private fields directly through static methods. Both must run
 * before onCreateView, which reads them.
 */
package deposit2;

import androidx.lifecycle.ViewModelProvider;

import theme.ThemeManager;

import dagger.MembersInjector;

public final class DepositFragmentMembersInjector implements MembersInjector<LongateDepositFragment> {
  public static void injectTm(LongateDepositFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectViewModelFactory(LongateDepositFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(LongateDepositFragment instance) {
    throw new UnsupportedOperationException();
  }
}
