/*
 * Declares reading, bulk-saving and clearing of stored DutyDepartmentModel records.
 */
package app.accounts;

import java.util.List;

import ua.renlalix.cb.data.disk.models.DutyDepartmentModel;
import io.reactivex.Single;

public interface DutyDepartmentDao {
    Single<List<DutyDepartmentModel>> getAll();

    void insertAll(List<DutyDepartmentModel> list);

    void clear();

}
