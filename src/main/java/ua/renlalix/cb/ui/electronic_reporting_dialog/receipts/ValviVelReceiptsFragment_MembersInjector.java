/*
 * Sets the five dependencies of ValviVelReceiptsFragment into its package-private fields.
 * injectMembers reads each provider once per call and assigns through the static inject methods,
 * which other code in this package can also call to set one field. It must run before
 * onCreateView, which uses viewModelFactory, adapter and tm at once, and before showReceipt and
 * showQrDialog use navigator and smartIdHelper.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.receipts;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import adapter.ReceiptsAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.di.AppViewModelFactory;

import javax.inject.Provider;

import smartid.SmartIdHelper;

public final class ValviVelReceiptsFragment_MembersInjector implements MembersInjector<ValviVelReceiptsFragment> {
  @Override
  public void injectMembers(ValviVelReceiptsFragment instance) {
    injectTm(instance, tmProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSmartIdHelper(instance, smartIdHelperProvider.get());
  }

  private final Provider<ThemeManager> tmProvider;

  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  private final Provider<ProfileAccountRouter> navigatorProvider;

  private final Provider<ReceiptsAdapter> adapterProvider;

  private final Provider<SmartIdHelper> smartIdHelperProvider;

  public ValviVelReceiptsFragment_MembersInjector(
      Provider<ThemeManager> tmProvider, Provider<AppViewModelFactory> viewModelFactoryProvider,
      Provider<ProfileAccountRouter> navigatorProvider, Provider<ReceiptsAdapter> adapterProvider,
      Provider<SmartIdHelper> smartIdHelperProvider) {
    this.tmProvider = tmProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.adapterProvider = adapterProvider;
    this.smartIdHelperProvider = smartIdHelperProvider;
  }

  /**
   * Plain field writes with no check, so a null value shows up only later, when the fragment uses
   * the field.
   */
  public static void injectTm(ValviVelReceiptsFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectViewModelFactory(ValviVelReceiptsFragment instance,
      AppViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(ValviVelReceiptsFragment instance,
      ProfileAccountRouter navigator) {
    instance.navigator = navigator;
  }

  public static void injectAdapter(ValviVelReceiptsFragment instance,
      ReceiptsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSmartIdHelper(ValviVelReceiptsFragment instance,
      SmartIdHelper smartIdHelper) {
    instance.smartIdHelper = smartIdHelper;
  }
}
