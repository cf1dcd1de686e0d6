/*
 * Pairs a tab name with an enabled flag and a movable flag; name and enabled can change later,
 * while movable is fixed at construction.
 */
package ua.renlalix.cb.core.entity;

public class PaymentsTab {

	private PaymentsTabName tabName;
	private boolean enabled;
	private final boolean movable;

	public PaymentsTab(PaymentsTabName tabName, boolean enabled, boolean movable) {
		this.tabName = tabName;
		this.enabled = enabled;
		this.movable = movable;
	}

	/**
	 * This form always makes the tab movable; use the three-argument constructor to create one
	 * that cannot move.
	 */
	public PaymentsTab(PaymentsTabName tabName, boolean enabled) {
		this.tabName = tabName;
		this.enabled = enabled;
		this.movable = true;
	}

	public PaymentsTabName getTabName() {
		return tabName;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isMovable() {
		return movable;
	}


	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTabName(PaymentsTabName tabName) {
		this.tabName = tabName;
	}
}
