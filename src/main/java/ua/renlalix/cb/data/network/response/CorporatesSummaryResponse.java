package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

import l8.c_2;

/**
 * Summary rooted at Data and then JurData.
 */
public class CorporatesSummaryResponse {

  @c_2("Data")
  private Data data;

  /**
   * Null when "Data" is absent; the count getters below do not guard against that.
   */
  private JurData getJurData() {
    return data != null ? data.getJurData() : null;
  }

  /**
   * Throws NullPointerException when "Data" or "JurData" is missing, because getJurData() can be
   * null.
   */
  public int getAllCards() {
    return getJurData().getAllCards();
  }

  public int getCardsShown() {
    return getJurData().getCardsShown();
  }

  /**
   * Null-safe: a missing wrapper or a missing "CorpData" gives an immutable empty list.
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

  private static class Data {

    @c_2("JurData")
    private JurData jurData;

    public JurData getJurData() {
      return jurData;
    }
  }

  private static class JurData {

    private int allCards;
    private int cardsShown;
    @c_2("CorpData")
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

  public static class Pan {

    /**
     * Missing numeric or boolean keys fall back to the primitive defaults 0 and false.
     */
    @c_2("Balance")
    private float balance;
    @c_2("Branch")
    private String branch;
    private String can;
    @c_2("cardAlias")
    private String cardAlias;
    @c_2("ClientIdEkbFiz")
    private int clientIdEkbFiz;
    @c_2("PanCorpCode")
    private String corporateCode;
    @c_2("PanCcyS")
    private String currencyCode;
    @c_2("PanExpDate")
    private String expDate;
    @c_2("FioFiz")
    private String fioFiz;
    @c_2("main")
    private boolean isMainCard;
    @c_2("PanNumber")
    private String id;
    @c_2("PanState")
    private int state;
    @c_2("PanStateS")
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

  public static class CorporateData {

    @c_2("bank")
    private String bankName;
    @c_2("CorpCcyS")
    private String ccy;
    @c_2("CorpCode")
    private String code;
    @c_2("NameCard")
    private String cardName;
    @c_2("iban")
    private String iban;
    @c_2("MainCardNum")
    private String mainCardNumber;
    /**
     * The key is kept as written, with Unicode escapes, so it must match the server key exactly.
     */
    @c_2("\u0410\u0421\u0421State")
    private String accountState;
    @c_2("PanData")
    private List<Pan> panDataList;
    @c_2("Branch")
    private String branch;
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
