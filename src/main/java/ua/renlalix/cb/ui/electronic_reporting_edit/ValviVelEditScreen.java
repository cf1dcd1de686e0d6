/*
 * A navigation screen holding a company and a document; each getFragment call builds a new
 * fragment carrying both as arguments.
 */
package ua.renlalix.cb.ui.electronic_reporting_edit;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

public class ValviVelEditScreen extends FragmentScreen {

    private final CompanyEntity company;
    private final ValviVelDocumentEntity document;

    public ValviVelEditScreen(CompanyEntity company, ValviVelDocumentEntity document) {
        this.company = company;
        this.document = document;
    }

    @Override
    public Fragment getFragment() {
        return ValviVelEditFragment.newInstance(company, document);
    }
}
