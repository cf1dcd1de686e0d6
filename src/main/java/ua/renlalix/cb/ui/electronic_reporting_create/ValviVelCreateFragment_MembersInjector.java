/*
 * Static setters that assign the create fragment's view model factory, router and navigator
 * holder. Each writes straight to a package-private field, which requires this class to share the
 * fragment's package.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import reportingnavigation.ValviVelNavigatorHolder;
import reportingnavigation.ValviVelRouter;

public final class ValviVelCreateFragment_MembersInjector implements MembersInjector<ValviVelCreateFragment> {

  @Override
  public void injectMembers(ValviVelCreateFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectViewModelFactory(ValviVelCreateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(ValviVelCreateFragment instance,
      ValviVelRouter router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(ValviVelCreateFragment instance,
      ValviVelNavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
