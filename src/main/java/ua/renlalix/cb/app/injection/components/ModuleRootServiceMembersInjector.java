/*
 * Assigns a DispatchingAndroidInjector to the injector field of a ModuleRootService.
 * injectMembers(instance) asks the held provider for an injector each time it runs, then defers to
 * the static injectMembers, which only writes the field; create() is a static shortcut for the
 * constructor.
 */
package ua.renlalix.cb.app.injection.components;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ModuleRootServiceMembersInjector implements MembersInjector<ModuleRootService> {
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public ModuleRootServiceMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<ModuleRootService> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        return new ModuleRootServiceMembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(ModuleRootService instance) {
        injectMembers(instance, injectorProvider.get());
    }

    public static void injectMembers(ModuleRootService instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }
}
