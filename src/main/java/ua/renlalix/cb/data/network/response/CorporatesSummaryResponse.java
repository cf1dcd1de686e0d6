/*
 * Unwraps a nested summary reply in which Data holds JurData. JurData holds two card counts and a
 * list of CorporateData, and each CorporateData carries its own list of Pan. The private
 * getJurData walks the first two levels, and the public getters read the counts and the corporate
 * list through it. getCorporateDataList turns a missing level into an empty list.
 * MelsaTraSummaryResponse extends this class and builds on that method.
 */
package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CorporatesSummaryResponse {

  /**
   * The top-level key "Data" holds the whole payload, e.g.
   * {"Data":{"JurData":{"allCards":5,"cardsShown":2,"CorpData":[...]}}}, which gives getAllCards 5
   * and getCardsShown 2.
   */
  @SerializedName("Data")
  private Data data;

  /**
   * Returns null when "Data" was absent; otherwise it returns the inner JurData, which can itself
   * be null.
   */
  private JurData getJurData() {
    return data != null ? data.getJurData() : null;
  }

  /**
   * Reads allCards from JurData. The field is a primitive int, so a JurData without that key gives
   * 0.
   */
  public int getAllCards() {
    return getJurData().getAllCards();
  }

  /**
   * Follows the same path as getAllCards, for the cardsShown count.
   */
  public int getCardsShown() {
    return getJurData().getCardsShown();
  }

  /**
   * Never returns null: a missing Data, JurData or CorpData yields an immutable empty list, so
   * callers can iterate or call size() without a check. A list that is present is returned as
   * stored.
   */
  public List<CorporateData> getCorporateDataList() {
    JurData jurData = getJurData();
    if (jurData != null) {
      List<CorporateData> corporateDataList = jurData.getCorporateDataList();
      return corporateDataList == null ? Collections.<CorporateData>emptyList() : corporateDataList;
    } else {
      return Collections.emptyList();
    }
  }

  /**
   * This private wrapper exists only to match the "Data" level of the JSON.
   */
  private static class Data {

    @SerializedName("JurData")
    private JurData jurData;

    public JurData getJurData() {
      return jurData;
    }
  }

  /**
   * Holds the "JurData" object: the two counts come from keys of the same name and the list comes
   * from "CorpData".
   */
  private static class JurData {

    private int allCards;
    private int cardsShown;
    @SerializedName("CorpData")
    private List<CorporateData> corporateDataList;

    public int getAllCards() {
      return allCards;
    }

    public int getCardsShown() {
      return cardsShown;
    }

    public List<CorporateData> getCorporateDataList() {
      return corporateDataList;
    }
  }

  /**
   * One card entry inside a corporate record's "PanData" array, with capitalised JSON keys mapped
   * to fields.
   */
  public static class Pan {

    /**
     * balance is a primitive float, so an absent "Balance" key gives 0.0f.
     */
    @SerializedName("Balance")
    private float balance;
    @SerializedName("Branch")
    private String branch;
    /**
     * This field has no annotation, so it reads the JSON key "can" exactly.
     */
    private String can;
    @SerializedName("cardAlias")
    private String cardAlias;
    /**
     * A primitive int, so a missing "ClientIdEkbFiz" reads as 0.
     */
    @SerializedName("ClientIdEkbFiz")
    private int clientIdEkbFiz;
    @SerializedName("PanCorpCode")
    private String corporateCode;
    @SerializedName("PanCcyS")
    private String currencyCode;
    @SerializedName("PanExpDate")
    private String expDate;
    @SerializedName("FioFiz")
    private String fioFiz;
    /**
     * "main" fills isMainCard, and a missing key leaves it false.
     */
    @SerializedName("main")
    private boolean isMainCard;
    /**
     * The value from "PanNumber" is exposed through getId().
     */
    @SerializedName("PanNumber")
    private String id;
    /**
     * state holds the numeric "PanState" and stateString holds the separate "PanStateS" text. The
     * two are read independently, and nothing here keeps them in agreement.
     */
    @SerializedName("PanState")
    private int state;
    @SerializedName("PanStateS")
    private String stateString;

    public float getBalance() {
      return balance;
    }

    public String getBranch() {
      return branch;
    }

    public String getCan() {
      return can;
    }

    public String getCardAlias() {
      return cardAlias;
    }

    public int getClientIdEkbFiz() {
      return clientIdEkbFiz;
    }

    public String getCorporateCode() {
      return corporateCode;
    }

    public String getCurrencyCode() {
      return currencyCode;
    }

    public String getExpDate() {
      return expDate;
    }

    public String getFioFiz() {
      return fioFiz;
    }

    public String getId() {
      return id;
    }

    public int getState() {
      return state;
    }

    public String getStateString() {
      return stateString;
    }

    public boolean isMainCard() {
      return isMainCard;
    }
  }

  /**
   * One corporate record from the "CorpData" array, holding account-level values and its own card
   * list.
   */
  public static class CorporateData {

    @SerializedName("bank")
    private String bankName;
    @SerializedName("CorpCcyS")
    private String ccy;
    @SerializedName("CorpCode")
    private String code;
    @SerializedName("NameCard")
    private String cardName;
    @SerializedName("iban")
    private String iban;
    @SerializedName("MainCardNum")
    private String mainCardNumber;
    /**
     * The key is written with Unicode escapes and must match the JSON key character for character.
     * A key spelled with other, similar-looking characters leaves accountState null.
     */
    @SerializedName("\u0410\u0421\u0421State")
    private String accountState;
    /**
     * Passed through as deserialized, so this list is null when "PanData" is missing.
     */
    @SerializedName("PanData")
    private List<Pan> panDataList;
    @SerializedName("Branch")
    private String branch;
    /**
     * Has no annotation, so it is read from the key "corpType".
     */
    private String corpType;

    public String getAccountState() {
      return accountState;
    }

    public String getBankName() {
      return bankName;
    }

    public String getCcy() {
      return ccy;
    }

    public String getCode() {
      return code;
    }

    public String getCardName() {
      return cardName;
    }

    public String getIban() {
      return iban;
    }

    public String getMainCardNumber() {
      return mainCardNumber;
    }

    public List<Pan> getPanDataList() {
      return panDataList;
    }

    public String getBranch() {
      return branch;
    }

    public String getCorpType() {
      return corpType;
    }
  }
}
