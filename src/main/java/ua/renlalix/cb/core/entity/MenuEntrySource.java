/*
 * Each constant carries a display string from getName, which differs from name(). For example,
 * SIDES_MENU gives "SidesMenu".
 */
package ua.renlalix.cb.core.entity;

public enum MenuEntrySource {
	UNKNOWN("Unknown"), SIDES_MENU("SidesMenu"), LABEL("Label"), TAB_BAR("TabBar"), SERVICE_MENU("ServiceMenu");

	private final String name;

	MenuEntrySource(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
