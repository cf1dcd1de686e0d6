/*
 * Factory that builds an AppDatabase by passing the current AppContextProvider to
 * DatabaseModule.provideDatabase and rejecting a null result. Each get() builds a new database
 * instance; AppComponentImpl wraps this factory in DoubleCheck, so one component creates it at
 * most once.
 */
package app.injection2;

import app.context.AppContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

public final class DatabaseProvider implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<AppContextProvider> contextProvider;

  public DatabaseProvider(DatabaseModule module, Provider<AppContextProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseProvider create(DatabaseModule module,
      Provider<AppContextProvider> contextProvider) {
    return new DatabaseProvider(module, contextProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule instance, AppContextProvider contextProvider) {
    return Preconditions.checkNotNull(instance.provideDatabase(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDatabase get() {
    // Reads the context provider on each call, so the context is taken when the database is built,
    // not when the factory is created.
    return provideDatabase(module, contextProvider.get());
  }
}
