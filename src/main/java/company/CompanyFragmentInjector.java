/*
 * Assigns each dependency field of CompanyFragment through one static method per field, while
 * injectMembers always throws UnsupportedOperationException. These assignments have to happen
 * before the fragment's onCreateView, which reads the fields.
 */
package company;

import dagger.MembersInjector;
import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;

import app.di2.SubjectHolder;

import app.menu.MenuAdapter;

import app.navigation2.ProfileAccountRouter;

import app.analytics.SessionClient;

import main.tabs.MainTabsPresenter;

import theme.ThemeManager;

import app.dialog.MenuCallback;

import ua.renlalix.cb.bridge.FlutterBridge;

public final class CompanyFragmentInjector implements MembersInjector<CompanyFragment> {
	@Override
	public void injectMembers(CompanyFragment instance) {
		// Whole-instance injection is not provided here, so each field has to be assigned through
		// the matching static method below.
		throw new UnsupportedOperationException();
	}

	/**
	 * Each method writes directly into the package-private field, which works because both classes
	 * are in the company package.
	 */
	public static void injectViewModelFactory(CompanyFragment instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	public static void injectThemeProvider(CompanyFragment instance, ThemeManager themeProvider) {
		instance.themeProvider = themeProvider;
	}

	public static void injectTabRouter(CompanyFragment instance, SubjectHolder tabRouter) {
		instance.tabRouter = tabRouter;
	}

	public static void injectEventBus(CompanyFragment instance, ProfileAccountRouter eventBus) {
		instance.eventBus = eventBus;
	}

	public static void injectMenuEntryTracker(CompanyFragment instance, MenuCallback menuEntryTracker) {
		instance.menuEntryTracker = menuEntryTracker;
	}

	public static void injectTabsController(CompanyFragment instance, MainTabsPresenter tabsController) {
		instance.tabsController = tabsController;
	}

	public static void injectSideMenuController(CompanyFragment instance, MenuAdapter sideMenuController) {
		instance.sideMenuController = sideMenuController;
	}

	public static void injectGuidePrefs(CompanyFragment instance, SessionData guidePrefs) {
		instance.guidePrefs = guidePrefs;
	}

	public static void injectWebBridge(CompanyFragment instance, FlutterBridge webBridge) {
		instance.webBridge = webBridge;
	}

	public static void injectPaymentFlow(CompanyFragment instance, SessionClient paymentFlow) {
		instance.paymentFlow = paymentFlow;
	}
}
