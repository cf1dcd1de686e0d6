/*
 * Reads one optional setting; the boxed Long stays null when the key is missing, where a primitive
 * would read 0.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class SettingsResponse {

    @SerializedName("BUDGET_STRUCTURAL_AVAILABLE_FROM")
    private Long budgetStructuralAvailableFrom;

    public Long getBudgetStructuralAvailableFrom() {
        return budgetStructuralAvailableFrom;
    }
}
