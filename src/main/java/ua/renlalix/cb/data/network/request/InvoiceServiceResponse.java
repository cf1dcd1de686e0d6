/*
 * Describes one line of an invoice: row identifiers, a code, name, amount, unit, price, a nested
 * total object and an integer VAT value, with a getter for every field. Every amount other than
 * vat travels as a string.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.data.network.mappers.InvoiceTotalRequest;

public class InvoiceServiceResponse {
    @SerializedName("rowId")
    private String rowId;
    @SerializedName("rowNumber")
    private String rowNumber;
    @SerializedName("codeUKTZED")
    private String codeUKTZED;
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private String amount;
    @SerializedName("unit")
    private String unit;
    @SerializedName("price")
    private String price;
    /**
     * Unlike the other amounts, total is serialized as a nested object rather than a string.
     */
    @SerializedName("total")
    private InvoiceTotalRequest total;
    /**
     * A primitive int, so it can never be null.
     */
    @SerializedName("vat")
    private int vat;

    /**
     * The total argument is a plain string. The constructor wraps it in an InvoiceTotalRequest
     * whose other two arguments are null, so getTotal returns that wrapper rather than the string.
     */
    public InvoiceServiceResponse(String rowId, String rowNumber, String codeUKTZED, String name, String amount, String unit, String price, String total, int vat) {
        this.rowId = rowId;
        this.rowNumber = rowNumber;
        this.codeUKTZED = codeUKTZED;
        this.name = name;
        this.amount = amount;
        this.unit = unit;
        this.price = price;
        this.total = new InvoiceTotalRequest(total, null, null);
        this.vat = vat;
    }

    public String getAmount() {
        return amount;
    }

    public String getCodeUKTZED() {
        return codeUKTZED;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRowId() {
        return rowId;
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public InvoiceTotalRequest getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public int getVat() {
        return vat;
    }
}
