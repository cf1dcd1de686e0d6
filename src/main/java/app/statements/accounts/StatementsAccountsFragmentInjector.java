/*
 * Dagger members injector for StatementsAccountsFragment: injectMembers throws
 * UnsupportedOperationException, so each of the nine injected fields is set through its own static
 * method that writes the fragment's package-visible field directly.
 */
package app.statements.accounts;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.config.UserSession;
import app.di2.SubjectHolder;
import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;

import dagger.MembersInjector;

import ua.renlalix.cb.ui.statements_accounts.StatementsViewModelFactory;
import ua.renlalix.cb.utils.rest.models.Company;

public final class StatementsAccountsFragmentInjector implements MembersInjector<StatementsAccountsFragment> {
  @Override
  public void injectMembers(StatementsAccountsFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectErrorPlaceholder(StatementsAccountsFragment instance,
      SessionClient errorPlaceholder) {
    // Only stored; the fragment's shown code does not read it.
    instance.errorPlaceholder = errorPlaceholder;
  }

  /**
   * Must be set before onCreateView, because company.getId() keys the activity-scoped
   * CompanyViewModel.
   */
  public static void injectCompany(StatementsAccountsFragment instance, Company company) {
    instance.company = company;
  }

  /**
   * Handed to AccountsAdapter when the fragment creates it.
   */
  public static void injectFormatter(StatementsAccountsFragment instance, SessionData formatter) {
    instance.formatter = formatter;
  }

  /**
   * Receives the Account24Screen command when an account is clicked.
   */
  public static void injectRouter(StatementsAccountsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectSubjectHolder(StatementsAccountsFragment instance,
      SubjectHolder subjectHolder) {
    // Supplies the menu item ids that can scroll the list back to the top.
    instance.subjectHolder = subjectHolder;
  }

  public static void injectViewModelFactory(StatementsAccountsFragment instance,
      StatementsViewModelFactory viewModelFactory) {
    // Builds the fragment-scoped StatementsAccountsViewModel.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeProvider(StatementsAccountsFragment instance,
      ThemeManager themeProvider) {
    // Used for the binding's theme, chip colours, toolbar subtitle colour and balance text colour.
    instance.themeProvider = themeProvider;
  }

  public static void injectAccountSelector(StatementsAccountsFragment instance,
      UserSession accountSelector) {
    // Receives the clicked account before navigation.
    instance.accountSelector = accountSelector;
  }

  public static void injectViewModelProviderFactory(StatementsAccountsFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    // Builds the activity-scoped CompanyViewModel, separate from viewModelFactory.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
