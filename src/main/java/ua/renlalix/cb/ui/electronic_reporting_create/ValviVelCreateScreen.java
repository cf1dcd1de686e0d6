/*
 * Navigation screen that carries a company and, optionally, a document and its type. It builds a
 * ValviVelCreateFragment from them when asked for its fragment.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;

import app.base.FragmentScreen;

public class ValviVelCreateScreen extends FragmentScreen {
  private final CompanyEntity company;
  private final ValviVelDocumentEntity document;
  private final ValviVelDocumentTypeEntity documentType;

  /**
   * Company-only form: document and type stay null. The fragment's Maybe values are then empty, so
   * the flow opens type selection and a save creates a new document.
   */
  public ValviVelCreateScreen(CompanyEntity company) {
    this.company = company;
    this.document = null;
    this.documentType = null;
  }

  public ValviVelCreateScreen(CompanyEntity company,
                                         ValviVelDocumentEntity document,
                                         ValviVelDocumentTypeEntity documentType) {
    this.company = company;
    this.document = document;
    this.documentType = documentType;
  }

  @Override
  public Fragment getFragment() {
    return ValviVelCreateFragment.newInstance(company, document, documentType);
  }
}
