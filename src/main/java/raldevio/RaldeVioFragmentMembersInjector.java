package raldevio;

import androidx.lifecycle.ViewModelProvider;

import app.labels.CreditLimitStrings;
import theme.ThemeManager;

/**
 * Writes the package-private fields directly; all four must be set before onCreateView, which uses
 * themeManager, viewModelFactory and adapter at once.
 */
public final class RaldeVioFragmentMembersInjector
    implements dagger.MembersInjector<RaldeVioFragment> {
  public static void injectThemeManager(RaldeVioFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(RaldeVioFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(RaldeVioFragment instance, RaldeVioAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLabels(RaldeVioFragment instance, CreditLimitStrings labels) {
    instance.labels = labels;
  }

  @Override
  public void injectMembers(RaldeVioFragment instance) {
    // Always throws; the static inject methods are the only way to fill the fields.
    throw new UnsupportedOperationException();
  }
}
