/*
 * Carries one DispatchingAndroidInjector for services, fixed by the constructor in a final field
 * and returned unchanged by serviceInjector().
 */
package ua.renlalix.cb.app.injection.components;

import android.app.Service;
import dagger.android.DispatchingAndroidInjector;

public class ServiceModule {

    private final DispatchingAndroidInjector<Service> serviceInjector;

    public ServiceModule(DispatchingAndroidInjector<Service> serviceInjector) {
        this.serviceInjector = serviceInjector;
    }

    public DispatchingAndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
