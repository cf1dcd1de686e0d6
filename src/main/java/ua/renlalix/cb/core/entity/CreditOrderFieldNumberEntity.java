/*
 * Number field that carries a maximum and its error message, which nothing here checks; the
 * inherited getName turns null text into "0" because the wrapped entity is a
 * CreditOrderNumberEntity.
 */
package ua.renlalix.cb.core.entity;

public class CreditOrderFieldNumberEntity extends CreditOrderFieldTextEntity {

   private final int maxValue;
   private final String maxValueInvalidMessage;

   public CreditOrderFieldNumberEntity(String header, int maxValue, String maxValueInvalidMessage, CreditOrderNumberEntity compositeField) {
      super(header, compositeField);
      this.maxValue = maxValue;
      this.maxValueInvalidMessage = maxValueInvalidMessage;
   }

   public int getMaxValue() {
      return maxValue;
   }

   public String getMaxValueInvalidMessage() {
      return maxValueInvalidMessage;
   }

}
