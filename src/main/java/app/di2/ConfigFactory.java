/*
 * Supplies a PaymentsRouter by calling provideBoNavigator on the stored NavigationModule each time
 * get() runs. It takes no providers because that method takes no arguments; a null result becomes
 * a NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation4.PaymentsRouter;

public final class ConfigFactory implements Factory<PaymentsRouter> {
  private final NavigationModule binding;

  public ConfigFactory(NavigationModule binding) {
    this.binding = binding;
  }

  public static ConfigFactory create(NavigationModule binding) {
    return new ConfigFactory(binding);
  }

  public static PaymentsRouter provide(NavigationModule binding) {
    return Preconditions.checkNotNull(binding.provideBoNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentsRouter get() {
    return provide(binding);
  }
}
