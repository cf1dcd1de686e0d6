/*
 * Gson request body carrying either one key label or a list of key labels. Which one is set
 * depends on the constructor used, and the other field stays null. With Gson's default settings,
 * that null field is left out of the JSON.
 */
package ua.renlalix.cb.data.network.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AcskCheckKeyRequest {

  @SerializedName("nameKeyLabel")
  private String nameKeyLabel;

  @SerializedName("nameKeyLabels")
  private List<String> nameKeyLabels;

  public AcskCheckKeyRequest(String nameKeyLabel) {
    this.nameKeyLabel = nameKeyLabel;
  }

  public String getNameKeyLabel() {
    return nameKeyLabel;
  }

  public List<String> getNameKeyLabels() {
    return nameKeyLabels;
  }

  public AcskCheckKeyRequest(List<String> nameKeyLabels) {
    this.nameKeyLabels = nameKeyLabels;
  }
}
