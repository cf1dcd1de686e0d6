package app.accounts;

import java.util.List;

import ua.renlalix.cb.data.disk.models.DutyDepartmentModel;
import ub.p_2;

/**
 * Read, replace and wipe access to the stored duty departments.
 */
public interface DutyDepartmentDao {
    p_2<List<DutyDepartmentModel>> getAll();

    void insertAll(List<DutyDepartmentModel> list);

    void clear();

}
