package ua.renlalix.cb.app.injection.components;

import android.app.Service;

/**
 * Holds the service value passed to the constructor and returns it unchanged.
 */
public class ServiceModule {

    private final oa.c_2<Service> serviceContext;

    public ServiceModule(oa.c_2<Service> serviceContext) {
        this.serviceContext = serviceContext;
    }

    public oa.c_2<Service> serviceContext() {
        return serviceContext;
    }
}
