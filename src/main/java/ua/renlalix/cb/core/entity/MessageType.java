/*
 * Maps each message delivery constant to a fixed system code that getSystem returns.
 */
package ua.renlalix.cb.core.entity;

public enum MessageType {
	FIREBASE("AND"), HMS("HWE");

	private final String system;

	MessageType(String system) {
		this.system = system;
	}

	public String getSystem() {
		return system;
	}
}
