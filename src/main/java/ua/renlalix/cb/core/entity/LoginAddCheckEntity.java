/*
 * Immutable pair of an allow flag and a long deleteDate. Both are fixed at construction, and the
 * class does no checking or conversion.
 */
package ua.renlalix.cb.core.entity;

public class LoginAddCheckEntity {
	private final boolean isAllowable;
	private final long deleteDate;

	public LoginAddCheckEntity(boolean isAllowable, long deleteDate) {
		this.isAllowable = isAllowable;
		this.deleteDate = deleteDate;
	}

	public long getDeleteDate() {
		return deleteDate;
	}

	public boolean isAllowable() {
		return isAllowable;
	}
}
