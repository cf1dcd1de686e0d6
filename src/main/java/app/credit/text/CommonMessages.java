/*
 * Supplies the general-purpose user texts of RateLabels (network, server, access and update
 * errors, day and month counts) from Android string and plural resources, plus a loader that
 * returns an asset file as text. Each getter asks the AppContextProvider for a Context on every
 * call and holds no other state.
 */
package app.credit.text;

import android.text.TextUtils;

import app.context.AppContextProvider;
import app.labels.RateLabels;
import app.mapper.MessageResourceIds;
import app.mapper.StringResourceIds;

import java.io.IOException;
import java.io.InputStream;

public class CommonMessages implements RateLabels {

	/**
	 * Asked for the current Context on every call; this class keeps no Context of its own.
	 */
	private final AppContextProvider context;

	public CommonMessages(AppContextProvider context) {
		this.context = context;
	}

	@Override
	public String getNetworkErrorMessage() {
		return context.getContext().getString(StringResourceIds.msg_network_error);
	}

	@Override
	public String getServerErrorMessage(String errorCode) {
		// TextUtils.isEmpty treats null and "" alike, so both give the generic unexpected-error
		// text. Any other code, e.g. "E42", is formatted into the common server-error message.
		if (TextUtils.isEmpty(errorCode)) {
			return context.getContext().getString(StringResourceIds.smart_id_unexpected_server_error_message);
		} else {
			return context.getContext().getString(StringResourceIds.smart_id_common_server_error_message, errorCode);
		}
	}

	@Override
	public String getAccessDeniedMessage() {
		return context.getContext().getString(StringResourceIds.msg_service_access_denied);
	}

	@Override
	public String getUnexpectedErrorMessage() {
		return context.getContext().getString(StringResourceIds.msg_unexpected_error);
	}

	@Override
	public String readAssetText(String path) {
		// Reads the asset with a single read into a buffer sized from available() and decodes it
		// as UTF-8. On any IOException it prints the trace and returns null, so callers must
		// handle null.
		try {
			InputStream inputStream = context.getContext().getAssets().open(path);
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			return new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getDaysText(int count) {
		// count is passed twice: once to pick the plural form for the locale, and again as the
		// format argument shown in that form.
		return context.getContext().getResources().getQuantityString(MessageResourceIds.plurals_days, count, count);
	}

	@Override
	public String getNeedUpdateMessage() {
		return context.getContext().getString(StringResourceIds.msg_app_need_update);
	}

	@Override
	public String getMonthsText(int count) {
		// Same two-use pattern as getDaysText, using the months plural.
		return context.getContext().getResources().getQuantityString(MessageResourceIds.plurals_months, count, count);
	}
}
