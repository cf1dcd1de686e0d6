/*
 * Passes region and branches straight through in both directions between the stored model and the
 * entity. No copying happens here, so both objects receive whatever getBranches returns.
 */
package ua.renlalix.cb.data.disk.mappers;

import app.util.Converter;

import ua.renlalix.cb.core.entity.DutyDepartmentEntity;
import ua.renlalix.cb.data.disk.models.DutyDepartmentModel;

public class DutyDepartmentModelMapper extends Converter<DutyDepartmentModel, DutyDepartmentEntity> {

    @Override
    public DutyDepartmentEntity map(DutyDepartmentModel from) {
        return new DutyDepartmentEntity(from.getRegion(), from.getBranches());
    }

    @Override
    public DutyDepartmentModel reverseMap(DutyDepartmentEntity resource) {
        return new DutyDepartmentModel(resource.getRegion(), resource.getBranches());
    }
}
