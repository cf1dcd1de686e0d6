/*
 * Holds one analytics result: category, action, label, identifier and a Throwable, all final
 * fields set once by the constructor and read through getters, with Serializable letting instances
 * go through Java serialization.
 */
package ua.renlalix.cb.analytics.response;

import java.io.Serializable;

public class AnalyticResponse implements Serializable {
    private final String action;
    private final String analyticsId;
    private final String category;
    private final Throwable error;
    private final String label;

    /**
     * Argument order differs from field order: the label comes before the analytics id.
     */
    public AnalyticResponse(String category, String action, String label, String analyticsId, Throwable error) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.analyticsId = analyticsId;
        this.error = error;
    }

    public String getAction() {
        return this.action;
    }

    public String getAnalyticsId() {
        return this.analyticsId;
    }

    public String getCategory() {
        return this.category;
    }

    public Throwable getError() {
        return this.error;
    }

    public String getLabel() {
        return this.label;
    }
}
