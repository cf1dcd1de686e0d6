/*
 * Loads a JSON asset that lists, per client group and credit request type, the ordered stages of a
 * request, and answers lookups into it. The parsed map is keyed first by client group ("vip" or
 * "msb") and then by the credit type's enum name. VIP lookups fall back to the msb entry when no
 * VIP entry exists. Each type holds a list of stages, each with a state, an owner and a timing.
 */
package ua.renlalix.cb.data.network.data;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.labels.RateLabels;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.data.network.response.CreditRequestState;
import ua.renlalix.cb.data.network.response.CreditRequestType;
import ua.renlalix.cb.data.network.response.ParticipantType;

public class CreditRequestDetailsData {

    private static final String VIP_KEY = "vip";
    private static final String MSB_KEY = "msb";

    private Map<String, Map<String, CreditTypeData>> map;

    /**
     * Parses once, at construction; on malformed JSON the error is printed and map stays null.
     */
    public CreditRequestDetailsData(RateLabels rateLabels) {
        String json = rateLabels.readAsset("order_detail_credit.json");
        try {
            map = new Gson().fromJson(json, new TypeToken<Map<String, Map<String, CreditTypeData>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * VIP clients get the vip entry when one exists, else the msb one; other clients only ever use
     * msb.
     */
    public CreditTypeData getCreditTypeData(boolean isVip, CreditRequestType creditType) {
        if (isVip) {
            CreditTypeData creditTypeData = getCreditTypeData(VIP_KEY, creditType);
            if (creditTypeData == null) {
                creditTypeData = getCreditTypeData(MSB_KEY, creditType);
            }
            return creditTypeData;
        } else {
            return getCreditTypeData(MSB_KEY, creditType);
        }
    }

    /**
     * Null when the client group or the type name is absent.
     */
    private CreditTypeData getCreditTypeData(String client, CreditRequestType creditType) {
        Map<String, CreditTypeData> creditTypeDataMap = map.get(client);
        if (creditTypeDataMap != null) {
            return creditTypeDataMap.get(creditType.name());
        }
        return null;
    }

    public static class CreditTypeData {

        /**
         * First stage whose state equals state, or null.
         */
        public CreditStageData getStageByState(CreditRequestState state) {
            for (CreditStageData creditStageData : stages) {
                if (creditStageData.state == state) {
                    return creditStageData;
                }
            }
            return null;
        }

        public List<CreditStageData> getStages() {
            return stages;
        }

        /**
         * Filled by Gson from the JSON, in file order.
         */
        List<CreditStageData> stages;
    }

    public static class CreditStageData {

        public CreditRequestState getState() {
            return state;
        }

        public ParticipantType getStateOwner() {
            return stateOwner;
        }

        public int getTiming() {
            return timing;
        }

        /**
         * The JSON fields "status" and "statusOwner" map onto state and stateOwner.
         */
        @SerializedName("status")
        private CreditRequestState state;
        private int timing;
        @SerializedName("statusOwner")
        private ParticipantType stateOwner;
    }
}
