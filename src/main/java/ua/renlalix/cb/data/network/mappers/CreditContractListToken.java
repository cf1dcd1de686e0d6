/*
 * Gson type token for List<ContractResponse>, which CreditContractMapper uses to parse
 * credit_types.json. It keeps a reference to the mapper that created it.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import ua.renlalix.cb.data.network.response.ContractResponse;

class CreditContractListToken extends TypeToken<List<ContractResponse>> {
	final CreditContractMapper mapper;

	CreditContractListToken(CreditContractMapper mapper) { this.mapper = mapper; }
}
