/*
 * Read-only interest rate, derived from the currency and repayment options selected in the fields
 * held by the shared provider and looked up in a nested map. The rate is recomputed on every
 * getName call, so it follows selection changes without stored state; getValues and isEmpty both
 * go through getName.
 */
package ua.renlalix.cb.core.entity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CreditOrderFieldPercentEntity extends CreditOrderField<CreditOrderRateEntity> {

   private final String header;

   /**
    * Outer key is a currency value's toString, inner key is a repayment value's toString, and the
    * value is the rate text.
    */
   private Map<String, Map<String, String>> rates;

   private CreditOrderFieldProviderEntity creditOrderFieldProviderEntity;

   public CreditOrderFieldPercentEntity(String header, CreditOrderFieldProviderEntity creditOrderFieldProviderEntity, Map<String, Map<String, String>> rates) {
      this.header = header;
      this.creditOrderFieldProviderEntity = creditOrderFieldProviderEntity;
      this.rates = rates;
   }

   @Override
   public void clearValueSelection() {
      // do nothing;
   }

   @Override
   public String getHeader() {
      return header;
   }

   @Override
   public String getName() {
      CreditOrderField<?> currencyEntity = creditOrderFieldProviderEntity.getCurrencyEntity();
      String rate = null;
      // Example: rates {"UAH": {"12": "18.5"}} with UAH and repayment 12 selected gives "18.5"; a
      // selected currency missing from the map stops the search at once with null.
      outer:   for (CreditOrderFieldValueEntity value : currencyEntity.getValues()) {
         if (value.isSelected() && value.getValue() != null) {
            String currencyValue = value.getValue().toString();
            Map<String, String> rateMap = rates.get(currencyValue);
            if (rateMap == null) {
               break;
            }
            CreditOrderField<?> repayments = creditOrderFieldProviderEntity.getRepaymentsEntity();
            if (repayments == null) {
               // Which entry comes first follows the map's iteration order.
               for (String s : rateMap.values()) {
                  rate = s;
                  break outer; // возьмем любую строку :)
               }
            } else {
               List<? extends CreditOrderFieldValueEntity<?>> repaymentsEntityValues = repayments.getValues();
               // If no repayment is selected, the outer loop moves on to any later selected
               // currency value.
               for (CreditOrderFieldValueEntity<?> repaymentsEntityValue : repaymentsEntityValues) {
                  if (repaymentsEntityValue.isSelected() && repaymentsEntityValue.getValue() != null) {
                     String repaymentsValue = repaymentsEntityValue.getValue().toString();
                     rate = rateMap.get(repaymentsValue);
                     break outer;
                  }
               }
            }
         }
      }
      return rate;
   }

   @Override
   public List<CreditOrderFieldValueEntity<CreditOrderRateEntity>> getValues() {
      // The single value is always marked selected, even when the rate is null.
      CreditOrderRateEntity creditOrderRateEntity = new CreditOrderRateEntity(getName());
      CreditOrderFieldValueEntity<CreditOrderRateEntity> creditOrderFieldValueEntity
            = new CreditOrderFieldValueEntity<CreditOrderRateEntity>(getName(), creditOrderRateEntity);
      creditOrderFieldValueEntity.setSelected(true);
      return Collections.singletonList(creditOrderFieldValueEntity);
   }

   @Override
   public boolean isEmpty() {
      return getName() == null;
   }

   @Override
   public boolean isMultiple() {
      return false;
   }

}
