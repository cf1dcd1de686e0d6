/*
 * Immutable holder for an int year and a signature string, set once by the constructor and read
 * back through getters.
 */
package ua.renlalix.cb.data.network.request;

public class TaxServiceRequest {

    private final int year;

    private final String signBase64;

    public TaxServiceRequest(int year, String signBase64) {
        this.year = year;
        this.signBase64 = signBase64;
    }

    public String getSignBase64() {
        return signBase64;
    }

    public int getYear() {
        return year;
    }
}
