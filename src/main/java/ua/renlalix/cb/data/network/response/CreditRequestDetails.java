/*
 * Bundles a list of CreditRequestStage, a CreditRequestType and a VIP flag, all set once in the
 * constructor. The final fields keep the references they are given, so the stages list stays
 * shared with whoever passed it in.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

public class CreditRequestDetails {

    private final List<CreditRequestStage> stages;
    private final CreditRequestType type;
    private final boolean isVip;

    public CreditRequestDetails(List<CreditRequestStage> stages, CreditRequestType type, boolean isVip) {
        this.stages = stages;
        this.type = type;
        this.isVip = isVip;
    }

    public List<CreditRequestStage> getStages() {
        return stages;
    }

    public CreditRequestType getType() {
        return type;
    }

    public boolean isVip() {
        return isVip;
    }
}
