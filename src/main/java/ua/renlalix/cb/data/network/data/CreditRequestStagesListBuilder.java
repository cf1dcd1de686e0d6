/*
 * Merges the stages a credit request has reached with the configured stage list for its type,
 * giving a full ordered stage list. build has three cases. When no stages were received, every
 * configured stage comes back as not passed. When the last received stage is in state OX or OF,
 * the received stages are returned unchanged. Otherwise the configured order is followed, using
 * the received stage for each state when one exists and a not-passed placeholder otherwise.
 */
package ua.renlalix.cb.data.network.data;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.data.network.response.CreditRequestStage;
import ua.renlalix.cb.data.network.response.CreditRequestStageNotPassed;
import ua.renlalix.cb.data.network.response.CreditRequestStageResponse;
import ua.renlalix.cb.data.network.response.CreditRequestState;
import ua.renlalix.cb.data.network.response.CreditRequestType;

public class CreditRequestStagesListBuilder {

    private final CreditRequestDetailsData creditRequestDetailsData;

    public CreditRequestStagesListBuilder(CreditRequestDetailsData creditRequestDetailsData) {
        this.creditRequestDetailsData = creditRequestDetailsData;
    }

    /**
     * Linear search for the first stage with the given external state, or null.
     */
    private CreditRequestStageResponse getCreditRequestStageFromListByState(List<CreditRequestStageResponse> creditRequestStages, CreditRequestState state) {
        for (CreditRequestStageResponse creditRequestStageResponse : creditRequestStages) {
            if (creditRequestStageResponse.getExternalState() == state) {
                return creditRequestStageResponse;
            }
        }
        return null;
    }

    public List<CreditRequestStage> build(List<CreditRequestStageResponse> creditRequestStages, CreditRequestType requestType, boolean isVIP) {
        List<CreditRequestStage> resultList = new ArrayList<>();
        // With nothing received, every configured stage becomes a placeholder carrying its timing
        // as text; no configuration yields an empty list.
        if (creditRequestStages.isEmpty()) {
            CreditRequestDetailsData.CreditTypeData creditTypeData = creditRequestDetailsData.getCreditTypeData(isVIP, requestType);
            if (creditTypeData != null) {
                for (CreditRequestDetailsData.CreditStageData stageData : creditTypeData.getStages()) {
                    resultList.add(new CreditRequestStageNotPassed(stageData.getState(), String.valueOf(stageData.getTiming())));
                }
            }
            return resultList;
        }

        // Only the last received stage is checked for the OX and OF states.
        CreditRequestStage lastStage = creditRequestStages.get(creditRequestStages.size() - 1);
        if (lastStage.getExternalState() == CreditRequestState.OX || lastStage.getExternalState() == CreditRequestState.OF) {
            resultList.addAll(creditRequestStages);
            return resultList;
        }

        // Received stages whose state is not configured are left out, and the output follows
        // configuration order, not the order received.
        CreditRequestDetailsData.CreditTypeData creditTypeData = creditRequestDetailsData.getCreditTypeData(isVIP, requestType);
        if (creditTypeData != null) {
            for (CreditRequestDetailsData.CreditStageData stageData : creditTypeData.getStages()) {
                CreditRequestStageResponse requestStageFromList = getCreditRequestStageFromListByState(creditRequestStages,
                        stageData.getState());

                if (requestStageFromList != null) {
                    resultList.add(requestStageFromList);
                } else {
                    resultList.add(new CreditRequestStageNotPassed(stageData.getState(), String.valueOf(stageData.getTiming())));
                }
            }
        }
        return resultList;
    }
}
