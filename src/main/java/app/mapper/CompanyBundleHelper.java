/*
 * Resolves the company a fragment was opened for, from the fragment's arguments Bundle. A
 * serialized CompanyEntity under CompanyEntity.TAG is returned as it is. Otherwise a parcelable
 * Company under Company.TAG is converted with the given CompanyMapper.
 */
package app.mapper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyBundleHelper {

    public static CompanyEntity getCompanyEntity(Fragment fragment, CompanyMapper companyMapper) {
        // requireArguments throws IllegalStateException when the fragment was given no arguments,
        // so this helper cannot be used on argument-less fragments.
        Bundle bundle = fragment.requireArguments();
        if (bundle.containsKey(CompanyEntity.TAG)){
            Serializable serializable = bundle.getSerializable(CompanyEntity.TAG);
            // The instanceof test also rejects a null value, so a key that is present but null
            // falls through to the Company lookup.
            if (serializable instanceof CompanyEntity){
                return (CompanyEntity) serializable;
            }
        }
        return mapCompanyFromBundle(bundle, companyMapper);
    }

    @Deprecated
    private static CompanyEntity mapCompanyFromBundle(Bundle bundle, CompanyMapper companyMapper) {
        if (bundle.containsKey(Company.TAG)) {
            Company company = bundle.getParcelable(Company.TAG);
            if (company != null) {
                return companyMapper.map(company);
            }
        }
        // Null when neither key yields a value, so callers must handle a missing company.
        return null;
    }
}
