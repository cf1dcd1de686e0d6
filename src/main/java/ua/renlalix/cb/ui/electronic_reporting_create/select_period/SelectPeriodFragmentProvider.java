/*
 * Navigation screen that holds a company and a document type and builds a new SelectPeriodFragment
 * from them each time getFragment is called. Its TAG is the argument key under which the fragment
 * stores and reads the document type.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_period;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;

public class SelectPeriodFragmentProvider extends FragmentScreen {

    private final CompanyEntity companyEntity;
    private final ValviVelDocumentTypeEntity documentType;
    public final static String TAG = "key_type";

    public SelectPeriodFragmentProvider(CompanyEntity mCompanyEntity, ValviVelDocumentTypeEntity mDocumentType) {
        companyEntity = mCompanyEntity;
        documentType = mDocumentType;
    }

    @Override
    public Fragment getFragment() {
        return SelectPeriodFragment.newInstance(companyEntity, documentType);
    }
}
