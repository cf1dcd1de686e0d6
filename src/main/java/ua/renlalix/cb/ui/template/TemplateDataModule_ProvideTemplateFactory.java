/*
 * Supplies a Template to the dependency graph. It pairs a TemplateDataModule with a provider of
 * the details fragment and delegates to the module's getTemplate on every request. The static
 * provideTemplate lets callers skip the instance and pass both parts in directly.
 */
package ua.renlalix.cb.ui.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.template.ui.TemplateDetailsFragment;

import ua.renlalix.cb.utils.rest.models.Template;

public final class TemplateDataModule_ProvideTemplateFactory implements Factory<Template> {
    private final Provider<TemplateDetailsFragment> fragmentProvider;
    private final TemplateDataModule module;

    public TemplateDataModule_ProvideTemplateFactory(TemplateDataModule templateDataModule, Provider<TemplateDetailsFragment> provider) {
        this.module = templateDataModule;
        this.fragmentProvider = provider;
    }

    public static TemplateDataModule_ProvideTemplateFactory create(TemplateDataModule templateDataModule, Provider<TemplateDetailsFragment> provider) {
        return new TemplateDataModule_ProvideTemplateFactory(templateDataModule, provider);
    }

    public static Template provideTemplate(TemplateDataModule templateDataModule, TemplateDetailsFragment templateDetailsFragment) {
        // A null from getTemplate becomes a NullPointerException with this message, so consumers
        // of this binding never receive null.
        return Preconditions.checkNotNull(templateDataModule.getTemplate(templateDetailsFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Template get() {
        // Nothing is cached: each get asks the provider for the fragment again and reruns
        // getTemplate. When the argument is a Payment, every call wraps it in a new Template.
        return provideTemplate(this.module, this.fragmentProvider.get());
    }
}
