/*
 * Holds the result of a confirmation check: channel, error code and result strings plus a nested
 * ConfirmData, all read from keys starting with "bp_confirm_".
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class MelsaTraCheckConfirmResponse {

  @SerializedName("bp_confirm_channel")
  private String channel;
  /**
   * The "bp_confirm_dialogs" object is parsed into ConfirmData and is null when the key is absent.
   */
  @SerializedName("bp_confirm_dialogs")
  private ConfirmData confirmData;
  @SerializedName("bp_confirm_error_code")
  private String confirmErrorCode;
  @SerializedName("bp_confirm_result")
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
   * Holds two dialog descriptions read from the keys "channels" and "sms". Either may be null on
   * its own, so each needs its own check.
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
