/*
 * Holds an order-details reply: a header string, a list of ContractTypeResponse entries, primary
 * entries, and detail entries whose values stay raw JSON in CreditOrderDetailsSecondResponse.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CreditOrderDetailsResponse {

    @SerializedName("header") private String header;
    /**
     * Here type is read as a JSON array, unlike the single object under the same key in
     * CreditDealDetailsResponse.
     */
    @SerializedName("type") private List<ContractTypeResponse> type;
    @SerializedName("primary") private List<CreditOrderDetailsPrimaryResponse> primary;
    @SerializedName("detail") private List<CreditOrderDetailsSecondResponse> detail;

    public List<CreditOrderDetailsSecondResponse> getDetail() {
        return detail;
    }

    public String getHeader() {
        return header;
    }

    public List<CreditOrderDetailsPrimaryResponse> getPrimary() {
        return primary;
    }

    public List<ContractTypeResponse> getType() {
        return type;
    }
}
