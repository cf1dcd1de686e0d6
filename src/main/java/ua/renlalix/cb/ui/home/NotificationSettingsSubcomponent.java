/*
 * Member injector for NotificationSettingsFragment; the nested Factory creates the injector bound
 * to one fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import notification.settings.NotificationSettingsFragment;

public interface NotificationSettingsSubcomponent extends AndroidInjector<NotificationSettingsFragment> {
	interface Factory extends AndroidInjector.Factory<NotificationSettingsFragment> {}
}
