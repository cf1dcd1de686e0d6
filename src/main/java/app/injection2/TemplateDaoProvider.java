/*
 * Factory that makes TemplateDao from an AppDatabase pulled from the given provider, through
 * DatabaseModule.provideTemplateDao. In AppComponentImpl it sits behind DoubleCheck and shares the
 * component's single database provider.
 */
package app.injection2;

import app.accounts.TemplateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;

public final class TemplateDaoProvider implements Factory<TemplateDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public TemplateDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static TemplateDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new TemplateDaoProvider(module, databaseProvider);
  }

  /**
   * Static entry point usable without a factory instance. A null DAO from the module raises
   * NullPointerException with the given message.
   */
  public static TemplateDao provideTemplateDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideTemplateDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateDao get() {
    return provideTemplateDao(module, databaseProvider.get());
  }
}
