/*
 * Immutable holder of three balance amounts kept as strings: all, uah and nonUah.
 */
package ua.renlalix.cb.domain.models;

/**
 * Model class for a balance
 */
public class Balance {

    private String all;
    private String nonUah;
    private String uah;

    /**
     * The arguments come in the order all, uah, nonUah, which is not the order the fields are
     * declared in.
     */
    public Balance(String all, String uah, String nonUah) {
        this.all = all;
        this.uah = uah;
        this.nonUah = nonUah;
    }

    public String getAll() {
        return all;
    }

    public String getNonUah() {
        return nonUah;
    }

    public String getUah() {
        return uah;
    }
}
