/*
 * Request body sending a currency code and an operation code under "ccy" and "opcode"; both are
 * fixed at construction.
 */
package ua.renlalix.cb.utils.rest.models.json;

import com.google.gson.annotations.SerializedName;

public class ExchangeRatesRequest {

    @SerializedName("ccy")
    private final String ccy;

    @SerializedName("opcode")
    private final String opcode;

    public ExchangeRatesRequest(String ccy, String opcode) {
        this.ccy = ccy;
        this.opcode = opcode;
    }
}
