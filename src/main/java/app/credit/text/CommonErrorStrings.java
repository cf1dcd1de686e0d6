/*
 * Turns server error text into a user-facing message from string resources: an empty or null error
 * gets a generic unexpected-error message, otherwise the text is inserted into a common error
 * template.
 */
package app.credit.text;

import android.text.TextUtils;

import app.context.AppContextProvider;
import app.labels.StringMapper2;
import app.mapper.StringResourceIds;

public class CommonErrorStrings implements StringMapper2 {

	private final AppContextProvider context;

	public CommonErrorStrings(AppContextProvider context) {
		this.context = context;
	}

	@Override
	public String getText(String mnemonic) {
		// Returns null for every mnemonic, so no label text comes from this mapper.
		return null;
	}

	@Override
	public String getServerErrorMessage(String serverError) {
		return TextUtils.isEmpty(serverError) ?
				context.getContext().getString(StringResourceIds.smart_id_unexpected_server_error_message) :
				context.getContext().getString(StringResourceIds.smart_id_common_server_error_message, serverError);
	}
}
