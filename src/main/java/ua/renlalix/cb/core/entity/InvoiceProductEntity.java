/*
 * One invoice product line with text fields and an InvoiceVatEntity rate. There are two ways to
 * build one: with full data, or with only a VAT choice for an empty line. Changing the name clears
 * any stored name error, so errorName must be set after the name to survive.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class InvoiceProductEntity implements Serializable {

	/**
	 * Not set by either constructor, so it stays null until setAmount runs.
	 */
	private String amount;
	/**
	 * Holds an error message for the name. setName resets it to null.
	 */
	private String errorName;
	private String name;
	private String code;
	private String units;
	private String quantity;
	private InvoiceVatEntity vat;
	private String price;

	/**
	 * Leaves amount and errorName null.
	 */
	public InvoiceProductEntity(String name, String code, String units, String quantity, InvoiceVatEntity vat,
			String price) {
		this.name = name;
		this.code = code;
		this.units = units;
		this.quantity = quantity;
		this.vat = vat;
		this.price = price;
	}

	public String getAmount() {
		return amount;
	}

	public String getCode() {
		return code;
	}

	public String getErrorName() {
		return errorName;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getUnits() {
		return units;
	}

	public InvoiceVatEntity getVat() {
		return vat;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setErrorName(String errorName) {
		this.errorName = errorName;
	}

	/**
	 * Clearing errorName makes a new name drop the old name error. For example, setErrorName("x")
	 * then setName("a") leaves errorName null, while the reverse order keeps "x".
	 */
	public void setName(String name) {
		this.name = name;
		this.errorName = null;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public void setVat(InvoiceVatEntity vat) {
		this.vat = vat;
	}

	/**
	 * Sets only vat, so name, code, units, quantity, price, amount and errorName all start null.
	 */
	public InvoiceProductEntity(InvoiceVatEntity vat) {
		this.vat = vat;
	}
}
