/*
 * Mutable Serializable bean for one invoice party: ten String fields set through setters. There is
 * no explicit constructor, so the default one leaves every field null until it is set.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

/**
 * Marked Serializable so an instance can be written out whole, including all ten String fields.
 */
public class InvoiceCounterpartyEntity implements Serializable {

	private String accountNumber;
	private String address;
	private String bank;
	private String edrpou;
	private String itn;
	private String locality;
	private String name;
	private String phone;
	private String postCode;
	private String region;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getAddress() {
		return address;
	}

	public String getBank() {
		return bank;
	}

	public String getEdrpou() {
		return edrpou;
	}

	public String getItn() {
		return itn;
	}

	public String getLocality() {
		return locality;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostCode() {
		return postCode;
	}

	public String getRegion() {
		return region;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setEdrpou(String edrpou) {
		this.edrpou = edrpou;
	}

	public void setItn(String itn) {
		this.itn = itn;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Lists all ten fields, though not in declaration order, starting with name and edrpou.
	 */
	@Override
	public String toString() {
		// Null strings print inside the quotes as the word null. For example, an unset phone gives
		// phone='null'.
		return "InvoiceCounterpartyEntity{" +
				"name='" + name + '\'' +
				", edrpou='" + edrpou + '\'' +
				", accountNumber='" + accountNumber + '\'' +
				", itn='" + itn + '\'' +
				", bank='" + bank + '\'' +
				", phone='" + phone + '\'' +
				", region='" + region + '\'' +
				", locality='" + locality + '\'' +
				", address='" + address + '\'' +
				", postCode='" + postCode + '\'' +
				'}';
	}
}
