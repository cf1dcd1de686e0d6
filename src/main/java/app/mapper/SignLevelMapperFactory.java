/*
 * Dagger factory with one shared instance that returns a new SignLevelMapper from every get().
 */
package app.mapper;

import dagger.internal.Factory;

public final class SignLevelMapperFactory implements Factory<SignLevelMapper> {
  private static final SignLevelMapperFactory INSTANCE = new SignLevelMapperFactory();

  public static SignLevelMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public SignLevelMapper get() {
    return new SignLevelMapper();
  }
}
