package ua.renlalix.cb.app.injection.components;

/**
 * Sets the injector field on a ModuleRootActivity instance.
 */
public final class ModuleRootActivityMembersInjector implements na.b_2<ModuleRootActivity> {

    public static void injectMembers(ModuleRootActivity instance,
            oa.c_2<Object> handleCreateModule) {
        instance.injector = handleCreateModule;
    }
}
