/*
 * Holds seven string fields, each behind a getter. With no setters and no initializing
 * constructor, the fields get values only by reflection and otherwise remain null.
 */
package ua.renlalix.cb.utils.rest.models;

public class BankCorrespondent {

  private String acc;
  private String address;
  private String bankInBank;
  private String coupleOfShit;
  private String intermedBankAccNum;
  private String intermidBank;
  private String swift;

  public String getAcc() {
    return acc;
  }

  public String getAddress() {
    return address;
  }

  public String getBankInBank() {
    return bankInBank;
  }

  public String getCoupleOfShit() {
    return coupleOfShit;
  }

  public String getIntermedBankAccNum() {
    return intermedBankAccNum;
  }

  public String getIntermidBank() {
    return intermidBank;
  }

  public String getSwift() {
    return swift;
  }
}
