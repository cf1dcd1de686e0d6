package app.injection2;

import app.accounts.TemplateLocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Produces TemplateLocalStore from templateLocalDao despite the class name. It is unscoped unless
 * the component wraps it.
 */
public final class DutyDaoProvider implements Factory<TemplateLocalStore> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DutyDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DutyDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DutyDaoProvider(module, databaseProvider);
  }

  public static TemplateLocalStore provideDutyDao(DatabaseModule instance, AppDatabase database) {
    // A null store from the module fails here rather than later in the repository.
    return Preconditions.checkNotNull(instance.provideDutyDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateLocalStore get() {
    return provideDutyDao(module, databaseProvider.get());
  }
}
