/*
 * Holds one payment document as a Gson-mapped model: annotated fields take their JSON keys from
 * @SerializedName, the rest use their own names, and Gson skips the transient fields. Constructors
 * build a payment from a template, another payment, a statement line, an agent record or a stored
 * entity, and each fills only the fields its source offers, leaving the rest null. The object
 * travels between Android components as a Parcel. There, writeToParcel and the Parcel constructor
 * must handle the fields in one identical order, transient fields included. Getters feed list
 * display and the ExchangeDocument reference and number.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.core.AmountFormatter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import app.util2.StringUtils;

import com.google.gson.annotations.SerializedName;

import app.payment.model.PaymentInternalType;
import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.core.entity.PaymentEntity;
import ua.renlalix.cb.core.entity.TemplateEntity;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.domain.models.SignState;

import list.item.ListItem;

/**
 * Implements Parcelable for transfer, ListItem for display in a list and ExchangeDocument, whose
 * getRef and getDocNumber return payment_ref and document_number.
 */
public class Payment implements Parcelable, ListItem, ExchangeDocument {

  public static final String TAG = Payment.class.getCanonicalName();

  public static final String INN_FOR_BELIEVER = "0000000000";

  @SerializedName("update_dt")
  private String updateDate;
  @SerializedName("user_id")
  private String userID;
  private String document_type;
  private String document_number;
  private String payer_account;
  private String payer_naming;
  private String payment_date;
  private String payment_accept_date;
  private String recipient_account;
  private String recipient_card;
  private String recipient_nceo;
  private String recipient_document_series;
  private String recipient_document_number;
  private String recipient_document_id_number;
  private String recipient_naming;
  private String payment_naming;
  private String payment_amount;
  private String recipient_ifi;
  private String recipient_ifi_text;
  private String payment_destination;
  @SerializedName("payment_status_short")
  private PaymentStatusShort paymentStatusShort;
  private String payment_ccy;
  private String payment_date_unix;
  private String copy_from_ref;
  @SerializedName("internal_type")
  private PaymentInternalType internalType;
  @SerializedName("service_update_utime")
  private String serviceUpdateUnixTime;
  @SerializedName("odb_unixtime")
  private String odbUnixTime;
  private String ext_odb_ref;
  private String payment_ref;
  private String payment_ext_ref;
  private String pagination_id;
  private String processing_err_code;
  @SerializedName("processing_err_txt")
  private String processingErrorText;
  @SerializedName("odb_usr_desc")
  private String odbUserDescription;
  private String odb_msg;
  private String signer_msg;
  private String base64ForSign;
  private String payer_o_acc;
  private String payer_o_ifi_name;
  private String payer_o_name;
  private String payer_o_nceo;
  private String payer_o_psp_num;
  private String payer_o_psp_ser;
  private String source;
  /**
   * Gson mapping leaves transient fields out, but they are still written to and read from the
   * parcel. agentId holds the creation time in milliseconds when built from an Agent and stays 0
   * in the other constructors except the Parcel one.
   */
  private transient long agentId;
  private transient String systemPaymentStatus;
  private transient boolean enableAddToTemplates;
  private transient boolean addToTemplates;
  @SerializedName("next_change_state_unixtimestamp")
  private String nextChangeStateUnixTimestamp;
  @SerializedName("can_copy")
  private String canCopy;
  @SerializedName("can_edit")
  private String canEdit;
  private transient String previewLink;
  private transient String innerType;
  @SerializedName("bpl_refn")
  private String bplRefN;

  /**
   * Boxed so it can be unknown: isAppropriateSignLevel reads null as false, and the parcel keeps
   * null apart from false by writing the flag as a nullable string.
   */
  private transient Boolean appropriateSignLevel;

  /**
   * Maps each sign level to its state, filled from JSON. After a parcel round trip it is never
   * null, because the reader always creates a HashMap, empty when the count is 0.
   */
  @SerializedName("level_sign")
  private Map<SignLevel, SignState> levelSign;

  @SerializedName("struct_code")
  private String structCode;

  @SerializedName("struct_category")
  private String structCategory;

  @SerializedName("struct_type")
  private String structType;

  @SerializedName("payment_type")
  private String paymentType;

  @SerializedName("recipient_country_code")
  private String recipientCountryCode;

  public Payment() {
  }

  /**
   * Builds a new, unsent payment from a saved template. Reference, status, dates and document
   * number stay null, and the template's EDRPOU and bank MFO go into recipient_nceo and
   * recipient_ifi.
   */
  public Payment(TemplateEntity template) {
    this.userID = template.getUserId();
    this.payer_account = template.getPayerAccount();
    this.recipient_account = template.getRecipientAccount();
    this.recipient_nceo = template.getRecipientEdrpou();
    this.recipient_ifi = template.getBankMfo();
    this.recipient_ifi_text = template.getBankName();
    this.recipient_card = template.getRecipientCard();
    this.recipient_document_series = template.getRecipientDocumentSeries();
    this.recipient_document_number = template.getRecipientDocumentNumber();
    this.recipient_document_id_number = template.getRecipientDocumentIdNumber();
    this.payment_naming = template.getPaymentName();
    this.payment_amount = template.getPaymentAmount();
    this.payment_destination = template.getPaymentDestination();
    this.payment_ccy = template.getPaymentCurrency();
    this.structCode = template.getStructCode();
    this.structCategory = template.getStructCategory();
    this.structType = template.getStructType();
  }

  /**
   * Makes a reusable copy of another payment. Status, userID, dates, errors, messages, signing
   * data, levelSign, bplRefN and the template flags are not taken, so the copy starts with no
   * status. Recipient, amount, struct, type and permission fields are copied one by one.
   */
  public Payment(Payment src) {
    // a rejected or canceled payment is copied as a new one that only links to the source reference
    if (src.paymentStatusShort == PaymentStatusShort.ZABRAKOVAN_O
        || src.paymentStatusShort == PaymentStatusShort.ZABRAKOVAN_Z
        || src.paymentStatusShort == PaymentStatusShort.CANCELED_Q
        || src.paymentStatusShort == PaymentStatusShort.CANCELED_C) {
      // The source reference moves to copy_from_ref and payment_ref is cleared, so getRef on the
      // copy returns null.
      this.copy_from_ref = src.payment_ref;
      payment_ref = null;
    } else {
      // For any other status, null included, the copy shares the source reference and
      // copy_from_ref stays null.
      payment_ref = src.payment_ref;
    }
    this.payment_ext_ref = src.payment_ext_ref;
    this.document_number = src.document_number;
    this.recipient_account = src.recipient_account;
    this.recipient_card = src.recipient_card;
    this.recipient_document_number = src.recipient_document_number;
    this.recipient_document_series = src.recipient_document_series;
    this.recipient_document_id_number = src.recipient_document_id_number;
    this.recipient_nceo = src.recipient_nceo;
    this.recipient_naming = src.recipient_naming;
    this.payment_naming = src.payment_naming;
    this.payment_amount = src.payment_amount;
    this.recipient_ifi = src.recipient_ifi;
    this.recipient_ifi_text = src.recipient_ifi_text;
    this.payment_destination = src.payment_destination;
    this.pagination_id = src.pagination_id;
    this.payer_account = src.payer_account;
    this.payer_naming = src.payer_naming;
    this.payment_ccy = src.payment_ccy;
    this.document_type = src.document_type;
    this.source = src.source;
    this.updateDate = src.updateDate;
    this.canCopy = src.canCopy;
    this.canEdit = src.canEdit;
    this.appropriateSignLevel = src.appropriateSignLevel;
    this.structCode = src.structCode;
    this.structCategory = src.structCategory;
    this.structType = src.structType;
    this.internalType = src.internalType;
    this.paymentType = src.paymentType;
    this.recipientCountryCode = src.recipientCountryCode;
  }

  /**
   * Prefills a payment from a statement line. Payer and partner are optional, and when either is
   * null the fields it would fill stay null.
   */
  public Payment(Statement stat) {
    if (stat.getPayer() != null) {
      payer_account = stat.getPayer().getAcc();
    }
    if (stat.getPartner() != null) {
      recipient_account = stat.getPartner().getAcc();
      recipient_nceo = stat.getPartner().getOkpo();
      payment_naming = stat.getPartner().getAccName();
      recipient_ifi = stat.getPartner().getMfo();
    }
    // A null or empty sum leaves payment_amount null, and getSum needs it set to a number.
    if (!TextUtils.isEmpty(stat.getSum())) {
      // Statement sums carry a sign, and every hyphen is removed, so "-150.00" becomes "150.00".
      payment_amount = stat.getSum().replace("-", "");
    }
    payment_destination = stat.getDetails();
    payment_ccy = stat.getCurrency();
  }

  /**
   * Prefills a payment from an agent record: getACC_A goes to payer_account, and the getters
   * ending in _B fill the recipient account, nceo and ifi.
   */
  public Payment(Agent agent) {
    this.payment_naming = agent.getName();
    this.payment_amount = agent.getBPL_SUM_E();
    this.payment_destination = agent.getBPL_OSND();
    this.payment_ccy = agent.getBPL_CCY();
    this.payment_date = agent.getBPL_DAT_OD_P();
    this.payer_account = agent.getACC_A();
    this.recipient_account = agent.getACC_B();
    this.recipient_nceo = agent.getOKPO_B();
    this.recipient_ifi = agent.getMFO_B();
    // agentId takes the wall-clock time in milliseconds at construction.
    this.agentId = System.currentTimeMillis();
  }

  public Payment(PaymentEntity paymentEntity) {
    // A null entity gives an empty payment with every field at its default instead of throwing.
    if (paymentEntity == null) return;

    // Only the fields a stored entity keeps are filled; status, type, dates and signing data stay
    // null.
    payment_ref = paymentEntity.getReference();
    document_number = paymentEntity.getNumber();
    payment_amount = paymentEntity.getAmount();
    payment_ccy = paymentEntity.getCurrency();
    payer_naming = paymentEntity.getPayerName();
    payer_account = paymentEntity.getPayerAccount();
    payment_destination = paymentEntity.getDestination();
    recipient_naming = paymentEntity.getRecipientName();
    recipient_account = paymentEntity.getRecipientAccount();
    recipient_nceo = paymentEntity.getRecipientInn();
    recipient_ifi_text = paymentEntity.getBankName();
    payment_naming = paymentEntity.getPaymentNaming();
    structCode = paymentEntity.getStructCode();
    structCategory = paymentEntity.getStructCategory();
    structType = paymentEntity.getStructType();
    recipientCountryCode = paymentEntity.getRecipientCountryCode();
  }

  @Override
  public int getItemType() {
    // Every Payment reports the constant item type 6 to ListItem.
    return 6;
  }

  public Long getItemId() {
    // Always 0, so the id does not tell payments apart.
    return 0L;
  }

  public String getBase64ForSign() {
    return base64ForSign;
  }

  public String getBplRefN() {
    return bplRefN;
  }

  public String getCanCopy() {
    return canCopy;
  }

  public String getCanEdit() {
    return canEdit;
  }

  public String getCopy_from_ref() {
    return copy_from_ref;
  }

  @Override
  public String getDocNumber() {
    // Same value as getDocument_number; this one serves ExchangeDocument.
    return document_number;
  }

  public String getDocument_number() {
    return document_number;
  }

  public String getDocument_type() {
    return document_type;
  }

  public String getExt_odb_ref() {
    return ext_odb_ref;
  }

  public String getInnerType() {
    return innerType;
  }

  public PaymentInternalType getInternalType() {
    return internalType;
  }

  public Map<SignLevel, SignState> getLevelSign() {
    return levelSign;
  }

  public String getNextChangeStateUnixTimestamp() {
    // An empty timestamp becomes null, so callers only need a null check; the parcel still carries
    // the raw value.
    return TextUtils.isEmpty(nextChangeStateUnixTimestamp) ? null : nextChangeStateUnixTimestamp;
  }

  public String getOdbUnixTime() {
    return odbUnixTime;
  }

  public String getOdbUserDescription() {
    return odbUserDescription;
  }

  public String getOdb_msg() {
    return odb_msg;
  }

  public String getPagination_id() {
    return pagination_id;
  }

  public String getPayer_account() {
    return payer_account;
  }

  public String getPayer_naming() {
    return payer_naming;
  }

  public String getPayer_o_acc() {
    return payer_o_acc;
  }

  public String getPayer_o_ifi_name() {
    return payer_o_ifi_name;
  }

  public String getPayer_o_name() {
    return payer_o_name;
  }

  public String getPayer_o_nceo() {
    return payer_o_nceo;
  }

  public String getPayer_o_psp_num() {
    return payer_o_psp_num;
  }

  public String getPayer_o_psp_ser() {
    return payer_o_psp_ser;
  }

  public PaymentStatusShort getPaymentStatusShort() {
    return paymentStatusShort;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public String getPayment_accept_date() {
    return payment_accept_date;
  }

  public String getPayment_amount() {
    return payment_amount;
  }

  public String getPayment_ccy() {
    return payment_ccy;
  }

  public String getPayment_date() {
    return payment_date;
  }

  public String getPayment_date_unix() {
    return payment_date_unix;
  }

  public String getPayment_destination() {
    // Passes the stored text through StringUtils.unescapeXml on every read. writeToParcel and the
    // copy constructor use the raw field, so reading never changes what is stored.
    return StringUtils.unescapeXml(payment_destination);
  }

  public String getPayment_ext_ref() {
    return payment_ext_ref;
  }

  public String getPayment_naming() {
    // Unescaped on read in the same way as getPayment_destination; the field itself stays raw.
    return StringUtils.unescapeXml(payment_naming);
  }

  public String getPayment_ref() {
    return payment_ref;
  }

  public String getPreviewLink() {
    return previewLink;
  }

  public String getProcessingErrorText() {
    return processingErrorText;
  }

  public String getProcessing_err_code() {
    return processing_err_code;
  }

  public String getRecipientCountryCode() {
    return recipientCountryCode;
  }

  public String getRecipient_account() {
    return recipient_account;
  }

  public String getRecipient_card() {
    return recipient_card;
  }

  public String getRecipient_document_id_number() {
    return recipient_document_id_number;
  }

  public String getRecipient_document_number() {
    return recipient_document_number;
  }

  public String getRecipient_document_series() {
    return recipient_document_series;
  }

  public String getRecipient_ifi() {
    return recipient_ifi;
  }

  public String getRecipient_ifi_text() {
    return recipient_ifi_text;
  }

  public String getRecipient_naming() {
    return recipient_naming;
  }

  public String getRecipient_nceo() {
    return recipient_nceo;
  }

  @Override
  public String getRef() {
    // The ExchangeDocument reference; it is null for a copy made from a rejected or canceled
    // payment.
    return payment_ref;
  }

  public String getServiceUpdateUnixTime() {
    return serviceUpdateUnixTime;
  }

  public String getSigner_msg() {
    return signer_msg;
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

  public String getSum() {
    // Formats the result as amount, a space, then currency. The amount string is parsed by new
    // BigDecimal, so it must be a plain number such as "150.50", and a null or non-numeric amount
    // throws. A null currency prints as "null". The widths in %1s and %2s only pad values shorter
    // than 1 and 2 characters.
    return String.format("%1s %2s", AmountFormatter.format(new BigDecimal(getPayment_amount())), getPayment_ccy());
  }

  public String getUpdateDate() {
    return updateDate;
  }

  public String getUserID() {
    return userID;
  }

  public boolean isAddToTemplates() {
    return addToTemplates;
  }

  public boolean isAppropriateSignLevel() {
    // A null flag, meaning unknown, reads as false.
    return appropriateSignLevel != null ? appropriateSignLevel : false;
  }

  public boolean isEnableAddToTemplates() {
    return enableAddToTemplates;
  }

  public void setAddToTemplates(boolean addToTemplates) {
    this.addToTemplates = addToTemplates;
  }

  public void setAppropriateSignLevel(Boolean appropriateSignLevel) {
    // Passing null returns the flag to the unknown state, which survives a parcel round trip.
    this.appropriateSignLevel = appropriateSignLevel;
  }

  public void setBase64ForSign(String base64ForSign) {
    this.base64ForSign = base64ForSign;
  }

  public void setCanCopy(String canCopy) {
    this.canCopy = canCopy;
  }

  public void setCanEdit(String canEdit) {
    this.canEdit = canEdit;
  }

  public void setCopy_from_ref(String copy_from_ref) {
    this.copy_from_ref = copy_from_ref;
  }

  public void setDocument_number(String document_number) {
    this.document_number = document_number;
  }

  public void setDocument_type(String document_type) {
    this.document_type = document_type;
  }

  public void setEnableAddToTemplates(boolean enableAddToTemplates) {
    this.enableAddToTemplates = enableAddToTemplates;
  }

  public void setInnerType(String innerType) {
    this.innerType = innerType;
  }

  public void setInternalType(PaymentInternalType internalType) {
    this.internalType = internalType;
  }

  public void setLevelSign(Map<SignLevel, SignState> levelSign) {
    this.levelSign = levelSign;
  }

  public void setPagination_id(String pagination_id) {
    this.pagination_id = pagination_id;
  }

  public void setPayer_account(String payer_account) {
    this.payer_account = payer_account;
  }

  public void setPaymentStatusShort(PaymentStatusShort paymentStatusShort) {
    this.paymentStatusShort = paymentStatusShort;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public void setPayment_accept_date(String new_payment_accept_date) {
    this.payment_accept_date = new_payment_accept_date;
  }

  public void setPayment_amount(String new_payment_amount) {
    this.payment_amount = new_payment_amount;
  }

  public void setPayment_ccy(String payment_ccy) {
    this.payment_ccy = payment_ccy;
  }

  public void setPayment_date(String payment_date) {
    this.payment_date = payment_date;
  }

  public void setPayment_destination(String payment_destination) {
    this.payment_destination = payment_destination;
  }

  public void setPayment_naming(String new_payment_naming) {
    this.payment_naming = new_payment_naming;
  }

  public void setPayment_ref(String payment_ref) {
    this.payment_ref = payment_ref;
  }

  public void setPreviewLink(String previewLink) {
    this.previewLink = previewLink;
  }

  public void setRecipientCountryCode(String recipientCountryCode) {
    this.recipientCountryCode = recipientCountryCode;
  }

  public void setRecipient_account(String new_recipient_account) {
    this.recipient_account = new_recipient_account;
  }

  public void setRecipient_card(String recipient_card) {
    this.recipient_card = recipient_card;
  }

  public void setRecipient_document_id_number(String recipient_document_id_number) {
    this.recipient_document_id_number = recipient_document_id_number;
  }

  public void setRecipient_document_number(String recipient_document_number) {
    this.recipient_document_number = recipient_document_number;
  }

  public void setRecipient_document_series(String recipient_document_series) {
    this.recipient_document_series = recipient_document_series;
  }

  public void setRecipient_ifi(String new_recipient_ifi) {
    this.recipient_ifi = new_recipient_ifi;
  }

  public void setRecipient_ifi_text(String new_recipient_ifi_text) {
    this.recipient_ifi_text = new_recipient_ifi_text;
  }

  public void setRecipient_nceo(String recipient_nceo) {
    this.recipient_nceo = recipient_nceo;
  }

  public void setServiceUpdateUnixTime(String serviceUpdateUnixTime) {
    this.serviceUpdateUnixTime = serviceUpdateUnixTime;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setStructCategory(String structCategory) {
    this.structCategory = structCategory;
  }

  public void setStructCode(String structCode) {
    this.structCode = structCode;
  }

  public void setStructType(String structType) {
    this.structType = structType;
  }

  public void setSystemPaymentStatus(String systemPaymentStatus) {
    this.systemPaymentStatus = systemPaymentStatus;
  }

  public void setUpdateDate(String updateDate) {
    this.updateDate = updateDate;
  }


  ///Parcelable methods
  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Every write here has a matching read in Payment(Parcel) at the same position. Adding,
    // removing or reordering a field on only one side shifts every later value into the wrong
    // field.
    out.writeString(this.systemPaymentStatus);
    out.writeString(this.updateDate);
    out.writeString(this.userID);
    out.writeString(this.document_type);
    out.writeString(this.document_number);
    out.writeString(this.payer_account);
    out.writeString(this.payer_naming);
    out.writeString(this.payment_date);
    out.writeString(this.payment_accept_date);
    out.writeString(this.recipient_account);
    out.writeString(this.recipient_card);
    out.writeString(this.recipient_nceo);
    out.writeString(this.recipient_document_number);
    out.writeString(this.recipient_document_series);
    out.writeString(this.recipient_document_id_number);
    out.writeString(this.recipient_naming);
    out.writeString(this.payment_naming);
    out.writeString(this.payment_amount);
    out.writeString(this.recipient_ifi);
    out.writeString(this.recipient_ifi_text);
    out.writeString(this.payment_destination);
    // writeParcelable accepts null, so a missing status or internal type comes back as null.
    out.writeParcelable(this.paymentStatusShort, flags);
    out.writeString(this.payment_ccy);
    out.writeString(this.payment_date_unix);
    out.writeString(this.copy_from_ref);
    out.writeParcelable(this.internalType, flags);
    out.writeString(this.serviceUpdateUnixTime);
    out.writeString(this.odbUnixTime);
    out.writeString(this.ext_odb_ref);
    out.writeString(this.payment_ref);
    out.writeString(this.payment_ext_ref);
    out.writeString(this.pagination_id);
    out.writeString(this.processing_err_code);
    out.writeString(this.processingErrorText);
    out.writeString(this.odbUserDescription);
    out.writeString(this.odb_msg);
    out.writeString(this.signer_msg);
    // Written as a full long and read back with readLong at the same spot.
    out.writeLong(this.agentId);
    out.writeString(this.source);
    // Each boolean takes one byte, 1 for true and 0 for false, and the reader treats any non-zero
    // byte as true.
    out.writeByte((byte) (this.enableAddToTemplates ? 1 : 0));
    out.writeByte((byte) (this.addToTemplates ? 1 : 0));
    out.writeString(this.nextChangeStateUnixTimestamp);
    out.writeString(this.canCopy);
    out.writeString(this.canEdit);
    out.writeString(this.previewLink);
    out.writeString(this.innerType);
    // Written as "true", "false" or null so that the unknown state of the boxed flag is kept.
    out.writeString(appropriateSignLevel != null ? Boolean.toString(appropriateSignLevel) : null);
    out.writeString(bplRefN);

    // A null map is written as count 0 and is read back as an empty map, not null.
    if (levelSign == null) {
      out.writeInt(0);
    } else {
      // The count comes first so the reader knows how many pairs to read. Each pair is written key
      // then value as Serializable objects.
      out.writeInt(levelSign.size());
      Set<Entry<SignLevel, SignState>> entries = levelSign.entrySet();
      for (Entry<SignLevel, SignState> entry : entries) {
        out.writeSerializable(entry.getKey());
        out.writeSerializable(entry.getValue());
      }
    }
    // These fields follow the map entries, so the reader must finish the map loop before reading
    // them.
    out.writeString(this.structCode);
    out.writeString(structCategory);
    out.writeString(structType);
    out.writeString(paymentType);
    out.writeString(recipientCountryCode);
  }

  /**
   * Rebuilds a payment from a parcel written by writeToParcel, reading in exactly the same order;
   * it is reached through CREATOR.
   */
  protected Payment(Parcel in) {
    this.systemPaymentStatus = in.readString();
    this.updateDate = in.readString();
    this.userID = in.readString();
    this.document_type = in.readString();
    this.document_number = in.readString();
    this.payer_account = in.readString();
    this.payer_naming = in.readString();
    this.payment_date = in.readString();
    this.payment_accept_date = in.readString();
    this.recipient_account = in.readString();
    this.recipient_card = in.readString();
    this.recipient_nceo = in.readString();
    this.recipient_document_number = in.readString();
    this.recipient_document_series = in.readString();
    this.recipient_document_id_number = in.readString();
    this.recipient_naming = in.readString();
    this.payment_naming = in.readString();
    this.payment_amount = in.readString();
    this.recipient_ifi = in.readString();
    this.recipient_ifi_text = in.readString();
    this.payment_destination = in.readString();
    // Each type's class loader is passed so the parcel can find the class it names.
    this.paymentStatusShort = in.readParcelable(PaymentStatusShort.class.getClassLoader());
    this.payment_ccy = in.readString();
    this.payment_date_unix = in.readString();
    this.copy_from_ref = in.readString();
    this.internalType = in.readParcelable(PaymentInternalType.class.getClassLoader());
    this.serviceUpdateUnixTime = in.readString();
    this.odbUnixTime = in.readString();
    this.ext_odb_ref = in.readString();
    this.payment_ref = in.readString();
    this.payment_ext_ref = in.readString();
    this.pagination_id = in.readString();
    this.processing_err_code = in.readString();
    this.processingErrorText = in.readString();
    this.odbUserDescription = in.readString();
    this.odb_msg = in.readString();
    this.signer_msg = in.readString();
    this.agentId = in.readLong();
    this.source = in.readString();
    this.enableAddToTemplates = in.readByte() != 0;
    this.addToTemplates = in.readByte() != 0;
    this.nextChangeStateUnixTimestamp = in.readString();
    this.canCopy = in.readString();
    this.canEdit = in.readString();
    this.previewLink = in.readString();
    this.innerType = in.readString();
    // Any non-null string other than "true" (case ignored) parses to false, and null restores the
    // unknown state.
    String tmp = in.readString();
    if (tmp != null) {
      appropriateSignLevel = Boolean.parseBoolean(tmp);
    } else
      appropriateSignLevel = null;
    bplRefN = in.readString();

    int size = in.readInt();
    // A fresh HashMap is created even for count 0; if a key repeats, the later value replaces the
    // earlier one.
    levelSign = new HashMap<>();
    for (int i = 0; i < size; i++) {
      // The casts need the stream to hold a SignLevel key followed by a SignState value, the order
      // writeToParcel writes them in.
      SignLevel key = (SignLevel) in.readSerializable();
      SignState value = (SignState) in.readSerializable();
      levelSign.put(key, value);
    }
    structCode = in.readString();
    structCategory = in.readString();
    structType = in.readString();
    paymentType = in.readString();
    recipientCountryCode = in.readString();
  }

  /**
   * Android uses this static CREATOR to rebuild payments and payment arrays from a parcel; the
   * array form only allocates null slots.
   */
  public static final Creator<Payment> CREATOR = new Creator<Payment>() {
    @Override
    public Payment createFromParcel(Parcel source) {
      return new Payment(source);
    }

    @Override
    public Payment[] newArray(int size) {
      return new Payment[size];
    }
  };
}
