/*
 * Holds one DispatchingAndroidInjector for activities, set in the constructor and returned as is
 * by activityInjector(). The field is final, so it never changes afterwards.
 */
package ua.renlalix.cb.app.injection.components;

import android.app.Activity;
import dagger.android.DispatchingAndroidInjector;

public class ActivityModule {

    private final DispatchingAndroidInjector<Activity> activityInjector;

    public ActivityModule(DispatchingAndroidInjector<Activity> activityInjector) {
        this.activityInjector = activityInjector;
    }

    public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }
}
