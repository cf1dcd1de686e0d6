/*
 * Builds a ZenveRelViewModel from two providers, asking each once per get call in the order API
 * service, router. create only wraps the providers without calling them, and newInstance lets a
 * caller pass ready values. A new view model is built on every get, so this factory keeps no
 * instance.
 */
package ua.renlalix.cb.ui.payment_sign_discard;

import app.account.Privat24Api;

import app.navigation2.ProfileAccountRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZenveRelViewModel_Factory implements Factory<ZenveRelViewModel> {
  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  public ZenveRelViewModel_Factory(Provider<Privat24Api> privat24ServiceProvider,
      Provider<ProfileAccountRouter> routerProvider) {
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ZenveRelViewModel get() {
    // Each call fetches fresh values from both providers; sharing depends on how the providers are
    // scoped.
    return newInstance(privat24ServiceProvider.get(), routerProvider.get());
  }

  public static ZenveRelViewModel_Factory create(
      Provider<Privat24Api> privat24ServiceProvider, Provider<ProfileAccountRouter> routerProvider) {
    return new ZenveRelViewModel_Factory(privat24ServiceProvider, routerProvider);
  }

  public static ZenveRelViewModel newInstance(Privat24Api privat24Service,
      ProfileAccountRouter router) {
    return new ZenveRelViewModel(privat24Service, router);
  }
}
