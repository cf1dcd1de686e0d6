/*
 * Exposes the module's view-state handler to Dagger as a factory and rejects a null result.
 */
package ua.renlalix.cb.ui.smart_id_deposit_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

public final class SmartIdDepositOrderViewStateHandler_Factory implements Factory<SuccessViewStateHandler2> {
  private final SmartIdDepositOrderModule module;

  public SmartIdDepositOrderViewStateHandler_Factory(SmartIdDepositOrderModule module) {
    this.module = module;
  }

  @Override
  public SuccessViewStateHandler2 get() {
    return provideViewStateHandler(module);
  }

  public static SmartIdDepositOrderViewStateHandler_Factory create(
      SmartIdDepositOrderModule module) {
    return new SmartIdDepositOrderViewStateHandler_Factory(module);
  }

  public static SuccessViewStateHandler2 provideViewStateHandler(SmartIdDepositOrderModule instance) {
    // Each call asks the module again, so with the module shown every get() returns a newly
    // created handler. A null from the module raises NullPointerException with this message. A
    // null module fails on the method call itself.
    return Preconditions.checkNotNull(instance.createViewStateHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
