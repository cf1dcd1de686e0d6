package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

public class CreditConditionResponse {

    @c_2("version_condition")
    private String versionCondition;
    /**
     * Unlike the private field above, these are package-private.
     */
    @c_2("loan_type_code")
    ContractTypeResponse contractType;
    @c_2("pledge")
    List<CreditPledgeResponse> pledge;
    @c_2("rates")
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
     * The only setter here; it lets callers replace the parsed contract type.
     */
    public void setContractType(ContractTypeResponse quickContractType) {
        this.contractType = quickContractType;
    }
}
