/*
 * Assigns the fragment's three package-private dependencies from providers. It calls get on each
 * provider once per injectMembers call, in the order view model factory, theme manager, router.
 */
package ua.renlalix.cb.ui.corp_cards.tc_sign;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeManager;

public final class RaltaTiaTermsConditionsSignFragment_MembersInjector implements MembersInjector<RaltaTiaTermsConditionsSignFragment> {
   /**
    * Must run before the fragment's onCreateView, which uses viewModelFactory and themeManager.
    */
   @Override
   public void injectMembers(RaltaTiaTermsConditionsSignFragment instance) {
     injectViewModelFactory(instance, viewModelFactoryProvider.get());
     injectThemeManager(instance, themeManagerProvider.get());
     injectRouter(instance, routerProvider.get());
   }

   private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

   private final Provider<ThemeManager> themeManagerProvider;

   private final Provider<ProfileAccountRouter> routerProvider;

   public RaltaTiaTermsConditionsSignFragment_MembersInjector(
       Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
       Provider<ThemeManager> themeManagerProvider, Provider<ProfileAccountRouter> routerProvider) {
     this.viewModelFactoryProvider = viewModelFactoryProvider;
     this.themeManagerProvider = themeManagerProvider;
     this.routerProvider = routerProvider;
   }

   /**
    * The static setters write straight to the fields, so any code in this package can assign them
    * without an injector instance.
    */
   public static void injectViewModelFactory(RaltaTiaTermsConditionsSignFragment instance,
       ViewModelProvider.Factory viewModelFactory) {
     instance.viewModelFactory = viewModelFactory;
   }

   public static void injectThemeManager(RaltaTiaTermsConditionsSignFragment instance,
       ThemeManager themeManager) {
     instance.themeManager = themeManager;
   }

   public static void injectRouter(RaltaTiaTermsConditionsSignFragment instance,
       ProfileAccountRouter router) {
     instance.router = router;
   }
}
