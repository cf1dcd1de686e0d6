/*
 * Holds one payment's details mostly as plain strings, amount and date included, with StatusColor
 * as the only typed status value. The full constructor fills every field, while the one-argument
 * constructor sets only reference. After construction payerAccount is the only field that can
 * change, through its setter, and every getter returns the stored value unchanged.
 */
package ua.renlalix.cb.core.entity;

public class PaymentEntity {

	private String reference;
	private String number;
	private String statusName;
	private StatusColor statusColor;
	private String createDate;
	private String amount;
	private String currency;
	private String payerName;
	private String payerAccount;
	private String destination;
	private String recipientName;
	private String recipientAccount;
	private String recipientInn;
	private String bankName;
	private String paymentNaming;
	//additional info
	private String structCode;
	/**
	 * These struct fields and recipientCountryCode are filled only by the full constructor and
	 * stay null after the one-argument one.
	 */
	private String structCategory;
	private String structType;
	private String recipientCountryCode;

	/**
	 * With this constructor every getter except getReference, and getPayerAccount once set,
	 * returns null.
	 */
	public PaymentEntity(String reference) {
		this.reference = reference;
	}

	public void setPayerAccount(String payerAccount) {
		this.payerAccount = payerAccount;
	}

	/**
	 * Almost every argument is a String and order is positional, so swapping neighbours such as
	 * recipientName and recipientAccount still compiles; keep call sites matched to this exact
	 * order.
	 */
	public PaymentEntity(String reference, String number, String statusName, StatusColor statusColor, String createDate,
			String amount, String currency, String payerName, String payerAccount, String destination,
			String recipientName, String recipientAccount, String recipientInn, String bankName, String paymentNaming,
			String structCode, String structCategory, String structType, String recipientCountryCode) {
		this.reference = reference;
		this.number = number;
		this.statusName = statusName;
		this.statusColor = statusColor;
		this.createDate = createDate;
		this.amount = amount;
		this.currency = currency;
		this.payerName = payerName;
		this.payerAccount = payerAccount;
		this.destination = destination;
		this.recipientName = recipientName;
		this.recipientAccount = recipientAccount;
		this.recipientInn = recipientInn;
		this.bankName = bankName;
		this.paymentNaming = paymentNaming;
		this.structCode = structCode;
		this.structCategory = structCategory;
		this.structType = structType;
		this.recipientCountryCode = recipientCountryCode;
	}

	/**
	 * Amount is text with no parsing, so its format and precision are whatever the caller passed
	 * in; read it together with getCurrency.
	 */
	public String getAmount() {
		return amount;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDestination() {
		return destination;
	}

	public String getNumber() {
		return number;
	}

	public String getPayerAccount() {
		return payerAccount;
	}

	public String getPayerName() {
		return payerName;
	}

	public String getPaymentNaming() {
		return paymentNaming;
	}

	public String getRecipientAccount() {
		return recipientAccount;
	}

	public String getRecipientCountryCode() {
		return recipientCountryCode;
	}

	public String getRecipientInn() {
		return recipientInn;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public String getReference() {
		return reference;
	}

	public StatusColor getStatusColor() {
		return statusColor;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getStructCategory() {
		return structCategory;
	}

	public String getStructCode() {
		return structCode;
	}

	public String getStructType() {
		return structType;
	}
}
