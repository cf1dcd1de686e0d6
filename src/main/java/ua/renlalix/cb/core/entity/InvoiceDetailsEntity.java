/*
 * Mutable Serializable form for one invoice. It holds two fixed counterparty objects plus document
 * data, product lines, totals and enable flags that are filled in through setters after
 * construction. The class does no calculation or cross-checking between fields; for example, sum
 * is not derived from products. toString gives a partial dump for inspection.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InvoiceDetailsEntity implements Serializable {
	/**
	 * Both addon flags default to false and are stored with no link to any other field.
	 */
	private boolean supplierAddonEnable;
	private boolean recipientAddonEnable;
	private String documentNumber;
	/**
	 * The Date is stored and returned as the same object, so changing it through a getter result
	 * also changes this invoice.
	 */
	private Date documentDate;
	private String membersSupplierName;
	private String membersRecipientName;
	/**
	 * Stored on its own; setting it to false does not clear terms.
	 */
	private boolean termsEnable;

	/**
	 * The references are final, but InvoiceCounterpartyEntity has setters, so supplier and
	 * recipient data can still change through getSupplier() and getRecipient().
	 */
	private final InvoiceCounterpartyEntity supplier;
	private final InvoiceCounterpartyEntity recipient;

	private String terms;
	private String place;
	private String paymentDestination;
	/**
	 * Stays null until setProducts runs. The list passed in is kept by reference, so later
	 * additions by the caller appear here.
	 */
	private List<InvoiceProductEntity> products;
	private String id;
	private String membersSupplierPosition;
	private String membersRecipientPosition;
	/**
	 * These three totals are stored as text exactly as set, and nothing here keeps them consistent
	 * with each other or with the product lines.
	 */
	private String sum;
	private String sumWithoutVat;
	private String vat;

	/**
	 * Only the two parties are fixed here. Any of them may be null, and every other field starts
	 * null or false.
	 */
	public InvoiceDetailsEntity(InvoiceCounterpartyEntity supplier, InvoiceCounterpartyEntity recipient) {
		this.supplier = supplier;
		this.recipient = recipient;
	}

	public Date getDocumentDate() {
		return documentDate;
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public String getId() {
		return id;
	}

	public String getMembersRecipientName() {
		return membersRecipientName;
	}

	public String getMembersRecipientPosition() {
		return membersRecipientPosition;
	}

	public String getMembersSupplierName() {
		return membersSupplierName;
	}

	public String getMembersSupplierPosition() {
		return membersSupplierPosition;
	}

	public String getPaymentDestination() {
		return paymentDestination;
	}

	public String getPlace() {
		return place;
	}

	public List<InvoiceProductEntity> getProducts() {
		return products;
	}

	public InvoiceCounterpartyEntity getRecipient() {
		return recipient;
	}

	public String getSum() {
		return sum;
	}

	public String getSumWithoutVat() {
		return sumWithoutVat;
	}

	public InvoiceCounterpartyEntity getSupplier() {
		return supplier;
	}

	public String getTerms() {
		return terms;
	}

	public String getVat() {
		return vat;
	}

	public boolean isRecipientAddonEnable() {
		return recipientAddonEnable;
	}

	/**
	 * Returns the stored flag, false unless setSupplierAddonEnable(true) was called.
	 */
	public boolean isSupplierAddonEnable() {
		return supplierAddonEnable;
	}

	public boolean isTermsEnable() {
		return termsEnable;
	}

	public void setDocumentDate(Date documentDate) {
		this.documentDate = documentDate;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMembersRecipientName(String membersRecipientName) {
		this.membersRecipientName = membersRecipientName;
	}

	public void setMembersRecipientPosition(String membersRecipientPosition) {
		this.membersRecipientPosition = membersRecipientPosition;
	}

	public void setMembersSupplierName(String membersSupplierName) {
		this.membersSupplierName = membersSupplierName;
	}

	public void setMembersSupplierPosition(String membersSupplierPosition) {
		this.membersSupplierPosition = membersSupplierPosition;
	}

	public void setPaymentDestination(String paymentDestination) {
		this.paymentDestination = paymentDestination;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setProducts(List<InvoiceProductEntity> products) {
		this.products = products;
	}

	public void setRecipientAddonEnable(boolean recipientAddonEnable) {
		this.recipientAddonEnable = recipientAddonEnable;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public void setSumWithoutVat(String sumWithoutVat) {
		this.sumWithoutVat = sumWithoutVat;
	}

	public void setSupplierAddonEnable(boolean supplierAddonEnable) {
		this.supplierAddonEnable = supplierAddonEnable;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public void setTermsEnable(boolean termsEnable) {
		this.termsEnable = termsEnable;
	}

	public void setVat(String vat) {
		this.vat = vat;
	}

	/**
	 * Leaves out products, id, both positions, sum, sumWithoutVat and vat. Supplier and recipient
	 * are printed through their own toString.
	 */
	@Override
	public String toString() {
		// documentDate is printed through Date.toString and is not quoted, unlike the string
		// fields.
		return "InvoiceDetailsEntity{" +
				"supplierAddonEnable=" + supplierAddonEnable +
				", recipientAddonEnable=" + recipientAddonEnable +
				", documentNumber='" + documentNumber + '\'' +
				", documentDate=" + documentDate +
				", membersSupplierName='" + membersSupplierName + '\'' +
				", membersRecipientName='" + membersRecipientName + '\'' +
				", termsEnable=" + termsEnable +
				", supplier=" + supplier +
				", recipient=" + recipient +
				", terms='" + terms + '\'' +
				", place='" + place + '\'' +
				", paymentDestination='" + paymentDestination + '\'' +
				'}';
	}
}
