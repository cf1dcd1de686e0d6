package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

/**
 * The fields are final, but the c_2 keys show they are filled from JSON as well as through the
 * constructor.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ContractResponse {

    @c_2("contract_type")
    private final ContractTypeResponse contractType;

    @c_2("odb_contract_types")
    private final List<OdbContractTypeResponse> odbContractTypes;

    @c_2("operation_codes")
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
