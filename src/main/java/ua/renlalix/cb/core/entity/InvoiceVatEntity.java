/*
 * Each constant carries an int value. VAT_901, VAT_902, VAT_903 and VAT_OFF all carry 0, so
 * getValue cannot tell them apart.
 */
package ua.renlalix.cb.core.entity;

public enum InvoiceVatEntity {
	VAT_20(20), VAT_7(7), VAT_14(14), VAT_901(0), VAT_902(0), VAT_903(0), VAT_OFF(0);

	private final int value;

	InvoiceVatEntity(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
