package ua.renlalix.cb.app.injection.components;

import android.app.Activity;

/**
 * Holds the activity value passed to the constructor and returns it unchanged.
 */
public class ActivityModule {

    private final oa.c_2<Activity> activityContext;

    public ActivityModule(oa.c_2<Activity> activityContext) {
        this.activityContext = activityContext;
    }

    public oa.c_2<Activity> activityContext() {
        return activityContext;
    }
}
