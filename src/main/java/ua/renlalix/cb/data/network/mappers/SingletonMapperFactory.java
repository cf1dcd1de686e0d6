package ua.renlalix.cb.data.network.mappers;

/**
 * Shared factory instance; get() still returns a new CorporateTypeMapper each time.
 */
public final class SingletonMapperFactory implements qa.d_2<CorporateTypeMapper> {
  private static final SingletonMapperFactory INSTANCE = new SingletonMapperFactory();

  @Override
  public CorporateTypeMapper get() {
    return new CorporateTypeMapper();
  }

  public static SingletonMapperFactory getInstance() {
    return INSTANCE;
  }
}
