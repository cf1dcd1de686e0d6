/*
 * Member injector for ScheduleFragment; its nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import schedule.ScheduleFragment;

public interface ScheduleSubcomponent extends AndroidInjector<ScheduleFragment> {
	interface Factory extends AndroidInjector.Factory<ScheduleFragment> {}
}
