/*
 * Stateless Dagger factory kept as one shared instance. Each get call builds a new shared view
 * model through newInstance.
 */
package ua.renlalix.cb.ui.corp_cards;

import dagger.internal.Factory;

public final class MelsaTraSharedViewModel_Factory implements Factory<MelsaTraSharedViewModel> {
  /**
   * One shared factory is enough because it holds no fields.
   */
  private static final MelsaTraSharedViewModel_Factory INSTANCE = new MelsaTraSharedViewModel_Factory();

  public static MelsaTraSharedViewModel_Factory create() {
    return INSTANCE;
  }

  public static MelsaTraSharedViewModel newInstance() {
    return new MelsaTraSharedViewModel();
  }

  @Override
  public MelsaTraSharedViewModel get() {
    return newInstance();
  }
}
