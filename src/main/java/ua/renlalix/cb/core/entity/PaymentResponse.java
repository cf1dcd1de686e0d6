package ua.renlalix.cb.core.entity;

import l8.c_2;

/**
 * Every field is filled from the serialized key named in its c_2 annotation, so renaming a field
 * is safe but changing an annotation value breaks the mapping. There are no setters or
 * constructors here, so values come only from that mapping.
 */
public class PaymentResponse {

	@c_2("bpl_refn")
	private String bplRefN;
	@c_2("can_copy")
	private String canCopy;
	@c_2("can_edit")
	private String canEdit;
	@c_2("copy_from_ref")
	private String copyFromRef;
	@c_2("document_number")
	private String documentNumber;
	@c_2("document_type")
	private String documentType;
	@c_2("ext_odb_ref")
	private String extOdbRef;
	@c_2("internal_type")
	private String internalType;
	/**
	 * Despite the name, the timestamp is kept as a String; callers must convert it to a number
	 * themselves, as with the other unixtime fields.
	 */
	@c_2("next_change_state_unixtimestamp")
	private String nextChangeStateUnixTimestamp;
	@c_2("odb_msg")
	private String odbMsg;
	@c_2("odb_unixtime")
	private String odbUnixTime;
	@c_2("odb_usr_desc")
	private String odbUserDescription;
	@c_2("payer_account")
	private String payerAccount;
	@c_2("payer_naming")
	private String payerNaming;
	@c_2("payment_accept_date")
	private String paymentAcceptDate;
	@c_2("payment_amount")
	private String paymentAmount;
	@c_2("payment_ccy")
	private String paymentCcy;
	@c_2("payment_date")
	private String paymentDate;
	@c_2("payment_date_unix")
	private String paymentDateUnix;
	@c_2("payment_destination")
	private String paymentDestination;
	/**
	 * The field and getter are spelled "Nnaming" but map to "payment_naming"; callers must use
	 * that spelling.
	 */
	@c_2("payment_naming")
	private String paymentNnaming;
	@c_2("payment_status_short")
	private String paymentStatusShort;
	@c_2("processing_err_code")
	private String processingErrorCode;
	@c_2("processing_err_txt")
	private String processingErrorText;
	@c_2("recipient_account")
	private String recipientAccount;
	@c_2("recipient_card")
	private String recipientCard;
	@c_2("recipient_country_code")
	private String recipientCountryCode;
	@c_2("recipient_document_id_number")
	private String recipientDocumentIdNumber;
	@c_2("recipient_document_number")
	private String recipientDocumentNumber;
	@c_2("recipient_document_series")
	private String recipientDocumentSeries;
	@c_2("recipient_ifi")
	private String recipientIfi;
	@c_2("recipient_ifi_text")
	private String recipientIfiText;
	@c_2("recipient_naming")
	private String recipientNaming;
	@c_2("recipient_nceo")
	private String recipientNceo;
	@c_2("service_update_utime")
	private String serviceUpdateUnixTime;
	@c_2("signer_msg")
	private String signerMsg;
	@c_2("source")
	private String source;

	@c_2("struct_category")
	private String structCategory;
	@c_2("struct_code")
	private String structCode;
	@c_2("struct_type")
	private String structType;

	@c_2("update_dt")
	private String updateDate;

	public String getBplRefN() {
		return bplRefN;
	}

	/**
	 * canCopy and canEdit are Strings, not booleans, so callers compare them against whatever text
	 * the server sends.
	 */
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
