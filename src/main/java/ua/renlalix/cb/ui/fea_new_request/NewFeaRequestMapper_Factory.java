/*
 * Dagger factory for the mapper: one stateless factory instance is shared, and get builds a new
 * mapper on every call because the mapper has no dependencies.
 */
package ua.renlalix.cb.ui.fea_new_request;

import dagger.internal.Factory;

public final class NewFeaRequestMapper_Factory implements Factory<NewFeaRequestMapper> {
  private static final NewFeaRequestMapper_Factory INSTANCE = new NewFeaRequestMapper_Factory();

  public static NewFeaRequestMapper_Factory create() {
    return INSTANCE;
  }

  public static NewFeaRequestMapper newInstance() {
    return new NewFeaRequestMapper();
  }

  @Override
  public NewFeaRequestMapper get() {
    return newInstance();
  }
}
