/*
 * Supplies the templates screen's router, navigator and templates type. Router and navigator are
 * built on the one Cicerone the module owns, so they share its navigator holder and router.
 */
package ua.renlalix.cb.ui.templates;

import navigation.TemplatesNavigator;
import navigation.TemplatesNavigatorImpl;
import navigation.TemplatesRouter;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

import templates.TemplatesFragment;

import ua.renlalix.cb.utils.rest.models.TemplatesType;

public class TemplatesModule {
    private final Cicerone<Router> cicerone = Cicerone.create();

    TemplatesRouter provideRouter() {
        return new TemplatesRouter(cicerone.getNavigatorHolder());
    }

    TemplatesNavigator provideNavigator() {
        return new TemplatesNavigatorImpl(cicerone.getRouter());
    }

    TemplatesType provideTemplatesType(TemplatesFragment fragment) {
        // Reads the TemplatesType stored under TemplatesType.TAG in the fragment's arguments; a
        // missing entry yields null, which the providing factory rejects.
        return (TemplatesType) fragment.getArguments().getSerializable(TemplatesType.TAG);
    }
}
