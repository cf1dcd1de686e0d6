/*
 * Dagger members injector that fills a DepositsRootFragment's package-private navigator holder and
 * view model factory from two providers. injectMembers pulls one value from each provider per call
 * and hands it to the static setters, which can also be called on their own.
 */
package ua.renlalix.cb.ui.deposits_root;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.NavigatorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositsRootFragment_MembersInjector implements MembersInjector<DepositsRootFragment> {
  @Override
  public void injectMembers(DepositsRootFragment instance) {
    // Both fields must be filled before the fragment's onCreateView runs, because it reads the
    // factory.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public DepositsRootFragment_MembersInjector(
      Provider<NavigatorDelegate> navigatorHolderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  private final Provider<NavigatorDelegate> navigatorHolderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public static void injectNavigatorHolder(DepositsRootFragment instance,
      NavigatorDelegate navigatorHolder) {
        instance.navigatorHolder = navigatorHolder;
  }

  public static void injectViewModelFactory(DepositsRootFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
  }
}
