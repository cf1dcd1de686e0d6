package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class SettingsResponse {

    /**
     * The boxed Long lets an absent value stay null instead of 0.
     */
    @c_2("BUDGET_STRUCTURAL_AVAILABLE_FROM")
    private Long budgetStructuralAvailableFrom;

    public Long getBudgetStructuralAvailableFrom() {
        return budgetStructuralAvailableFrom;
    }
}
