/*
 * Dagger factory that hands out the UploadErrorDao built by DatabaseModule from an AppDatabase.
 * get() pulls the database from its provider on each call and passes it, with the module, to the
 * static provideUploadErrorDao, which generated component code can also call directly.
 */
package app.injection2;

import app.accounts.UploadErrorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Produces UploadErrorDao, backed by uploadErrorDao. It is unscoped unless the component wraps it.
 */
public final class UploadErrorDaoProvider implements Factory<UploadErrorDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public UploadErrorDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static UploadErrorDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new UploadErrorDaoProvider(module, databaseProvider);
  }

  public static UploadErrorDao provideUploadErrorDao(DatabaseModule instance, AppDatabase database) {
    // Fails immediately when the module yields null.
    return Preconditions.checkNotNull(instance.provideUploadErrorDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadErrorDao get() {
    // Nothing is cached here: every get() asks databaseProvider again and makes a fresh dao call
    // on the module.
    return provideUploadErrorDao(module, databaseProvider.get());
  }
}
