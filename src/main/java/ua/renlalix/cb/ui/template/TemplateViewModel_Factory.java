/*
 * Builds TemplateViewModel for the dependency graph from nine providers, one per constructor
 * argument. get resolves every provider and passes the values to newInstance in constructor order.
 * The static create and newInstance let generated components build the factory or the view model
 * without calling the constructor.
 */
package ua.renlalix.cb.ui.template;

import dagger.internal.Factory;

import app.dialog.StringOptionalCallback;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

import data.repository.OfflineStorage;

import payments.TemplateManager;

import app.resources.ResourceProvider;

import theme.ThemeManager;

import ua.renlalix.cb.ui.templates.TemplatesActionViewModel;
import ua.renlalix.cb.utils.rest.models.Template;

public final class TemplateViewModel_Factory implements Factory<TemplateViewModel> {
    private final Provider<TemplateViewModelData> dataProvider;
    private final Provider<TemplatesActionViewModel> actionVMProvider;
    private final Provider<OfflineStorage> offlineStorageProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<ProfileAccountRouter> rootRouterProvider;
    private final Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider;
    private final Provider<Template> templateProvider;
    private final Provider<TemplateManager> templatesStorageProvider;
    private final Provider<ThemeManager> themeManagerProvider;

    /**
     * The providers arrive in the same order as TemplateViewModel's constructor arguments. The
     * field declarations follow a different order, so each assignment here pairs a parameter
     * position with its field. Reordering the view model's constructor means changing this
     * mapping, create, newInstance and get together.
     */
    public TemplateViewModel_Factory(Provider<ThemeManager> provider, Provider<ResourceProvider> provider2, Provider<TemplateViewModelData> provider3, Provider<Template> provider4, Provider<TemplatesActionViewModel> provider5, Provider<TemplateManager> provider6, Provider<ProfileAccountRouter> provider7, Provider<StringOptionalCallback> provider8, Provider<OfflineStorage> provider9) {
        this.themeManagerProvider = provider;
        this.resourceProvider = provider2;
        this.dataProvider = provider3;
        this.templateProvider = provider4;
        this.actionVMProvider = provider5;
        this.templatesStorageProvider = provider6;
        this.rootRouterProvider = provider7;
        this.templateUpdateEventPipelinesProvider = provider8;
        this.offlineStorageProvider = provider9;
    }

    public static TemplateViewModel_Factory create(Provider<ThemeManager> provider, Provider<ResourceProvider> provider2, Provider<TemplateViewModelData> provider3, Provider<Template> provider4, Provider<TemplatesActionViewModel> provider5, Provider<TemplateManager> provider6, Provider<ProfileAccountRouter> provider7, Provider<StringOptionalCallback> provider8, Provider<OfflineStorage> provider9) {
        return new TemplateViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    public static TemplateViewModel newInstance(ThemeManager themeManager, ResourceProvider resourceProvider2, TemplateViewModelData templateViewModelData, Template template, TemplatesActionViewModel templatesActionViewModel, TemplateManager templateManager, ProfileAccountRouter profileAccountRouter, StringOptionalCallback stringOptionalCallback, OfflineStorage offlineStorage) {
        // Passes its arguments straight through. The view model constructor then refreshes the
        // action view model and, for a local template, starts an offline storage query, so
        // building one has effects right away.
        return new TemplateViewModel(themeManager, resourceProvider2, templateViewModelData, template, templatesActionViewModel, templateManager, profileAccountRouter, stringOptionalCallback, offlineStorage);
    }

    @Override
    public TemplateViewModel get() {
        // Every call resolves all nine providers and builds a new view model. The template and
        // company are read from the fragment's arguments again each time.
        return newInstance(this.themeManagerProvider.get(), this.resourceProvider.get(), this.dataProvider.get(), this.templateProvider.get(), this.actionVMProvider.get(), this.templatesStorageProvider.get(), this.rootRouterProvider.get(), this.templateUpdateEventPipelinesProvider.get(), this.offlineStorageProvider.get());
    }
}
