package app.mapper;

import qa.d_2;

/**
 * Singleton factory; each get() returns a new mapper with its own date formatter.
 */
public final class TemplateMapperFactory implements d_2<TemplateMapper> {
  private static final TemplateMapperFactory INSTANCE = new TemplateMapperFactory();

  public static TemplateMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public TemplateMapper get() {
    return new TemplateMapper();
  }
}
