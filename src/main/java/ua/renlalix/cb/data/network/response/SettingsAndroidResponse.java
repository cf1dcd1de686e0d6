/*
 * Reads one flag from the key P24AuthDisabled, false when the key is absent.
 */
package ua.renlalix.cb.data.network.response;

public class SettingsAndroidResponse {

	private boolean P24AuthDisabled;

	public boolean isP24AuthDisabled() {
		return P24AuthDisabled;
	}
}
