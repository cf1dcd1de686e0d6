/*
 * Lists payment tabs, each with a remote name and whether its position is fixed; ALL and ERRORS
 * are the only fixed ones.
 */
package ua.renlalix.cb.core.entity;

public enum PaymentsTabName {
	ALL(true, "all"), INCOME(false, "income"), ON_SIGN(false, "for_sign"), SAVED(false,
			"saved"), ERRORS(true, "errors_not_marked"), IN_WORK(
			false, "in_work"), PAID(false, "payed");

	private final boolean isFixedPosition;
	private final String remoteName;

	PaymentsTabName(boolean isFixedPosition, String remoteName) {
		this.isFixedPosition = isFixedPosition;
		this.remoteName = remoteName;
	}

	/**
	 * Differs from the constant name for several tabs, such as PAID giving payed, so use this
	 * rather than name().
	 */
	public String getRemoteName() {
		return remoteName;
	}

	public boolean isFixedPosition() {
		return isFixedPosition;
	}
}
