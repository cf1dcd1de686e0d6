/*
 * Buy and sale rates for EUR and USD. The outer fields bind by their own names. Each Currency
 * holds two Rate objects under keys B and S, and each Rate carries a value and its delta.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CurrencyRatesResponse {
    /**
     * Under Gson's default naming these field names are the JSON keys, so renaming EUR or USD
     * breaks parsing unless a SerializedName is added.
     */
    private Currency EUR;
    private Currency USD;

    public Currency getEUR() {
        return EUR;
    }

    public Currency getUSD() {
        return USD;
    }

    public static class Currency {
        @SerializedName("B") private Rate buyRate;
        @SerializedName("S") private Rate saleRate;

        public Rate getBuyRate() {
            return buyRate;
        }

        public Rate getSaleRate() {
            return saleRate;
        }

        public static class Rate {
            /**
             * Primitive floats, so an absent rate or rate_delta reads as 0.0f instead of null.
             */
            @SerializedName("rate") private float value;
            @SerializedName("rate_delta") private float delta;

            public float getDelta() {
                return delta;
            }

            public float getValue() {
                return value;
            }
        }
    }
}
