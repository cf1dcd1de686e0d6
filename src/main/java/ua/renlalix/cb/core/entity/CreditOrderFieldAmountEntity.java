/*
 * Holds an editable credit amount whose limits depend on the currency chosen in a sibling field,
 * which it reaches through the shared CreditOrderFieldProviderEntity. getName keeps a cached
 * currency name and, whenever the selected currency differs from it, resets the text to that
 * currency's minimum or to "0". getMinAmount and getMaxAmount read the cached currency, so getName
 * must run before them; isEmpty does this by passing getName() as the argument. A value counts as
 * entered only when its text is present and falls inside both limits.
 */
package ua.renlalix.cb.core.entity;

import app.util.Maybe;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CreditOrderFieldAmountEntity extends CreditOrderField<CreditOrderTextEntity> {

   public static double SPECIAL_MAX_AMOUNT = 9_999_999_999_999.99d;

   private final String header;
   private final CreditOrderFieldProviderEntity creditOrderFieldProviderEntity;
   /**
    * Keyed by currency name; values are decimal strings parsed with BigDecimal on each read, so a
    * malformed entry throws NumberFormatException.
    */
   private final Map<String, String> minAmount;
   private final Map<String, String> maxAmount;
   private final CreditOrderTextEntity creditOrderAmountEntity;
   private final Maybe<String> notice;

   /**
    * Currency name last seen by getName, or null after construction or clearValueSelection.
    */
   private String currency;

   public CreditOrderFieldAmountEntity(String header, CreditOrderFieldProviderEntity creditOrderFieldProviderEntity,
                                       Map<String, String> minAmount, Map<String, String> maxAmount,
                                       CreditOrderTextEntity creditOrderAmountEntity, Maybe<String> notice) {
      this.header = header;
      this.creditOrderFieldProviderEntity = creditOrderFieldProviderEntity;
      this.minAmount = minAmount;
      this.maxAmount = maxAmount;
      this.creditOrderAmountEntity = creditOrderAmountEntity;
      this.notice = notice;
   }

   @Override
   public void clearValueSelection() {
      creditOrderAmountEntity.setText(null);
      currency = null;
   }

   public String getCurrency() {
      return creditOrderFieldProviderEntity.getCurrencyEntity().getName();
   }

   @Override
   public String getHeader() {
      return header;
   }

   public BigDecimal getMaxAmount() {
      String amount = maxAmount.get(currency);
      if (amount != null) {
         return new BigDecimal(amount);
      }

      // With no entry for the currency, the ceiling is 2147483647.
      return BigDecimal.valueOf(Integer.MAX_VALUE);
   }

   public BigDecimal getMinAmount() {
      String amount = minAmount.get(currency);
      if (amount != null) {
         return new BigDecimal(amount);
      }

      return BigDecimal.ZERO;
   }

   @Override
   public String getName() {
      CreditOrderField<?> creditOrderField = creditOrderFieldProviderEntity.getCurrencyEntity();
      if (currency == null || !currency.equals(creditOrderField.getName())) {
         currency = creditOrderField.getName();
         String minValue = minAmount.get(currency);
         if (minValue != null) {
            creditOrderAmountEntity.setText(minValue);
         } else {
            creditOrderAmountEntity.setText("0");
         }
      }
      return creditOrderAmountEntity.getText();
   }

   public Maybe<String> getNotice() {
      return notice;
   }

   @Override
   public List<CreditOrderFieldValueEntity<CreditOrderTextEntity>> getValues() {
      creditOrderAmountEntity.setText(getName());
      CreditOrderFieldValueEntity<CreditOrderTextEntity> creditOrderFieldValueEntity
            = new CreditOrderFieldValueEntity<CreditOrderTextEntity>("", creditOrderAmountEntity);
      creditOrderFieldValueEntity.setSelected(!isEmpty());
      return Collections.singletonList(creditOrderFieldValueEntity);
   }

   @Override
   public boolean isEmpty() {
      // Example with min 1000 and max 500000: text "200" fails the minimum, so the field counts as
      // empty and getValues marks it unselected.
      return creditOrderAmountEntity.getText() == null || creditOrderAmountEntity.getText().isEmpty()
            || !isValidMinAmount(getName()) || !isValidMaxAmount(getName());
   }

   @Override
   public boolean isMultiple() {
      return false;
   }

   /**
    * Unparsable text such as "abc" is ignored here and passes; isEmpty still rejects it through
    * isValidMinAmount.
    */
   public boolean isValidMaxAmount(String amount) {
      BigDecimal maxValue = getMaxAmount();
      if (maxValue != null) {
         try {
            if (new BigDecimal(amount).compareTo(maxValue) > 0) {
               return false;
            }
         } catch (Exception ignored) {
         }
      }

      return true;
   }

   /**
    * Unparsable text fails, for example "abc" returns false; null still passes.
    */
   public boolean isValidMinAmount(String amount) {
      BigDecimal minValue = getMinAmount();
      if (minValue != null) {
         try {
            if (new BigDecimal(amount).compareTo(minValue) < 0) {
               return false;
            }
         } catch (Exception ignored) {
            return amount == null;
         }
      }

      return true;
   }

   public void setValue(String value) {
      creditOrderAmountEntity.setText(value);
   }
}
