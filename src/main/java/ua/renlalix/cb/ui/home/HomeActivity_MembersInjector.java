/*
 * Writes injected dependencies straight into HomeActivity's fields, with one static method per
 * field. Each inject method assigns its argument to the matching field without any check, so a
 * null argument leaves that field null. Because the fields are assigned directly from another
 * class, they must stay non-private within this package. The instance-level injectMembers injects
 * nothing, so the static methods are the only way this class sets fields.
 */
package ua.renlalix.cb.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import channel.ChannelChangeHandler;
import app.config.CookieStore;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.core.ReviewManager;
import app.dialog.BiometricResultCallback;
import app.dialog.PaymentCallback;
import app.dialog.PeriodCallback;
import app.dialog.PeriodSelectionCallback;
import app.navigation2.ProfileAccountRouter;
import app.navigation2.RouterDelegate;
import app.resources.ResourceProvider;

import smartid.SmartIdQrConverter;

import theme.ThemeManager;

import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.ui.flutter_module.FlutterRequestMapper;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
	/**
	 * Always throws UnsupportedOperationException, so whole-instance injection through this object
	 * is unavailable and only the per-field static methods below do any work.
	 */
	@Override
	public void injectMembers(HomeActivity instance) {
		throw new UnsupportedOperationException();
	}

	public static void injectThemeManager(HomeActivity instance, ThemeManager themeManager) {
		instance.themeManager = themeManager;
	}

	public static void injectBiometricResultCallback(HomeActivity instance, BiometricResultCallback biometricResultCallback) {
		instance.biometricResultCallback = biometricResultCallback;
	}

	public static void injectPeriodSelectionCallback(HomeActivity instance, PeriodSelectionCallback periodSelectionCallback) {
		instance.periodSelectionCallback = periodSelectionCallback;
	}

	public static void injectPeriodCallback(HomeActivity instance, PeriodCallback periodCallback) {
		instance.periodCallback = periodCallback;
	}

	public static void injectDeviceInfo(HomeActivity instance, DeviceInfo deviceInfo) {
		instance.deviceInfo = deviceInfo;
	}

	public static void injectSessionData(HomeActivity instance, SessionData sessionData) {
		instance.sessionData = sessionData;
	}

	/**
	 * The parameter type and the field name differ: the bridge is stored in the field
	 * channelBridge, so renaming either side means updating this assignment.
	 */
	public static void injectModuleChannelBridge(HomeActivity instance, ModuleChannelBridge moduleChannelBridge) {
		instance.channelBridge = moduleChannelBridge;
	}

	public static void injectFlutterBridge(HomeActivity instance, FlutterBridge flutterBridge) {
		instance.flutterBridge = flutterBridge;
	}

	public static void injectRouterDelegate(HomeActivity instance, RouterDelegate routerDelegate) {
		instance.routerDelegate = routerDelegate;
	}

	/**
	 * Stores the router in the field accountRouter rather than in a field named after its type.
	 */
	public static void injectProfileAccountRouter(HomeActivity instance, ProfileAccountRouter profileAccountRouter) {
		instance.accountRouter = profileAccountRouter;
	}

	public static void injectResourceProvider(HomeActivity instance, ResourceProvider resourceProvider) {
		instance.resourceProvider = resourceProvider;
	}

	public static void injectCookieStore(HomeActivity instance, CookieStore cookieStore) {
		instance.cookieStore = cookieStore;
	}

	public static void injectPaymentCallback(HomeActivity instance, PaymentCallback paymentCallback) {
		instance.paymentCallback = paymentCallback;
	}

	public static void injectFlutterRequestMapper(HomeActivity instance, FlutterRequestMapper flutterRequestMapper) {
		instance.flutterRequestMapper = flutterRequestMapper;
	}

	public static void injectReviewManager(HomeActivity instance, ReviewManager reviewManager) {
		instance.reviewManager = reviewManager;
	}

	public static void injectChannelChangeHandler(HomeActivity instance, ChannelChangeHandler channelChangeHandler) {
		instance.channelChangeHandler = channelChangeHandler;
	}

	/**
	 * Keeps the Provider itself, so the activity resolves a converter only when it calls get(),
	 * not at injection time.
	 */
	public static void injectSmartIdQrConverterProvider(HomeActivity instance, Provider<SmartIdQrConverter> smartIdQrConverterProvider) {
		instance.smartIdQrConverterProvider = smartIdQrConverterProvider;
	}

	/**
	 * The factory is stored in viewModelFactory, from which the activity can build its ViewModels
	 * through ViewModelProvider.
	 */
	public static void injectViewModelFactory(HomeActivity instance, ViewModelProvider.Factory vmFactory) {
		instance.viewModelFactory = vmFactory;
	}
}
