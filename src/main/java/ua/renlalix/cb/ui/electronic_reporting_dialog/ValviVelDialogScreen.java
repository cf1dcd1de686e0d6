/*
 * Navigation screen that holds a company and a document. Each getFragment call builds a new
 * ValviVelDialogFragment with both as arguments.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

public class ValviVelDialogScreen extends FragmentScreen {

	private final CompanyEntity companyEntity;
	private final ValviVelDocumentEntity documentEntity;

	public ValviVelDialogScreen(CompanyEntity companyEntity, ValviVelDocumentEntity documentEntity) {
		this.companyEntity = companyEntity;
		this.documentEntity = documentEntity;
	}

	@Override
	public Fragment getFragment() {
		return ValviVelDialogFragment.newInstance(companyEntity, documentEntity);
	}

	@Override
	public String getScreenKey() {
		// A fixed key, the same for every document shown through this screen.
		return "ValviVelDialogScreen";
	}
}
