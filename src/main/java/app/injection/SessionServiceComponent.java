/*
 * Declares the dagger-android injector for SessionService, created through the nested Builder
 * factory.
 */
package app.injection;

import ua.renlalix.cb.app.services.SessionService;

import dagger.android.AndroidInjector;

public interface SessionServiceComponent extends AndroidInjector<SessionService> {

    interface Builder extends AndroidInjector.Factory<SessionService> { }
}
