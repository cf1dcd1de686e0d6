/*
 * Contract description: a ContractTypeResponse code from "contract_type", a list of
 * OdbContractTypeResponse from "odb_contract_types" and operation codes from "operation_codes".
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are final, but the SerializedName keys show they are filled from JSON as well as through the
 * constructor.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ContractResponse {

    // Matched against the SerializedName keys of ContractTypeResponse, so the code in the payload
    // selects one enum constant.
    @SerializedName("contract_type")
    private final ContractTypeResponse contractType;

    @SerializedName("odb_contract_types")
    private final List<OdbContractTypeResponse> odbContractTypes;

    // The constructor stores the given lists directly and the getters hand them back, so later
    // changes to a list that was passed in show through this object.
    @SerializedName("operation_codes")
    private final List<String> operationCodes;

    public ContractResponse(final ContractTypeResponse contractType, final List<OdbContractTypeResponse> odbContractTypes,
        final List<String> operationCodes) {
        this.contractType = contractType;
        this.odbContractTypes = odbContractTypes;
        this.operationCodes = operationCodes;
    }

    public ContractTypeResponse getContractType() {
        return contractType;
    }

    public List<OdbContractTypeResponse> getOdbContractTypes() {
        return odbContractTypes;
    }

    public List<String> getOperationCodes() {
        return operationCodes;
    }

}
