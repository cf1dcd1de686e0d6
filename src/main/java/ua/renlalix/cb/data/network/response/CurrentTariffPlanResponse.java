/*
 * Holds one tariff id string, bound to the key tariff_id by its field name.
 */
package ua.renlalix.cb.data.network.response;

public class CurrentTariffPlanResponse {
    private String tariff_id;

    public String getTariff_id() {
        return tariff_id;
    }
}
