/*
 * Dagger factory for DutyDepartmentMapper, which needs no dependencies; one shared factory
 * instance returns a new mapper on every get().
 */
package app.mapper;

import dagger.internal.Factory;

public final class DutyDepartmentMapperFactory implements Factory<DutyDepartmentMapper> {
  private static final DutyDepartmentMapperFactory INSTANCE = new DutyDepartmentMapperFactory();

  public static DutyDepartmentMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public DutyDepartmentMapper get() {
    return new DutyDepartmentMapper();
  }
}
