/*
 * Factory that makes CompanyDao by taking an AppDatabase from the supplied provider and asking
 * DatabaseModule for its company DAO, rejecting a null result. It caches nothing itself;
 * AppComponentImpl wraps it in DoubleCheck, so there the DAO is made once.
 */
package app.injection2;

import app.accounts.CompanyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

public final class CompanyDaoProvider implements Factory<CompanyDao> {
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

  public static CompanyDao provideCompanyDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideCompanyDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompanyDao get() {
    // Pulls the database on every call, so its sharing depends entirely on how databaseProvider is
    // scoped.
    return provideCompanyDao(module, databaseProvider.get());
  }
}
