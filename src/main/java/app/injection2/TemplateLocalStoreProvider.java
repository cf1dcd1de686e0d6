/*
 * Wraps DatabaseModule.provideTemplateLocalStore as a Dagger Factory: get pulls the database from
 * its provider, asks the module for the store and checks that it is not null before handing it
 * back.
 */
package app.injection2;

import app.accounts.TemplateLocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Produces TemplateLocalStore from templateLocalDao. It is unscoped unless the component wraps it.
 */
public final class TemplateLocalStoreProvider implements Factory<TemplateLocalStore> {
  private final DatabaseModule module;

  /**
   * Called anew on every get, so two get calls may receive two different stores.
   */
  private final Provider<AppDatabase> databaseProvider;

  public TemplateLocalStoreProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static TemplateLocalStoreProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new TemplateLocalStoreProvider(module, databaseProvider);
  }

  public static TemplateLocalStore provideTemplateLocalStore(DatabaseModule instance, AppDatabase database) {
    // A null store from the module fails here rather than later in the repository.
    return Preconditions.checkNotNull(instance.provideTemplateLocalStore(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateLocalStore get() {
    // No caching here: each call runs the module method again with a freshly requested database.
    return provideTemplateLocalStore(module, databaseProvider.get());
  }
}
