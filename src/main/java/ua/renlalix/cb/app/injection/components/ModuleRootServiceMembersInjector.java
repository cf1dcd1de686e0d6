package ua.renlalix.cb.app.injection.components;

/**
 * Sets the injector field on a ModuleRootService instance.
 */
public final class ModuleRootServiceMembersInjector implements na.b_2<ModuleRootService> {

    public static void injectMembers(ModuleRootService instance, oa.c_2<Object> handleCreateModule) {
        instance.injector = handleCreateModule;
    }
}
