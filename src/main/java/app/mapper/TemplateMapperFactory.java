/*
 * Dagger factory with one shared instance that returns a new TemplateMapper, with its own date
 * formatter, from each get().
 */
package app.mapper;

import dagger.internal.Factory;

public final class TemplateMapperFactory implements Factory<TemplateMapper> {
  private static final TemplateMapperFactory INSTANCE = new TemplateMapperFactory();

  public static TemplateMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public TemplateMapper get() {
    return new TemplateMapper();
  }
}
