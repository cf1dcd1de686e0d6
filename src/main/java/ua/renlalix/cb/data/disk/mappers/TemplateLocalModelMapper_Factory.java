/*
 * Dagger factory that creates a TemplateLocalModelMapper around a TemplateModelMapper taken from a
 * provider.
 */
package ua.renlalix.cb.data.disk.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateLocalModelMapper_Factory implements Factory<TemplateLocalModelMapper> {
    private final Provider<TemplateModelMapper> templateModelMapperProvider;

    public TemplateLocalModelMapper_Factory(Provider<TemplateModelMapper> templateModelMapperProvider) {
        this.templateModelMapperProvider = templateModelMapperProvider;
    }

    public static TemplateLocalModelMapper_Factory create(Provider<TemplateModelMapper> templateModelMapperProvider) {
        return new TemplateLocalModelMapper_Factory(templateModelMapperProvider);
    }

    public static TemplateLocalModelMapper newInstance(TemplateModelMapper templateModelMapper) {
        return new TemplateLocalModelMapper(templateModelMapper);
    }

    @Override
    public TemplateLocalModelMapper get() {
        // Each get pulls a TemplateModelMapper from the provider; since setCompanyId on the local
        // mapper writes into that inner mapper, a provider that reuses one would share the company
        // id too.
        return newInstance(templateModelMapperProvider.get());
    }
}
