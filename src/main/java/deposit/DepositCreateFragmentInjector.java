/*
 * Assigns DepositCreateFragment's package-private dependency fields, with one static method per
 * field. These methods must run after the fragment is constructed and before onCreateView reads
 * the fields. Callers have to use the static methods, because the MembersInjector entry point is
 * not supported.
 */
package deposit;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;
import dagger.MembersInjector;
import deposits.DepositRatesAdapter;
import theme.ThemeManager;

/**
 * Fragment Injector for {@link DepositCreateFragment}.
 */
public final class DepositCreateFragmentInjector
    implements MembersInjector<DepositCreateFragment> {

  public static void injectAdapter(final DepositCreateFragment fragment, DepositRatesAdapter adapter) {
    fragment.adapter =  adapter;
  }

  public static void injectLinks(final DepositCreateFragment fragment, SessionData links) {
    fragment.links =  links;
  }

  public static void injectDataSource(final DepositCreateFragment fragment, DepositLabels dataSource) {
    fragment.dataSource =  dataSource;
  }

  public static void injectNavigator(final DepositCreateFragment fragment,
      ProfileAccountRouter navigator) {
    fragment.navigator =  navigator;
  }

  public static void injectTm(final DepositCreateFragment fragment, ThemeManager tm) {
    fragment.tm =  tm;
  }

  public static void injectViewModelFactory(final DepositCreateFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory =  viewModelFactory;
  }

  /**
   * Always throws, so any injection through the MembersInjector interface fails at runtime.
   */
  @Override
  public void injectMembers(DepositCreateFragment instance) {
    throw new UnsupportedOperationException();
  }
}
