/*
 * Currency code constants, each named by its three-letter code.
 */
package ua.renlalix.cb.core.entity;

public enum CurrencyEntity {

   UAH,
   AUD,
   GBP,
   DKK,
   USD,
   ISK,
   CAD,
   NOK,
   SEK,
   CHF,
   JPY,
   EUR,
   XDR,
   XAU,
   XPD,
   XPT,
   XAG,
   BYR,
   BGL,
   AMD,
   GEL,
   HKD,
   EEK,
   ILS,
   INR,
   KZT,
   KGS,
   KWD,
   LVL,
   LTL,
   MTL,
   MDL,
   NZD,
   PLN,
   KRW,
   RUR,
   ROL,
   SAR,
   SGD,
   SKK,
   SIT,
   TRL,
   HUF,
   XOF,
   XAF,
   HRK,
   CNY,
   AZM,
   EGP,
   TWD,
   TJS,
   TMM,
   UZS,
   YUM;

    /**
     * Returns the bare code, for example "USD", which is what valueOf accepts, so the string form
     * converts back to the constant.
     */
    @Override
    public String toString() {
        return name();
    }
}
