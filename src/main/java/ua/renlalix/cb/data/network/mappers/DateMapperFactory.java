package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Stateless factory; get() builds a fresh DateStringMapper each time.
 */
public final class DateMapperFactory implements Factory<DateStringMapper> {
  private static final DateMapperFactory INSTANCE = new DateMapperFactory();

  @Override
  public DateStringMapper get() {
    return new DateStringMapper();
  }

  public static DateMapperFactory create() {
    return INSTANCE;
  }
}
