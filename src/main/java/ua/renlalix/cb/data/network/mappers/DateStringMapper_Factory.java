/*
 * Dependency-injection factory that hands out new DateStringMapper objects from one shared
 * factory.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Stateless factory; get() builds a fresh DateStringMapper each time.
 */
public final class DateStringMapper_Factory implements Factory<DateStringMapper> {
  /**
   * This factory exposes its shared instance through create, not getInstance.
   */
  private static final DateStringMapper_Factory INSTANCE = new DateStringMapper_Factory();

  @Override
  public DateStringMapper get() {
    return new DateStringMapper();
  }

  public static DateStringMapper_Factory create() {
    return INSTANCE;
  }
}
