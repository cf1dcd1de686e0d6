package ua.renlalix.cb.data.network.response;

import l8.c_2;

@SuppressWarnings({"unused", "squid:S1068", "squid:S1700"})
public class CardResponse {

    @c_2("bankCode")
    private String bankCode;

    @c_2("bankName")
    private String bankName;

    @c_2("currency")
    private String currency;

    @c_2("ekbId")
    private String ekbId;

    @c_2("fio")
    private String fio;

    @c_2("fio_contract")
    private String fioContract;

    @c_2("iban")
    private String iban;

    @c_2("inn")
    private String inn;

    @c_2("maskedPan")
    private String maskedPan;

    @c_2("pan")
    private String pan;

    @c_2("pb_card")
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
