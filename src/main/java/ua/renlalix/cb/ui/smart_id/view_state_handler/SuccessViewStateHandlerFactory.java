/*
 * Dagger factory shared as one stateless INSTANCE; each get() still returns a new
 * SuccessViewStateHandler2, which needs no dependencies.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import dagger.internal.Factory;

public final class SuccessViewStateHandlerFactory implements Factory<SuccessViewStateHandler2> {
  /**
   * The factory holds no state, so a single eagerly created instance serves every create() call.
   */
  private static final SuccessViewStateHandlerFactory INSTANCE = new SuccessViewStateHandlerFactory();

  public static SuccessViewStateHandlerFactory create() {
    return INSTANCE;
  }

  @Override
  public SuccessViewStateHandler2 get() {
    return new SuccessViewStateHandler2();
  }
}
