/*
 * Holds five recipient_ifi string fields, each exposed by a getter. With no setters and no
 * initializing constructor, the fields get values only by reflection and otherwise stay null.
 */
package ua.renlalix.cb.utils.rest.models;

public class Bank {

  private String recipient_ifi_city;
  private String recipient_ifi_counter_i;
  private String recipient_ifi_prdl_s;
  private String recipient_ifi_t;
  private String recipient_ifi_text_t;

  public String getRecipient_ifi_city() {
    return recipient_ifi_city;
  }

  public String getRecipient_ifi_counter_i() {
    return recipient_ifi_counter_i;
  }

  public String getRecipient_ifi_prdl_s() {
    return recipient_ifi_prdl_s;
  }

  public String getRecipient_ifi_t() {
    return recipient_ifi_t;
  }

  public String getRecipient_ifi_text_t() {
    return recipient_ifi_text_t;
  }
}
