/*
 * Declares one method through which an implementer supplies its ServiceModule.
 */
package ua.renlalix.cb.app.injection.components;

public interface ServiceModuleProvider {

    ServiceModule provideServiceModule();
}
