/*
 * Bridges DatabaseModule.provideServiceInfoDao to Dagger's Factory: get fetches the database from
 * its provider, passes it to the module and lets Preconditions stop a null before the DAO is
 * returned.
 */
package app.injection2;

import app.accounts.ServiceInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Produces ServiceInfoDao, backed by serviceInfoDao. It is unscoped unless the component wraps it.
 */
public final class ServiceInfoDaoProvider implements Factory<ServiceInfoDao> {
  private final DatabaseModule module;

  /**
   * Read on each get; the factory keeps neither the database nor the DAO between calls.
   */
  private final Provider<AppDatabase> databaseProvider;

  public ServiceInfoDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Same as calling the constructor; it keeps the module and provider unchanged for later get
   * calls.
   */
  public static ServiceInfoDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ServiceInfoDaoProvider(module, databaseProvider);
  }

  public static ServiceInfoDao provideServiceInfoDao(DatabaseModule instance, AppDatabase database) {
    // A null DAO from the module raises an error at this point.
    return Preconditions.checkNotNull(instance.provideServiceInfoDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceInfoDao get() {
    return provideServiceInfoDao(module, databaseProvider.get());
  }
}
