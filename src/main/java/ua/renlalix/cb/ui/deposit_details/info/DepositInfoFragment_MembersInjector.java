/*
 * Fills the four @Inject fields of DepositInfoFragment (router, theme manager, session, view-model
 * factory) through one static setter per field, which injectMembers calls in turn. The setters
 * write the fragment's package-private fields directly, so this class has to stay in the same
 * package.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import dagger.MembersInjector;

import app.navigation2.ProfileAccountRouter;

import app.config.UserSession;

import theme.ThemeManager;

public final class DepositInfoFragment_MembersInjector implements MembersInjector<DepositInfoFragment> {

  @Override
  public void injectMembers(DepositInfoFragment instance) {
    injectRootRouter(instance, instance.rootRouter);
    injectTmHolder(instance, instance.tmHolder);
    injectSession(instance, instance.session);
    injectViewModelFactory(instance, instance.viewModelFactory);
  }

  public static void injectRootRouter(DepositInfoFragment instance,
      ProfileAccountRouter rootRouter) {
    instance.rootRouter = rootRouter;
  }

  public static void injectTmHolder(DepositInfoFragment instance, ThemeManager tmHolder) {
    instance.tmHolder = tmHolder;
  }

  public static void injectSession(DepositInfoFragment instance, UserSession session) {
    instance.session = session;
  }

  public static void injectViewModelFactory(DepositInfoFragment instance,
      DepositInfoViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
