/*
 * Declares lookup, saving and clearing of ServiceInfoModel records keyed by company and service
 * name.
 */
package app.accounts;

import ua.renlalix.cb.data.disk.models.ServiceInfoModel;
import io.reactivex.Single;

public interface ServiceInfoDao {
    Single<ServiceInfoModel> getByCompanyAndServiceName(String companyId, String serviceName);

    void insert(ServiceInfoModel serviceInfoModel);

    void clear();
}
