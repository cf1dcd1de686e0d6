/*
 * Resolves electronic document status names by adding the raw state to a resource-name prefix and
 * looking it up at runtime. States with no matching resource show "-".
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.TextLabels;

public class DocumentStatusStrings implements TextLabels {

	private final AppContextProvider context;
	private final String packageName;

	public DocumentStatusStrings(AppContextProvider context) {
		this.context = context;
		this.packageName = context.getContext().getPackageName();
	}

	@Override
	public String getText(String name) {
		return null;
	}

	@Override
	public String getDocumentStatusName(String state) {
		// The state is used as given, not lowercased, so its case must match the resource name
		// exactly.
		String value = "electronic_document_status_name_" + state;
		int resId = context.getResources2().getIdentifier(value, "string", packageName);
		if (resId == 0) {
			return "-";
		}
		return context.getContext().getString(resId);
	}
}
