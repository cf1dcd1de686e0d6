/*
 * Immutable float pair: a rate value and its delta, stored as passed in.
 */
package ua.renlalix.cb.core.entity;

public class CurrencyRateEntity {
   private final float value;
   private final float delta;

   public CurrencyRateEntity(float value, float delta) {
      this.value = value;
      this.delta = delta;
   }

   public float getDelta() {
      return delta;
   }

   public float getValue() {
      return value;
   }
}
