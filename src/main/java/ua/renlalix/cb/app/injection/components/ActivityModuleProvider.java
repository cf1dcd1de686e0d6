/*
 * Declares a single method through which an implementer hands out its ActivityModule.
 */
package ua.renlalix.cb.app.injection.components;

public interface ActivityModuleProvider {

    ActivityModule provideActivityModule();
}
