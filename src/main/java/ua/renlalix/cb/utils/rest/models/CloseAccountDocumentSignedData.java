/*
 * Value object for an account-closing order sent for signing. getId and getRef both return the id
 * given to the constructor, so a lookup by exchange reference finds the order by its id. getData
 * returns the data string exactly as it was passed in.
 */
package ua.renlalix.cb.utils.rest.models;

import app.payment.model.ExchangeDocument;

/**
 * Exchange document carrying the data to sign for closing an account, identified by the order
 * id.
 */
public class CloseAccountDocumentSignedData implements ExchangeDocument {

  private String id;
  private String data;

  public CloseAccountDocumentSignedData(String id, String data) {
    this.id = id;
    this.data = data;
  }

  public String getId() {
    return id;
  }

  public String getData() {
    return data;
  }

  @Override
  public String getRef() {
    return id;
  }

  /**
   * The close-account order has no document number of its own, so this is always null.
   */
  @Override
  public String getDocNumber() {
    return null;
  }
}
