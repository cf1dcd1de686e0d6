/*
 * Models the payment part of a currency exchange order: amounts, currencies, rates, commissions,
 * dates, order type, status and exchange type. Gson fills it from JSON, callers can change each
 * value through setters, and it travels between components as a Parcelable while also being
 * Serializable. writeToParcel and the Parcel constructor handle all twenty-three fields in one
 * fixed order, so a field added to one must be added at the same position in the other.
 * OrderStatus pairs each server status code with the StatusColor used to show it.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.StatusColor;

public class ExchangePayment implements Parcelable, Serializable {
    public static final Parcelable.Creator<ExchangePayment> CREATOR = new Parcelable.Creator<ExchangePayment>() {

        @Override
        public ExchangePayment createFromParcel(Parcel source) {
            return new ExchangePayment(source);
        }

        @Override
        public ExchangePayment[] newArray(int size) {
            return new ExchangePayment[size];
        }
    };

    /**
     * Gson maps paymentType to the JSON key payment_type, and fields without an annotation use
     * their own names as keys.
     */
    @SerializedName("payment_type") private String paymentType;

    /**
     * innerOrderId feeds ExchangeRequest.getRef and numDoc feeds its getDocNumber; both fall back
     * to an empty string only when the payment itself is null.
     */
    private String innerOrderId;
    private String numDoc;
    private String reason;
    /**
     * Rates, sums and commissions are kept as strings exactly as received or set, and nothing here
     * parses or checks them as numbers.
     */
    private String exchangeRate;
    private String userSumTo;
    private String currencyTo;
    private String userSumFrom;
    private String currencyFrom;
    /**
     * The three dates are primitive longs, so an absent JSON value leaves 0 rather than null.
     */
    private long editDate;
    private long createDate;
    private long valutDate;
    private FeaOrderType innerOrderType;
    /**
     * Gson matches only this exact key, spelled innnerOrderStatus with three n's, so the
     * annotation must stay in step with the key the server sends.
     */
    @SerializedName("innnerOrderStatus") private OrderStatus innerOrderStatus;
    /**
     * exchangeType comes from the JSON key innerExchangeType and takes the values commerce, nbu or
     * free through FeaExchangeType.
     */
    @SerializedName("innerExchangeType") private FeaExchangeType exchangeType;
    private String nbuExchangeRate;
    private String commerceExchangeRate;
    private String manualExchangeRate;
    private String commissionInUa;
    private String commissionInNative;
    private String innerOrderHash;
    @SerializedName("commentFromBank") private String commentFromBank;
    /**
     * noObligations has no annotation, so Gson reads it from the key noObligations, and it stays
     * false when that key is absent.
     */
    private boolean noObligations;

    public ExchangePayment() {
    }

    /**
     * Starts a new payment with only its payment type and exchange type set, and every other field
     * keeps its default until a setter assigns it.
     */
    public ExchangePayment(String paymentType, FeaExchangeType exchangeType) {
        this.paymentType = paymentType;
        this.exchangeType = exchangeType;
    }

    public String getCommentFromBank() {
        return commentFromBank;
    }

    public String getCommerceExchangeRate() {
        return commerceExchangeRate;
    }

    public void setCommerceExchangeRate(String commerceExchangeRate) {
        this.commerceExchangeRate = commerceExchangeRate;
    }

    public String getCommissionInNative() {
        return commissionInNative;
    }

    public void setCommissionInNative(String commissionInNative) {
        this.commissionInNative = commissionInNative;
    }

    public String getCommissionInUa() {
        return commissionInUa;
    }

    public void setCommissionInUa(String commissionInUa) {
        this.commissionInUa = commissionInUa;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCurrencyFrom() {
        return currencyFrom;
    }

    public void setCurrencyFrom(String currencyFrom) {
        this.currencyFrom = currencyFrom;
    }

    public String getCurrencyTo() {
        return currencyTo;
    }

    public void setCurrencyTo(String currencyTo) {
        this.currencyTo = currencyTo;
    }

    public long getEditDate() {
        return editDate;
    }

    public void setEditDate(long editDate) {
        this.editDate = editDate;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public FeaExchangeType getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(FeaExchangeType exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getInnerOrderHash() {
        return innerOrderHash;
    }

    public void setInnerOrderHash(String innerOrderHash) {
        this.innerOrderHash = innerOrderHash;
    }

    public String getInnerOrderId() {
        return innerOrderId;
    }

    public void setInnerOrderId(String innerOrderId) {
        this.innerOrderId = innerOrderId;
    }

    public OrderStatus getInnerOrderStatus() {
        return innerOrderStatus;
    }

    public void setInnerOrderStatus(OrderStatus innerOrderStatus) {
        this.innerOrderStatus = innerOrderStatus;
    }

    public FeaOrderType getInnerOrderType() {
        return innerOrderType;
    }

    public void setInnerOrderType(FeaOrderType innerOrderType) {
        this.innerOrderType = innerOrderType;
    }

    public String getManualExchangeRate() {
        return manualExchangeRate;
    }

    public void setManualExchangeRate(String manualExchangeRate) {
        this.manualExchangeRate = manualExchangeRate;
    }

    public String getNbuExchangeRate() {
        return nbuExchangeRate;
    }

    public void setNbuExchangeRate(String nbuExchangeRate) {
        this.nbuExchangeRate = nbuExchangeRate;
    }

    public String getNumDoc() {
        return numDoc;
    }

    public void setNumDoc(String numDoc) {
        this.numDoc = numDoc;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUserSumFrom() {
        return userSumFrom;
    }

    public void setUserSumFrom(String userSumFrom) {
        this.userSumFrom = userSumFrom;
    }

    public String getUserSumTo() {
        return userSumTo;
    }

    public void setUserSumTo(String userSumTo) {
        this.userSumTo = userSumTo;
    }

    public boolean isNoObligations() {
        return noObligations;
    }

    public void setNoObligations(boolean noObligations) {
        this.noObligations = noObligations;
    }

    public long getValutDate() {
        return valutDate;
    }

    public void setValutDate(long valutDate) {
        this.valutDate = valutDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentType);
        dest.writeString(this.innerOrderId);
        dest.writeString(this.numDoc);
        dest.writeString(this.reason);
        dest.writeString(this.exchangeRate);
        dest.writeString(this.userSumTo);
        dest.writeString(this.currencyTo);
        dest.writeString(this.userSumFrom);
        dest.writeString(this.currencyFrom);
        dest.writeLong(this.editDate);
        dest.writeLong(this.createDate);
        dest.writeLong(this.valutDate);
        // The three enums are written with writeSerializable, which accepts null, so an unset
        // order type, status or exchange type reads back as null.
        dest.writeSerializable(this.innerOrderType);
        dest.writeSerializable(this.innerOrderStatus);
        dest.writeSerializable(this.exchangeType);
        dest.writeString(this.nbuExchangeRate);
        dest.writeString(this.commerceExchangeRate);
        dest.writeString(this.manualExchangeRate);
        dest.writeString(this.commissionInUa);
        dest.writeString(this.commissionInNative);
        dest.writeString(this.innerOrderHash);
        dest.writeString(this.commentFromBank);
        // noObligations goes out as one byte, 1 for true and 0 for false, and the Parcel
        // constructor turns any nonzero byte back into true.
        dest.writeByte(this.noObligations ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; each read takes the next value,
     * so one misplaced read shifts every later field.
     */
    protected ExchangePayment(Parcel in) {
        this.paymentType = in.readString();
        this.innerOrderId = in.readString();
        this.numDoc = in.readString();
        this.reason = in.readString();
        this.exchangeRate = in.readString();
        this.userSumTo = in.readString();
        this.currencyTo = in.readString();
        this.userSumFrom = in.readString();
        this.currencyFrom = in.readString();
        this.editDate = in.readLong();
        this.createDate = in.readLong();
        this.valutDate = in.readLong();
        this.innerOrderType = (FeaOrderType) in.readSerializable();
        this.innerOrderStatus = (ExchangePayment.OrderStatus) in.readSerializable();
        this.exchangeType = (FeaExchangeType) in.readSerializable();
        this.nbuExchangeRate = in.readString();
        this.commerceExchangeRate = in.readString();
        this.manualExchangeRate = in.readString();
        this.commissionInUa = in.readString();
        this.commissionInNative = in.readString();
        this.innerOrderHash = in.readString();
        this.commentFromBank = in.readString();
        this.noObligations = in.readByte() != 0;
    }

    /**
     * Gson maps the status codes 2 to 9 and 12 from JSON strings, and any code outside this list,
     * such as 1 or 10, leaves innerOrderStatus null.
     */
    public enum OrderStatus {
        @SerializedName("2") SAVED(StatusColor.ORANGE),
        @SerializedName("3") FOR_SIGN(StatusColor.ORANGE),
        @SerializedName("4") SEND(StatusColor.BLUE),
        @SerializedName("5") NOT_SEND(StatusColor.PURPLE),
        @SerializedName("6") CHECKING(StatusColor.BLUE),
        // может быть как 7, так и 8
        @SerializedName("7") REJECTED_7(StatusColor.RED),
        /**
         * REJECTED_7 and REJECTED_8 are separate constants, so code that checks for a rejection
         * has to test both; both carry RED.
         */
        @SerializedName("8") REJECTED_8(StatusColor.RED),
        @SerializedName("9") EXECUTED(StatusColor.GREEN),
        @SerializedName("12") WITHDRAWN(StatusColor.RED); // отозвана

        /**
         * Each constant's color is fixed at its declaration: saved and for-sign orders show
         * ORANGE, sent and checking BLUE, not sent PURPLE, executed GREEN, and rejected and
         * withdrawn RED.
         */
        private final StatusColor statusColor;

        OrderStatus(StatusColor statusColor) {
            this.statusColor = statusColor;
        }

        public StatusColor getStatusColor() {
            return statusColor;
        }
    }
}
