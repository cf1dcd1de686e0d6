/*
 * Static setters that assign ThemeManager, ViewModelProvider.Factory and ProfileAccountRouter to
 * the fragment's package-visible @Inject fields. The fragment needs the factory and theme manager
 * in onCreateView and the router in onActivityResult, so these must run before those.
 */
package corp.cards;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class MelsaTraAddCardsDocFragment_MembersInjector implements MembersInjector<MelsaTraAddCardsDocFragment> {

  @Override
  public void injectMembers(MelsaTraAddCardsDocFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectTm(MelsaTraAddCardsDocFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectViewModelFactory(
      MelsaTraAddCardsDocFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(
      MelsaTraAddCardsDocFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }
}
