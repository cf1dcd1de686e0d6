package app.injection2;

import app.accounts.DutyDepartmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Produces DutyDepartmentDao despite the class name. It is unscoped unless the component wraps it.
 */
public final class CompanyDaoProvider implements Factory<DutyDepartmentDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public CompanyDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static CompanyDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new CompanyDaoProvider(module, databaseProvider);
  }

  public static DutyDepartmentDao provideCompanyDao(DatabaseModule instance, AppDatabase database) {
    // A null return from the module fails here instead of reaching the repository.
    return Preconditions.checkNotNull(instance.provideCompanyDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DutyDepartmentDao get() {
    return provideCompanyDao(module, databaseProvider.get());
  }
}
