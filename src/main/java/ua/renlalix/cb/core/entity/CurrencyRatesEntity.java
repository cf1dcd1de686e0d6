/*
 * Immutable buy and sale rates for one currency, each a CurrencyRateEntity with its own value and
 * delta.
 */
package ua.renlalix.cb.core.entity;

public class CurrencyRatesEntity {
   private final CurrencyEntity currencyEntity;
   private final CurrencyRateEntity buy;
   private final CurrencyRateEntity sale;

   public CurrencyRatesEntity(CurrencyEntity currencyEntity, CurrencyRateEntity buy, CurrencyRateEntity sale) {
      this.currencyEntity = currencyEntity;
      this.buy = buy;
      this.sale = sale;
   }

   public CurrencyRateEntity getBuy() {
      return buy;
   }

   public CurrencyEntity getCurrencyEntity() {
      return currencyEntity;
   }

   public CurrencyRateEntity getSale() {
      return sale;
   }
}
