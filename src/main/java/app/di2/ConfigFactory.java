package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import routing.PaymentsRouter;

/**
 * Supplies the PaymentsRouter taken from the binding passed in, not from a module.
 */
public final class ConfigFactory implements Factory<PaymentsRouter> {
  private final DialogSmartIdBinding binding;

  public ConfigFactory(DialogSmartIdBinding binding) {
    this.binding = binding;
  }

  public static ConfigFactory create(DialogSmartIdBinding binding) {
    return new ConfigFactory(binding);
  }

  /**
   * A null router from the binding fails right here.
   */
  public static PaymentsRouter provide(DialogSmartIdBinding binding) {
    return Preconditions.checkNotNull(binding.providePaymentsRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentsRouter get() {
    return provide(binding);
  }
}
