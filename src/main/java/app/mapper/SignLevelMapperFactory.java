package app.mapper;

import qa.d_2;

/**
 * Singleton factory; each get() returns a new mapper.
 */
public final class SignLevelMapperFactory implements d_2<SignLevelMapper> {
  private static final SignLevelMapperFactory INSTANCE = new SignLevelMapperFactory();

  public static SignLevelMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public SignLevelMapper get() {
    return new SignLevelMapper();
  }
}
