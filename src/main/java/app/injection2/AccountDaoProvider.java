/*
 * Turns the module's provideAccountDao into a Dagger Factory: get reads the database from its
 * provider, passes it to the module and checks that the result is not null before returning it.
 */
package app.injection2;

import app.accounts.AccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Factory for AccountDao. It is unscoped by itself; the component wraps it so a single DAO is
 * shared.
 */
public final class AccountDaoProvider implements Factory<AccountDao> {
  private final DatabaseModule module;

  /**
   * Asked on every get; if it is scoped, all DAOs come from one database, otherwise each get may
   * see a new one.
   */
  private final Provider<AppDatabase> databaseProvider;

  public AccountDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Same as the constructor; provideAccountDao can also be called on its own, with a module and
   * database in hand.
   */
  public static AccountDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AccountDaoProvider(module, databaseProvider);
  }

  public static AccountDao provideAccountDao(DatabaseModule instance, AppDatabase database) {
    // A null DAO from the module raises an error here rather than reaching callers.
    return Preconditions.checkNotNull(instance.provideAccountDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountDao get() {
    return provideAccountDao(module, databaseProvider.get());
  }
}
