/*
 * Adapts DatabaseModule's provideDutyDepartmentDao to Dagger's Factory: each get asks the database
 * provider, hands the database to the module and rejects a null result before it is returned.
 */
package app.injection2;

import app.accounts.DutyDepartmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Produces DutyDepartmentDao. It is unscoped unless the component wraps it.
 */
public final class DutyDepartmentDaoProvider implements Factory<DutyDepartmentDao> {
  private final DatabaseModule module;

  /**
   * Queried again on every get, so this factory holds no database itself and sees whatever the
   * provider gives each time.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DutyDepartmentDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DutyDepartmentDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DutyDepartmentDaoProvider(module, databaseProvider);
  }

  /**
   * Usable without a factory instance, given the module and a database already at hand.
   */
  public static DutyDepartmentDao provideDutyDepartmentDao(DatabaseModule instance, AppDatabase database) {
    // A null return from the module fails here instead of reaching the repository.
    return Preconditions.checkNotNull(instance.provideDutyDepartmentDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DutyDepartmentDao get() {
    return provideDutyDepartmentDao(module, databaseProvider.get());
  }
}
