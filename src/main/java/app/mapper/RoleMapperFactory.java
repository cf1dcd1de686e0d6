package app.mapper;

import qa.d_2;

/**
 * Stateless singleton factory; each get() still creates a new mapper.
 */
public final class RoleMapperFactory implements d_2<RoleMapper> {
  private static final RoleMapperFactory INSTANCE = new RoleMapperFactory();

  public static RoleMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public RoleMapper get() {
    return new RoleMapper();
  }
}
