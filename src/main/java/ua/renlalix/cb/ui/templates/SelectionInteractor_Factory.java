/*
 * Dagger factory sharing one static instance; each get call builds a fresh SelectionInteractor,
 * with no dependencies and an empty selection.
 */
package ua.renlalix.cb.ui.templates;

import dagger.internal.Factory;

public final class SelectionInteractor_Factory implements Factory<SelectionInteractor> {
  private static final SelectionInteractor_Factory INSTANCE = new SelectionInteractor_Factory();

  public static SelectionInteractor_Factory create() {
    return INSTANCE;
  }

  public static SelectionInteractor newInstance() {
    return new SelectionInteractor();
  }

  @Override
  public SelectionInteractor get() {
    return newInstance();
  }
}
