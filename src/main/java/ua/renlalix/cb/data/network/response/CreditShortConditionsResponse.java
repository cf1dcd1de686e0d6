/*
 * Condition keys read from JSON. Each constant's SerializedName gives the exact wire string, so
 * Gson picks the constant whose key equals the text it receives. A text that matches none of the
 * keys leaves the field null.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum CreditShortConditionsResponse {

    @SerializedName("percents_per_month_up_to_max_amount") PERCENTS_PER_MONTH_UP_TO_MAX_AMOUNT,
    @SerializedName("max_rate_from_min_amount") MAX_RATE_FROM_MIN_AMOUNT,
    @SerializedName("rate_from_min_amount") RATE_FROM_MIN_AMOUNT,
    @SerializedName("max_rate_up_to_max_amount") MAX_RATE_UP_TO_MAX_AMOUNT,
    @SerializedName("from_min_amount") FROM_MIN_AMOUNT,
    @SerializedName("max_rate_up_to_max_amount_up_to_grace_period") MAX_RATE_UP_TO_MAX_AMOUNT_UP_TO_GRACE_PERIOD,
    /**
     * The annotation and the constant sit on separate lines only to keep the width down; the
     * annotation still applies to the constant that follows it.
     */
    @SerializedName("depend_on_term_equivalent_without_insurance_payments_security")
        DEPEND_ON_TERM_EQUIVALENT_WITHOUT_INSURANCE_PAYMENTS_SECURITY,
    @SerializedName("depend_on_currency_from_min_to_max_amount") DEPEND_ON_CURRENCY_FROM_MIN_TO_MAX_AMOUNT,
    @SerializedName("from_min_to_max_rate_without_restrictions") FROM_MIN_TO_MAX_RATE_WITHOUT_RESTRICTIONS,
    @SerializedName("max_rates_without_limits") MAX_RATES_WITHOUT_LIMITS,
    @SerializedName("max_rate_min_amount_up_to_5_years_down_payment_from_20_percent")
        MAX_RATE_MIN_AMOUNT_UP_TO_5_YEARS_DOWN_PAYMENT_FROM_20_PERCENT,
    /**
     * The trailing comma after this last constant is legal Java and lets a new constant be
     * appended without editing this line.
     */
    @SerializedName("max_rate_from_min_amount_to_max_amount_without_insurance_payments")
        MAX_RATE_FROM_MIN_AMOUNT_TO_MAX_AMOUNT_WITHOUT_INSURANCE_PAYMENTS,
}
