/*
 * List entry holding a set of string fields, a bank name and an analyzed flag, with a constant
 * item type of 8.
 */
package ua.renlalix.cb.utils.rest.models;

import list.item.ListItem;

public class Agent implements ListItem {

  private String ACC_A;
  private String ACC_B;
  private String BPL_CCY;
  private String BPL_DAT_OD_P;
  private String BPL_OSND;
  private String BPL_SUM_E;
  private String MFO_B;
  private String NAM_B_LAST;
  private String NAM_B_MOD;
  private String OKPO_B;
  private String REP_RANK;
  private String core;
  private String bankName;

  private boolean analyzed;

  public String getACC_A() {
    return ACC_A;
  }

  public String getACC_B() {
    return ACC_B;
  }

  public String getBPL_CCY() {
    return BPL_CCY;
  }

  public String getBPL_DAT_OD_P() {
    return BPL_DAT_OD_P;
  }

  public String getBPL_OSND() {
    return BPL_OSND;
  }

  public String getBPL_SUM_E() {
    return BPL_SUM_E;
  }

  public String getBankName() {
    return bankName;
  }

  /**
   * The id comes from the constant item type, so every Agent reports id 8.
   */
  public Long getItemId() {
    return (long) getItemType();
  }

  @Override
  public int getItemType() {
    return 8;
  }

  public String getMFO_B() {
    return MFO_B;
  }

  public String getName() {

    // NAM_B_MOD wins when REP_RANK is "99999" or core is "ONLINE"; otherwise NAM_B_LAST is
    // returned, e.g. REP_RANK "1" with core null gives NAM_B_LAST. The constant-first equals calls
    // tolerate null fields.
    if ("99999".equals(REP_RANK) || "ONLINE".equals(core))
      return NAM_B_MOD;
    else
      return NAM_B_LAST;
  }

  public String getOKPO_B() {
    return OKPO_B;
  }

  public String getREP_RANK() {
    return REP_RANK;
  }

  public boolean isAnalyzed() {
    return analyzed;
  }

  public void setACC_B(String ACC_B) {
    this.ACC_B = ACC_B;
  }

  /**
   * The flag only ever turns on; no method clears it.
   */
  public void setAnalyzed() {
    analyzed = true;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  /**
   * Setting both variants makes getName return this value whichever branch applies.
   */
  public void setName(String value) {
    NAM_B_LAST = NAM_B_MOD = value;
  }

  public void setOKPO_B(String OKPO_B) {
    this.OKPO_B = OKPO_B;
  }
}
