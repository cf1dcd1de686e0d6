/*
 * Holds one history record: a name, a date kept as an unparsed string, and whether signing was
 * automatic, all set once in the constructor.
 */
package ua.renlalix.cb.core.entity;

public class PaymentHistoryEntity {
	private String name;
	private String date;
	private boolean autoSign;

	public PaymentHistoryEntity(String name, String date, boolean autoSign) {
		this.name = name;
		this.date = date;
		this.autoSign = autoSign;
	}

	public String getDate() {
		return date;
	}

	public String getName() {
		return name;
	}

	public boolean isAutoSign() {
		return autoSign;
	}
}
