/*
 * Rate text entity; toString returns the text itself, which is null when it is built from a null
 * rate.
 */
package ua.renlalix.cb.core.entity;

/**
 * Процентная ставка
 */
public class CreditOrderRateEntity extends CreditOrderTextEntity {

   public CreditOrderRateEntity(String name) {
      setText(name);
   }

   @Override
   public String toString() {
      return getText();
   }
}
