/*
 * Holds one set of credit conditions: a version string, a contract type object, and lists of
 * pledge and rate entries, each read from a snake_case JSON key. Only the contract type has a
 * setter.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CreditConditionResponse {

    @SerializedName("version_condition")
    private String versionCondition;
    /**
     * Unlike versionCondition, this field and the two lists are package-private, so classes in
     * this package can reach them without getters.
     */
    @SerializedName("loan_type_code")
    ContractTypeResponse contractType;
    @SerializedName("pledge")
    List<CreditPledgeResponse> pledge;
    @SerializedName("rates")
    List<CreditRateResponse> rates;


    public ContractTypeResponse getContractType() {
        return contractType;
    }

    public List<CreditPledgeResponse> getPledge() {
        return pledge;
    }

    public List<CreditRateResponse> getRates() {
        return rates;
    }

    public String getVersionCondition() {
        return versionCondition;
    }

    /**
     * Replaces whatever Gson parsed from "loan_type_code", and later calls to getContractType
     * return the new value.
     */
    public void setContractType(ContractTypeResponse quickContractType) {
        this.contractType = quickContractType;
    }
}
