/*
 * Holds a reply's success flag and text. A server reply is built from the flag alone, and its text
 * is filled later through setMessage. A message built on the client takes text and a Type, and its
 * success stays false.
 */
package ua.renlalix.cb.utils.rest.models;

/**
 * A reply that carries only a success flag and a message text.
 */
public class Message {

  private boolean success;
  private String message;

  public Message(boolean success) {
    this.success = success;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /** How a message built on the client is shown. */
  public enum Type {
    WARNING
  }

  private Type type;

  public Message(String message, Type type) {
    this.message = message;
    this.type = type;
  }
}
