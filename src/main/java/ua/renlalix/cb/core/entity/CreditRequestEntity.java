/*
 * Immutable summary row for one credit request; every value is fixed at construction and returned
 * unchanged by its getter. Amount and date stay as text and are not parsed here.
 */
package ua.renlalix.cb.core.entity;

public class CreditRequestEntity {
   private final String id;
   private final CreditTypeEntity type;
   private final String number;
   private final String date;
   private final String name;
   private final String status;
   private final StatusColor statusColor;
   /**
    * Kept as text alongside the currency code string; no numeric form is derived.
    */
   private final String amount;
   private final String currency;
   private final CreditClientTypeEntity clientType;
   private final CreditRequestStateEntity stateEntity;

   /**
    * Eleven positional parameters with several Strings side by side, so swapping two of them, such
    * as number and date, still compiles.
    */
   public CreditRequestEntity(String id, CreditTypeEntity type, String number, String date, String name, String status, StatusColor statusColor,
         String amount, String currency, CreditClientTypeEntity clientType, CreditRequestStateEntity stateEntity) {
      this.id = id;
      this.type = type;
      this.number = number;
      this.date = date;
      this.name = name;
      this.status = status;
      this.statusColor = statusColor;
      this.amount = amount;
      this.currency = currency;
      this.clientType = clientType;
      this.stateEntity = stateEntity;
   }

   public String getAmount() {
      return amount;
   }

   public CreditClientTypeEntity getClientType() {
      return clientType;
   }

   public String getCurrency() {
      return currency;
   }

   public String getDate() {
      return date;
   }

   public String getId() {
      return id;
   }

   public String getName() {
      return name;
   }

   public String getNumber() {
      return number;
   }

   /**
    * Returns the stateEntity field, which is the last constructor argument.
    */
   public CreditRequestStateEntity getState() {
      return stateEntity;
   }

   public String getStatus() {
      return status;
   }

   public StatusColor getStatusColor() {
      return statusColor;
   }

   public CreditTypeEntity getType() {
      return type;
   }
}
