/*
 * Bundles one currency exchange order for transport: payer, recipient, payment, signature info and
 * edit history. Gson fills it, and it is passed between components as a Parcelable. As an
 * ExchangeDocument it takes its document number and reference from the nested payment.
 * writeToParcel nests each child through that child's own Parcelable code, and the Parcel
 * constructor reads them back in the same order with matching class loaders, so both sides must
 * change together.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.payment.model.ExchangeDocument;

public class ExchangeRequest implements Parcelable, ExchangeDocument {

    public static final Parcelable.Creator<ExchangeRequest> CREATOR = new Parcelable.Creator<ExchangeRequest>() {

        @Override
        public ExchangeRequest createFromParcel(Parcel source) {
            return new ExchangeRequest(source);
        }

        @Override
        public ExchangeRequest[] newArray(int size) {
            return new ExchangeRequest[size];
        }
    };

    public final static String TAG = ExchangeRequest.class.getCanonicalName();

    @SerializedName("model_type") private String modelType;
    private String agreementNumber;
    @SerializedName("agreement_id") private String agreementId;
    @SerializedName("Payer") private FeaPayer payer;
    @SerializedName("Recipient") private FeaRecipient recipient;
    @SerializedName("Payment") private ExchangePayment payment;
    @SerializedName("signatureInfo") private SignatureInfo signatureInfo;
    @SerializedName("editHistory") private List<ExchangeHistoryAction> editHistory;
    /**
     * preCheckOrderRemotely is a boxed Boolean, so it can stay null, meaning unset, alongside true
     * and false.
     */
    @SerializedName("preCheckOrderRemotely") private Boolean preCheckOrderRemotely;
    /**
     * Because these three fields are volatile, a write from one thread is visible to reads on
     * another; they have no SerializedName, so Gson uses their own names as keys.
     */
    private volatile String companyType;

    private volatile boolean extendedSession;
    private volatile boolean needEdit;

    public ExchangeRequest() {
    }

    public ExchangeRequest(ExchangePayment payment) {
        this.payment = payment;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    /**
     * Returns the payment's numDoc, or an empty string when no payment is set; a payment with a
     * null numDoc still yields null.
     */
    @Override
    public String getDocNumber() {
        return payment != null ? payment.getNumDoc() : "";
    }

    public List<ExchangeHistoryAction> getEditHistory() {
        return editHistory;
    }

    public void setEditHistory(List<ExchangeHistoryAction> editHistory) {
        this.editHistory = editHistory;
    }

    public boolean isExtendedSession() {
        return extendedSession;
    }

    public void setExtendedSession(boolean extendedSession) {
        this.extendedSession = extendedSession;
    }

    public boolean isNeedEdit() {
        return needEdit;
    }

    public void setNeedEdit(boolean needEdit) {
        this.needEdit = needEdit;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public FeaPayer getPayer() {
        return payer;
    }

    public void setPayer(FeaPayer payer) {
        this.payer = payer;
    }

    public ExchangePayment getPayment() {
        return payment;
    }

    public void setPayment(ExchangePayment payment) {
        this.payment = payment;
    }

    public void setPreCheckOrderRemotely(Boolean preCheckOrderRemotely) {
        this.preCheckOrderRemotely = preCheckOrderRemotely;
    }

    public FeaRecipient getRecipient() {
        return recipient;
    }

    public void setRecipient(FeaRecipient recipient) {
        this.recipient = recipient;
    }

    /**
     * Returns the payment's innerOrderId as the reference, with the same empty-string fallback as
     * getDocNumber when payment is null.
     */
    @Override
    public String getRef() {
        return payment != null ? payment.getInnerOrderId() : "";
    }

    public SignatureInfo getSignatureInfo() {
        return signatureInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modelType);
        dest.writeString(this.agreementNumber);
        dest.writeString(this.agreementId);
        // writeParcelable also records each child's class name, so a null child reads back as
        // null, and readParcelable needs the class loader given in the constructor.
        dest.writeParcelable(this.payer, flags);
        dest.writeParcelable(this.recipient, flags);
        dest.writeParcelable(this.payment, flags);
        dest.writeParcelable(this.signatureInfo, flags);
        // writeTypedList writes a length first, and a null list is written so that
        // createTypedArrayList reads it back as null rather than empty.
        dest.writeTypedList(this.editHistory);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (this.preCheckOrderRemotely == null ? 0 : this.preCheckOrderRemotely ? 1 : 2));
        dest.writeString(this.companyType);
        dest.writeByte(this.extendedSession ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needEdit ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads every field in the order writeToParcel wrote it, ending with the three local fields
     * companyType, extendedSession and needEdit.
     */
    protected ExchangeRequest(Parcel in) {
        this.modelType = in.readString();
        this.agreementNumber = in.readString();
        this.agreementId = in.readString();
        this.payer = in.readParcelable(FeaPayer.class.getClassLoader());
        this.recipient = in.readParcelable(FeaRecipient.class.getClassLoader());
        this.payment = in.readParcelable(ExchangePayment.class.getClassLoader());
        this.signatureInfo = in.readParcelable(SignatureInfo.class.getClassLoader());
        this.editHistory = in.createTypedArrayList(ExchangeHistoryAction.CREATOR);
        byte tmpPreCheckOrderRemotely = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value, including
        // the 2 written for false, gives false.
        this.preCheckOrderRemotely = tmpPreCheckOrderRemotely == 0 ? null : tmpPreCheckOrderRemotely == 1;
        this.companyType = in.readString();
        // Any nonzero byte means true, matching the 1 or 0 written for extendedSession and
        // needEdit.
        this.extendedSession = in.readByte() != 0;
        this.needEdit = in.readByte() != 0;
    }
}
