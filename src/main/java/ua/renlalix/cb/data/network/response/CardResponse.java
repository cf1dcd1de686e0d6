/*
 * Card details reply whose keys are mostly camelCase, such as "maskedPan" and "bankCode"; two are
 * snake_case and mapped onto camelCase fields. Every getter returns null for a missing key except
 * isPbCard.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "squid:S1068", "squid:S1700"})
public class CardResponse {

    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("currency")
    private String currency;

    @SerializedName("ekbId")
    private String ekbId;

    @SerializedName("fio")
    private String fio;

    // The JSON key is "fio_contract", distinct from "fio", so the two names are filled
    // independently and either can be null.
    @SerializedName("fio_contract")
    private String fioContract;

    @SerializedName("iban")
    private String iban;

    @SerializedName("inn")
    private String inn;

    @SerializedName("maskedPan")
    private String maskedPan;

    // Both "pan" and "maskedPan" are stored as sent; this class derives neither from the other.
    @SerializedName("pan")
    private String pan;

    // Read from "pb_card"; false when absent, so a missing key and an explicit false look the same
    // to callers.
    @SerializedName("pb_card")
    private boolean pbCard;


    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEkbId() {
        return ekbId;
    }

    public String getFio() {
        return fio;
    }

    public String getFioContract() {
        return fioContract;
    }

    public String getIban() {
        return iban;
    }

    public String getInn() {
        return inn;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getPan() {
        return pan;
    }

    public boolean isPbCard() {
        return pbCard;
    }

}
