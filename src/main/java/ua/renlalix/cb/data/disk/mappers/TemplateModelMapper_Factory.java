/*
 * Dagger factory with one shared INSTANCE. Each get builds a new TemplateModelMapper, so every
 * injected mapper has its own date formatter and company id.
 */
package ua.renlalix.cb.data.disk.mappers;

import dagger.internal.Factory;

public final class TemplateModelMapper_Factory implements Factory<TemplateModelMapper> {
    private static final TemplateModelMapper_Factory INSTANCE = new TemplateModelMapper_Factory();

    public static TemplateModelMapper_Factory create() {
        return INSTANCE;
    }

    public static TemplateModelMapper newInstance() {
        return new TemplateModelMapper();
    }

    @Override
    public TemplateModelMapper get() {
        return newInstance();
    }
}
