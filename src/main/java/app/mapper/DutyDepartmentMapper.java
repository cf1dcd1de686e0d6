/*
 * Copies region and branches between the network DutyDepartmentResponse and DutyDepartmentEntity,
 * in both directions and without transformation, so the two are symmetric.
 */
package app.mapper;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DutyDepartmentEntity;
import ua.renlalix.cb.data.network.response.DutyDepartmentResponse;

public class DutyDepartmentMapper extends Converter<DutyDepartmentResponse, DutyDepartmentEntity> {

    @Override
    public DutyDepartmentEntity map(DutyDepartmentResponse item) throws Exception {
        return new DutyDepartmentEntity(
                item.getRegion(),
                item.getBranches()
        );
    }

    @Override
    public DutyDepartmentResponse reverseMap(DutyDepartmentEntity item) {
        return new DutyDepartmentResponse(
                item.getRegion(),
                item.getBranches()
        );
    }

}
