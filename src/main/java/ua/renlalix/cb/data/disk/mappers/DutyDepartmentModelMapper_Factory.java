/*
 * Dagger factory without dependencies. The static INSTANCE lets create return the same factory
 * each time, while get yields a new DutyDepartmentModelMapper per request.
 */
package ua.renlalix.cb.data.disk.mappers;

import dagger.internal.Factory;

public final class DutyDepartmentModelMapper_Factory implements Factory<DutyDepartmentModelMapper> {
    private static final DutyDepartmentModelMapper_Factory INSTANCE = new DutyDepartmentModelMapper_Factory();

    public static DutyDepartmentModelMapper_Factory create() {
        return INSTANCE;
    }

    public static DutyDepartmentModelMapper newInstance() {
        return new DutyDepartmentModelMapper();
    }

    @Override
    public DutyDepartmentModelMapper get() {
        return newInstance();
    }
}
