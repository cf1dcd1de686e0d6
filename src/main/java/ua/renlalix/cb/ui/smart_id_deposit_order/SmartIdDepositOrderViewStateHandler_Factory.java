package ua.renlalix.cb.ui.smart_id_deposit_order;

import qa.d_2;
import qa.g_2;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

/**
 * Delegates to the module on every get(), so each call yields a fresh handler.
 */
public final class SmartIdDepositOrderViewStateHandler_Factory implements d_2<SuccessViewStateHandler2> {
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
    // A null from createViewStateHandler fails here with this message instead of surfacing later
    // as a NullPointerException.
    return g_2.c(instance.createViewStateHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
