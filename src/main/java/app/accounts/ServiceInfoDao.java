package app.accounts;

import ua.renlalix.cb.data.disk.models.ServiceInfoModel;
import ub.p_2;

/**
 * Per-company, per-service records of access state.
 */
public interface ServiceInfoDao {
    p_2<ServiceInfoModel> getByCompanyAndServiceName(String companyId, String serviceName);

    void insert(ServiceInfoModel serviceInfoModel);

    void clear();
}
