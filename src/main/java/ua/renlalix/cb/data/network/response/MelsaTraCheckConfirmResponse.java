package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Confirmation state, read from the "bp_confirm_*" keys.
 */
public class MelsaTraCheckConfirmResponse {

  @c_2("bp_confirm_channel")
  private String channel;
  @c_2("bp_confirm_dialogs")
  private ConfirmData confirmData;
  @c_2("bp_confirm_error_code")
  private String confirmErrorCode;
  @c_2("bp_confirm_result")
  private String result;

  public String getChannel() {
    return channel;
  }

  public ConfirmData getConfirmData() {
    return confirmData;
  }

  public String getConfirmErrorCode() {
    return confirmErrorCode;
  }

  public String getResult() {
    return result;
  }

  /**
   * Dialog settings for each confirmation channel; either one may be null.
   */
  public static class ConfirmData {

    private ConfirmStateResponseDialog channels;
    private ConfirmStateResponseDialog sms;

    public ConfirmStateResponseDialog getChannels() {
      return channels;
    }

    public ConfirmStateResponseDialog getSms() {
      return sms;
    }
  }
}
