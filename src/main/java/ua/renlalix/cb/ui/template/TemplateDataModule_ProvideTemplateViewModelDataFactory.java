/*
 * Supplies TemplateViewModelData to the dependency graph. On every request it asks the fragment
 * provider for the current TemplateDetailsFragment and passes it to the module's
 * getTemplateViewModelData. The static provide method lets callers pass module and fragment
 * directly.
 */
package ua.renlalix.cb.ui.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.template.ui.TemplateDetailsFragment;

public final class TemplateDataModule_ProvideTemplateViewModelDataFactory implements Factory<TemplateViewModelData> {
    private final Provider<TemplateDetailsFragment> fragmentProvider;
    private final TemplateDataModule module;

    public TemplateDataModule_ProvideTemplateViewModelDataFactory(TemplateDataModule templateDataModule, Provider<TemplateDetailsFragment> provider) {
        this.module = templateDataModule;
        this.fragmentProvider = provider;
    }

    public static TemplateDataModule_ProvideTemplateViewModelDataFactory create(TemplateDataModule templateDataModule, Provider<TemplateDetailsFragment> provider) {
        return new TemplateDataModule_ProvideTemplateViewModelDataFactory(templateDataModule, provider);
    }

    public static TemplateViewModelData provideTemplateViewModelData(TemplateDataModule templateDataModule, TemplateDetailsFragment templateDetailsFragment) {
        // The holder itself is checked for null, not the company inside it, so a missing company
        // still passes this check.
        return Preconditions.checkNotNull(templateDataModule.getTemplateViewModelData(templateDetailsFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TemplateViewModelData get() {
        // Each call resolves the fragment and builds a new holder object; nothing is kept between
        // calls.
        return provideTemplateViewModelData(this.module, this.fragmentProvider.get());
    }
}
