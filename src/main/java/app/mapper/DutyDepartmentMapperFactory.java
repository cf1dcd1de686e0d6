package app.mapper;

import qa.d_2;

/**
 * Singleton factory; each get() returns a new mapper.
 */
public final class DutyDepartmentMapperFactory implements d_2<DutyDepartmentMapper> {
  private static final DutyDepartmentMapperFactory INSTANCE = new DutyDepartmentMapperFactory();

  public static DutyDepartmentMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public DutyDepartmentMapper get() {
    return new DutyDepartmentMapper();
  }
}
