/*
 * Carries one payment as read from serialized data, with every value, amounts, dates, flags and
 * timestamps alike, held as a String. Gson fills the fields reflectively, so a key missing from
 * the input leaves its field null and the matching getter returns null. The getters only hand back
 * the stored strings, doing no parsing or conversion, so callers turn flags, amounts and unix
 * times into typed values themselves.
 */
package ua.renlalix.cb.core.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is filled from the serialized key named in its @SerializedName annotation, so renaming a field
 * is safe but changing an annotation value breaks the mapping. There are no setters or
 * constructors here, so values come only from that mapping.
 */
public class PaymentResponse {

	@SerializedName("bpl_refn")
	private String bplRefN;
	/**
	 * Flag stored as text, like can_edit below; no boolean conversion happens here, so callers
	 * must compare the string themselves.
	 */
	@SerializedName("can_copy")
	private String canCopy;
	@SerializedName("can_edit")
	private String canEdit;
	@SerializedName("copy_from_ref")
	private String copyFromRef;
	@SerializedName("document_number")
	private String documentNumber;
	@SerializedName("document_type")
	private String documentType;
	@SerializedName("ext_odb_ref")
	private String extOdbRef;
	@SerializedName("internal_type")
	private String internalType;
	/**
	 * Unix time held as a string, as are odb_unixtime, payment_date_unix and service_update_utime;
	 * Long.parseLong on it throws when the value is null or not numeric.
	 */
	@SerializedName("next_change_state_unixtimestamp")
	private String nextChangeStateUnixTimestamp;
	@SerializedName("odb_msg")
	private String odbMsg;
	@SerializedName("odb_unixtime")
	private String odbUnixTime;
	@SerializedName("odb_usr_desc")
	private String odbUserDescription;
	@SerializedName("payer_account")
	private String payerAccount;
	@SerializedName("payer_naming")
	private String payerNaming;
	@SerializedName("payment_accept_date")
	private String paymentAcceptDate;
	/**
	 * Amount stays a string in whatever decimal format the input used, and payment_ccy sits apart;
	 * parse both before any arithmetic or display formatting.
	 */
	@SerializedName("payment_amount")
	private String paymentAmount;
	@SerializedName("payment_ccy")
	private String paymentCcy;
	/**
	 * The payment date arrives twice, as this text and as payment_date_unix; nothing here checks
	 * that the two agree.
	 */
	@SerializedName("payment_date")
	private String paymentDate;
	@SerializedName("payment_date_unix")
	private String paymentDateUnix;
	@SerializedName("payment_destination")
	private String paymentDestination;
	/**
	 * The key is payment_naming while the field and its getter read paymentNnaming, so a search by
	 * the key text will not find the getter.
	 */
	@SerializedName("payment_naming")
	private String paymentNnaming;
	@SerializedName("payment_status_short")
	private String paymentStatusShort;
	/**
	 * Error code and text are separate keys; both stay null when the input carries neither.
	 */
	@SerializedName("processing_err_code")
	private String processingErrorCode;
	@SerializedName("processing_err_txt")
	private String processingErrorText;
	@SerializedName("recipient_account")
	private String recipientAccount;
	@SerializedName("recipient_card")
	private String recipientCard;
	@SerializedName("recipient_country_code")
	private String recipientCountryCode;
	/**
	 * The three recipient document keys map to separate fields; nothing joins or validates them
	 * here.
	 */
	@SerializedName("recipient_document_id_number")
	private String recipientDocumentIdNumber;
	@SerializedName("recipient_document_number")
	private String recipientDocumentNumber;
	@SerializedName("recipient_document_series")
	private String recipientDocumentSeries;
	@SerializedName("recipient_ifi")
	private String recipientIfi;
	@SerializedName("recipient_ifi_text")
	private String recipientIfiText;
	@SerializedName("recipient_naming")
	private String recipientNaming;
	@SerializedName("recipient_nceo")
	private String recipientNceo;
	@SerializedName("service_update_utime")
	private String serviceUpdateUnixTime;
	@SerializedName("signer_msg")
	private String signerMsg;
	@SerializedName("source")
	private String source;

	/**
	 * PaymentEntity holds fields of the same three names, taken by its full constructor just
	 * before recipientCountryCode.
	 */
	@SerializedName("struct_category")
	private String structCategory;
	@SerializedName("struct_code")
	private String structCode;
	@SerializedName("struct_type")
	private String structType;

	/**
	 * update_dt is named as a date and service_update_utime as a unix time; both stay plain
	 * strings with no parsing.
	 */
	@SerializedName("update_dt")
	private String updateDate;

	public String getBplRefN() {
		return bplRefN;
	}

	public String getCanCopy() {
		return canCopy;
	}

	public String getCanEdit() {
		return canEdit;
	}

	public String getCopyFromRef() {
		return copyFromRef;
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public String getDocumentType() {
		return documentType;
	}

	public String getExtOdbRef() {
		return extOdbRef;
	}

	public String getInternalType() {
		return internalType;
	}

	public String getNextChangeStateUnixTimestamp() {
		return nextChangeStateUnixTimestamp;
	}

	public String getOdbMsg() {
		return odbMsg;
	}

	public String getOdbUnixTime() {
		return odbUnixTime;
	}

	public String getOdbUserDescription() {
		return odbUserDescription;
	}

	public String getPayerAccount() {
		return payerAccount;
	}

	public String getPayerNaming() {
		return payerNaming;
	}

	public String getPaymentAcceptDate() {
		return paymentAcceptDate;
	}

	public String getPaymentAmount() {
		return paymentAmount;
	}

	public String getPaymentCcy() {
		return paymentCcy;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public String getPaymentDateUnix() {
		return paymentDateUnix;
	}

	public String getPaymentDestination() {
		return paymentDestination;
	}

	public String getPaymentNnaming() {
		return paymentNnaming;
	}

	public String getPaymentStatusShort() {
		return paymentStatusShort;
	}

	public String getProcessingErrorCode() {
		return processingErrorCode;
	}

	public String getProcessingErrorText() {
		return processingErrorText;
	}

	public String getRecipientAccount() {
		return recipientAccount;
	}

	public String getRecipientCard() {
		return recipientCard;
	}

	public String getRecipientCountryCode() {
		return recipientCountryCode;
	}

	public String getRecipientDocumentIdNumber() {
		return recipientDocumentIdNumber;
	}

	public String getRecipientDocumentNumber() {
		return recipientDocumentNumber;
	}

	public String getRecipientDocumentSeries() {
		return recipientDocumentSeries;
	}

	public String getRecipientIfi() {
		return recipientIfi;
	}

	public String getRecipientIfiText() {
		return recipientIfiText;
	}

	public String getRecipientNaming() {
		return recipientNaming;
	}

	public String getRecipientNceo() {
		return recipientNceo;
	}

	public String getServiceUpdateUnixTime() {
		return serviceUpdateUnixTime;
	}

	public String getSignerMsg() {
		return signerMsg;
	}

	public String getSource() {
		return source;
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

	public String getUpdateDate() {
		return updateDate;
	}
}
