/*
 * Combines activity and service module providers and injects PushManager dependencies.
 */
package ua.renlalix.cb.app.injection.components;

import push.PushManager;

public interface MainComponent extends ActivityModuleProvider, ServiceModuleProvider {
    void inject(PushManager pushManager);
}
