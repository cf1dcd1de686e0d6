/*
 * Sets the injector field of a ModuleRootActivity. The instance method pulls a
 * DispatchingAndroidInjector from the stored provider on each call and passes it to the static
 * overload. That overload does the plain assignment and can be called directly when an injector is
 * already at hand.
 */
package ua.renlalix.cb.app.injection.components;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ModuleRootActivityMembersInjector implements MembersInjector<ModuleRootActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public ModuleRootActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<ModuleRootActivity> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        return new ModuleRootActivityMembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(ModuleRootActivity instance) {
        injectMembers(instance, injectorProvider.get());
    }

    public static void injectMembers(ModuleRootActivity instance,
            DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }
}
