/*
 * Dagger factory with one shared instance that creates a new RoleMapper, which has no fields, on
 * each get().
 */
package app.mapper;

import dagger.internal.Factory;

public final class RoleMapperFactory implements Factory<RoleMapper> {
  private static final RoleMapperFactory INSTANCE = new RoleMapperFactory();

  public static RoleMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public RoleMapper get() {
    return new RoleMapper();
  }
}
