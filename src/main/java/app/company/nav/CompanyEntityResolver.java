/*
 * Resolves a CompanyEntity from the fragment through CompanyBundleHelper. It falls back to the
 * ModuleChannelBridge only when that lookup yields null.
 */
package app.company.nav;

import company.CompanyFragment;
import app.mapper.CompanyBundleHelper;
import app.mapper.CompanyMapper;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public class CompanyEntityResolver {

    CompanyEntity resolve(CompanyFragment companyFragment,
                          CompanyMapper mapper,
                          ModuleChannelBridge moduleChannelBridge) {

        CompanyEntity companyEntity =
                CompanyBundleHelper.getCompanyEntity(companyFragment, mapper);

        // If the bridge also returns null, the null reaches CompanyEntityProvider, whose not-null
        // check throws.
        if (companyEntity == null) {
            return moduleChannelBridge.getCompanyEntity();
        }

        return companyEntity;
    }
}
