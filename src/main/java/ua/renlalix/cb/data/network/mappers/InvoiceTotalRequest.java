/*
 * Immutable request body for invoice totals. Its three amounts are kept as strings and serialized
 * by Gson under sumWithoutVat, vat and sum.
 */
package ua.renlalix.cb.data.network.mappers;

import com.google.gson.annotations.SerializedName;

public class InvoiceTotalRequest {

    @SerializedName("sumWithoutVat")
    private final String sumWithoutVat;
    @SerializedName("vat")
    private final String vat;
    @SerializedName("sum")
    private final String sum;

    public InvoiceTotalRequest(String sumWithoutVat, String vat, String sum) {
        this.sumWithoutVat = sumWithoutVat;
        this.vat = vat;
        this.sum = sum;
    }

}
