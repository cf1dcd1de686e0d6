/*
 * Returns the document that newInstance stored under DOCUMENT_KEY. requireArguments throws if the
 * fragment has no arguments.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

public class ValviVelDocumentModule {

	ValviVelDocumentEntity getDocumentEntity(ValviVelDialogFragment fragment) {
		return (ValviVelDocumentEntity) fragment.requireArguments()
										.getSerializable(ValviVelDialogFragment.DOCUMENT_KEY);
	}

}
