/*
 * Gson type token for List<ContractResponse>, which CreditDealMapper uses to parse
 * credit_types.json. It holds the mapper that created it.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import ua.renlalix.cb.data.network.response.ContractResponse;

class CreditDealListToken extends TypeToken<List<ContractResponse>> {
	final CreditDealMapper mapper;

	CreditDealListToken(CreditDealMapper mapper) { this.mapper = mapper; }
}
