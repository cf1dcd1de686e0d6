package app.injection2;

import app.accounts.CompanyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Factory for CompanyDao, backed by database.companyDao. It is unscoped unless the component wraps
 * it.
 */
public final class DocumentDaoProvider implements Factory<CompanyDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DocumentDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DocumentDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DocumentDaoProvider(module, databaseProvider);
  }

  public static CompanyDao provideDocumentDao(DatabaseModule instance, AppDatabase database) {
    // Converts a null DAO into an immediate error with the message shown.
    return Preconditions.checkNotNull(instance.provideDocumentDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompanyDao get() {
    return provideDocumentDao(module, databaseProvider.get());
  }
}
