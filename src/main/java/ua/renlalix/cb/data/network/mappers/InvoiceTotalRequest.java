package ua.renlalix.cb.data.network.mappers;

/**
 * Invoice totals for a request body; all three amounts travel as strings under the serialized
 * names given by the annotations.
 */
public class InvoiceTotalRequest {

    @l8.c_2("sumWithoutVat")
    private final String sumWithoutVat;
    @l8.c_2("vat")
    private final String vat;
    @l8.c_2("sum")
    private final String sum;

    public InvoiceTotalRequest(String sumWithoutVat, String vat, String sum) {
        this.sumWithoutVat = sumWithoutVat;
        this.vat = vat;
        this.sum = sum;
    }

}
