package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

/**
 * The type comes as a list here, unlike the single contract type in the deal details reply.
 */
public class CreditOrderDetailsResponse {

    @c_2("header") private String header;
    @c_2("type") private List<ContractTypeResponse> type;
    @c_2("primary") private List<CreditOrderDetailsPrimaryResponse> primary;
    @c_2("detail") private List<CreditOrderDetailsSecondResponse> detail;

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
