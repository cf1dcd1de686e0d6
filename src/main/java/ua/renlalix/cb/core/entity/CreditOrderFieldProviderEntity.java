/*
 * Mutable link to the currency and repayments fields, read by the amount and percent fields on
 * each call so they see the current selection. The currency field must be set before those fields
 * are read; repayments may stay null.
 */
package ua.renlalix.cb.core.entity;

public class CreditOrderFieldProviderEntity {
   private CreditOrderField<?> currencyEntity;
   private CreditOrderField<?> repaymentsEntity;

   public CreditOrderField<?> getCurrencyEntity() {
      return currencyEntity;
   }

   public CreditOrderField<?> getRepaymentsEntity() {
      return repaymentsEntity;
   }

   public void setCurrencyEntity(CreditOrderField<?> currencyEntity) {
      this.currencyEntity = currencyEntity;
   }

   public void setRepaymentsEntity(CreditOrderField<?> repaymentsEntity) {
      this.repaymentsEntity = repaymentsEntity;
   }

}
