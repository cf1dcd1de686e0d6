package ua.renlalix.cb.utils.rest.models;

import com.google.gson.annotations.SerializedName;

public enum FeaOrderType {
    // Покупка ин.валюты
    @SerializedName(value = "P", alternate = {"M"})
    PURCHASE,
    // Продажа ин.валюты
    @SerializedName("S")
    SALE,
    // Конвертация валюты клиента
    @SerializedName("C")
    CONVERT,
    // операция ФОРВАРД
    @SerializedName("F")
    FORWARD;

    public final static String TAG = FeaOrderType.class.getCanonicalName();
}
