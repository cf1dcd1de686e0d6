/*
 * Declares the dagger-android injector for HomeActivity, created through the nested Builder
 * factory.
 */
package app.injection;

import ua.renlalix.cb.ui.home.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeActivityComponent extends AndroidInjector<HomeActivity> {

    interface Builder extends AndroidInjector.Factory<HomeActivity> { }
}
