/*
 * Works out a contract type for a credit deal. It first tries the type name sent in the deal's
 * additional info. If that fails, it searches a contract list for a match on the deal's ODB
 * contract type and operation code. The list is read once from a ContractSource at construction
 * and reused by every later map call. When neither step finds a match, map returns null.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Iterator;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.data.network.response.ContractResponse;
import ua.renlalix.cb.data.network.response.ContractTypeResponse;
import ua.renlalix.cb.data.network.response.CreditDealAdditionalInfoResponse;
import ua.renlalix.cb.data.network.response.CreditDealResponse;
import ua.renlalix.cb.data.network.response.OdbContractTypeResponse;

public class ContractTypeMapper extends Converter<CreditDealResponse, ContractTypeResponse> {
    private final List<ContractResponse> contracts;

    public ContractTypeMapper(ContractSource source){
        contracts = source.getContracts();
    }

    public interface ContractSource{
        List<ContractResponse> getContracts();
    }

    @Override
    public ContractTypeResponse map(CreditDealResponse source) {
        ContractTypeResponse type;

        //try to find via additional_info type
        CreditDealAdditionalInfoResponse additionalInfo = source.getAdditionalInfo();
        // The credit type string must equal an enum constant name exactly, case included; an
        // unmatched name falls through to the contract-list search.
        if(additionalInfo != null && additionalInfo.getCreditType() != null){
            ContractTypeResponse[] values = ContractTypeResponse.values();
            for (ContractTypeResponse contractType : values) {
                if (contractType.name().equals(additionalInfo.getCreditType())) {
                    type = contractType;
                    return type;
                }
            }
        }

        //try to find via operation code & ODB contract type
        if(contracts != null){
            for(Iterator<ContractResponse> i = contracts.iterator(); i.hasNext();){
                ContractResponse contract = i.next();

                OdbContractTypeResponse tag = source.getOdbContractType();

                String codEr = source.getCodEr();

                // The first contract whose lists hold both the deal's ODB type and its operation
                // code wins, so list order decides between overlapping contracts.
                if(contract.getOdbContractTypes().contains(tag) && contract.getOperationCodes().contains(codEr)){
                    type = contract.getContractType();
                    return type;
                }
            }
        }
        return null;
    }

    @Override
    public CreditDealResponse reverseMap(ContractTypeResponse creditOrderContractTypeEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
