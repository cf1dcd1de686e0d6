/*
 * Static setters copy each dependency into the matching package-private field of
 * ValviVelDialogFragment. That is why those fields are not private.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateNavigator;

import smartid.SmartIdHelper;

/**
 * Assigns the package-private fields of the fragment. These fields must be set before
 * onCreateView, which uses viewModelFactory and themeManager.
 */
public final class ValviVelDialogFragmentMembersInjector implements MembersInjector<ValviVelDialogFragment> {

	@Override
	public void injectMembers(ValviVelDialogFragment instance) {
		throw new UnsupportedOperationException();
	}

	public static void injectViewModelFactory(ValviVelDialogFragment instance,
			ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	public static void injectThemeManager(ValviVelDialogFragment instance, ThemeManager themeManager) {
		instance.themeManager = themeManager;
	}

	public static void injectResourceProvider(ValviVelDialogFragment instance, ResourceProvider resourceProvider) {
		instance.resourceProvider = resourceProvider;
	}

	/**
	 * The router is used by the fragment to navigate back after delete or sign and to show
	 * download errors.
	 */
	public static void injectRouter(ValviVelDialogFragment instance, ProfileAccountRouter router) {
		instance.router = router;
	}

	/**
	 * smartIdHelper extracts the QR payload in showQrSignDialog.
	 */
	public static void injectSmartIdHelper(ValviVelDialogFragment instance, SmartIdHelper smartIdHelper) {
		instance.smartIdHelper = smartIdHelper;
	}

	/**
	 * settingsNavigator shows the needed-settings dialog and opens reporting settings for the
	 * company.
	 */
	public static void injectSettingsNavigator(ValviVelDialogFragment instance,
			ValviVelCreateNavigator settingsNavigator) {
		instance.settingsNavigator = settingsNavigator;
	}

	/**
	 * featureToggles gates the edit and copy actions in showActionMenu.
	 */
	public static void injectFeatureToggles(ValviVelDialogFragment instance, SessionData featureToggles) {
		instance.featureToggles = featureToggles;
	}
}
