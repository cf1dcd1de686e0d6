/*
 * Supplies an AuthConfirmSource by calling AuthModule.provideAuth with a LoginRepository taken
 * from its provider on each get(). The static provide lets a caller that already holds both values
 * build one directly; a null from the module raises a NullPointerException.
 */
package app.di2;

import app.account.LoginRepository;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<AuthConfirmSource> {
  private final AuthModule module;

  private final Provider<LoginRepository> loginRepository;

  public AuthPresenterFactory(AuthModule module, Provider<LoginRepository> loginRepository) {
    this.module = module;
    this.loginRepository = loginRepository;
  }

  public static AuthPresenterFactory create(AuthModule module,
      Provider<LoginRepository> loginRepository) {
    return new AuthPresenterFactory(module, loginRepository);
  }

  public static AuthConfirmSource provide(AuthModule module, LoginRepository loginRepository) {
    return Preconditions.checkNotNull(module.provideAuth(loginRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthConfirmSource get() {
    return provide(module, loginRepository.get());
  }
}
