/*
 * get() pulls an AppDatabase and passes it through DatabaseModule.provideUserDao, and the static
 * helper rejects a null DAO. In AppComponentImpl this is the first factory built on the shared
 * database provider, and it is wrapped in DoubleCheck.
 */
package app.injection2;

import app.accounts.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Produces UserDao, backed by userDao. It is unscoped unless the component wraps it.
 */
public final class UserDaoProvider implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public UserDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static UserDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new UserDaoProvider(module, databaseProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideUserDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserDao get() {
    // Calls databaseProvider.get() each time; with AppComponentImpl's DoubleCheck-wrapped
    // provider, that returns the same database rather than a new one.
    return provideUserDao(module, databaseProvider.get());
  }
}
