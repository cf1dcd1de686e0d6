/*
 * Looks up localized contract impex and status names. It builds a resource name from a fixed
 * prefix plus the lowercased code and resolves it at runtime, returning an empty string for
 * unknown codes.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.StringMapper;

public class ContractStrings implements StringMapper {

	private final AppContextProvider context;
	private final String packageName;

	public ContractStrings(AppContextProvider context) {
		this.context = context;
		// Read once here and reused by every getIdentifier lookup.
		this.packageName = context.getContext().getPackageName();
	}

	@Override
	public String getContractImpexName(String impex) {
		if (impex == null) {
			return "";
		}

		// For example, impex "ABC" becomes fea_contract_impex_name_abc.
		String value = "fea_contract_impex_name_" + impex.toLowerCase();
		int resId = context.getResources2().getIdentifier(value, "string", packageName);
		// getIdentifier gives 0 when no string resource has that name, so a code without a
		// matching entry yields "".
		if (resId == 0) {
			return "";
		}
		return context.getContext().getString(resId);
	}

	@Override
	public String getContractStatusName(String status) {
		String value = "fea_contract_status_name_" + status.toLowerCase();
		int resId = context.getResources2().getIdentifier(value, "string", packageName);
		if (resId == 0) {
			return "";
		}
		return context.getContext().getString(resId);
	}
}
