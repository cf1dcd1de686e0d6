/*
 * Names five payment source codes as string constants, and isBudget checks whether a code is one
 * of the four listed as budget sources.
 */
package ua.renlalix.cb.utils.rest.models;

import java.util.Arrays;
import java.util.List;

public class PaymentSource {

    public static final String ANDROID = "andr";
    public static final String IOS_BUDGET = "ios_budget";
    public static final String ANDROID_BUDGET = "andr_budget";
    public static final String V3_BUDGET = "v3_budget";
    public static final String BUDGET_STRUCT = "bs";

    private static final List<String> BUDGETS_SOURCE = Arrays.asList(
            V3_BUDGET,
            ANDROID_BUDGET,
            IOS_BUDGET,
            BUDGET_STRUCT
    );

    /**
     * Null returns false without a list lookup; otherwise the match is exact and case-sensitive,
     * so "v3_budget" gives true and "andr" gives false.
     */
    public static boolean isBudget(String source) {
        if (source != null) {
            return BUDGETS_SOURCE.contains(source);
        }
        return false;
    }

}
