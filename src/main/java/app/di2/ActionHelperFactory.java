/*
 * Supplies a SettingsCache built by CompanyModule.createActionHelper from a LoginRepository. Each
 * get() pulls a LoginRepository from its provider and passes it, with the stored module, to the
 * static provide, which rejects a null result.
 */
package app.di2;

import app.account.LoginRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payments.SettingsCache;

public final class ActionHelperFactory implements Factory<SettingsCache> {
  private final CompanyModule module;

  private final Provider<LoginRepository> loginRepository;

  public ActionHelperFactory(CompanyModule module, Provider<LoginRepository> loginRepository) {
    this.module = module;
    this.loginRepository = loginRepository;
  }

  public static ActionHelperFactory create(CompanyModule module,
      Provider<LoginRepository> loginRepository) {
    return new ActionHelperFactory(module, loginRepository);
  }

  public static SettingsCache provide(CompanyModule instance, LoginRepository loginRepository) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so a null never reaches the injection site.
    return Preconditions.checkNotNull(instance.createActionHelper(loginRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsCache get() {
    return provide(module, loginRepository.get());
  }
}
