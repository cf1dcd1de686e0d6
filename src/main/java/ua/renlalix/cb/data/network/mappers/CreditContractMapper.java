/*
 * Picks and configures a credit deal details mapper for a deal response. The contract type comes
 * from a ContractTypeMapper, whose list of known types is supplied by a lambda that reads the
 * credit_types.json asset. mapDeal asks one of four providers for a details mapper, sets the VIP
 * flag and the resolved type on it, and returns it. It does not apply that mapper to the response.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.List;

import com.google.gson.Gson;
import app.labels.RateLabels;
import ua.renlalix.cb.data.network.response.ContractResponse;
import ua.renlalix.cb.data.network.response.ContractTypeResponse;
import ua.renlalix.cb.data.network.response.CreditDealResponse;
import javax.inject.Provider;

/**
 * Выбирает маппер деталей кредитного договора по типу договора и передаёт ему признак VIP-клиента.
 */
public class CreditContractMapper {

    private final ContractTypeMapper contractTypeMapper;
    private final Provider<CreditDealDetailsMapper> standardProvider;
    private final Provider<CreditDealDetailsMapper2> l3Provider;
    private final Provider<CreditDealDetailsMapper3> l4Provider;
    private final Provider<CreditDealDetailsMapper4> l5Provider;
    private final RateLabels assets;

    public CreditContractMapper(RateLabels assets,
                                Provider<CreditDealDetailsMapper> standardProvider,
                                Provider<CreditDealDetailsMapper2> l3Provider,
                                Provider<CreditDealDetailsMapper3> l4Provider,
                                Provider<CreditDealDetailsMapper4> l5Provider) {
        this.assets = assets;
        this.standardProvider = standardProvider;
        this.l3Provider = l3Provider;
        this.l4Provider = l4Provider;
        this.l5Provider = l5Provider;
        // The lambda puts off reading the asset until ContractTypeMapper calls it, rather than
        // reading it during construction.
        this.contractTypeMapper = new ContractTypeMapper(() -> loadContractTypes());
    }

    private List<ContractResponse> loadContractTypes() {
    	final String json = assets.readAsset("credit_types.json");
    	// The token subclass carries the full generic List<ContractResponse> type that Gson needs
    	// to build typed elements.
    	return new Gson().fromJson(json, new CreditContractListToken(this).getType());
    }

    public CreditDealDetailsMapperBase mapDeal(CreditDealResponse response, boolean isVIPClient) {
        ContractTypeResponse contractType = contractTypeMapper.map(response);
        // An unknown or missing type is treated as CREDIT, so the switch below always gets a value
        // and picks the standard provider.
        if (contractType == null) contractType = ContractTypeResponse.CREDIT;
        CreditDealDetailsMapperBase detailsMapper;

        // Only L3, L4 and L5 have dedicated mappers. Every other type, CREDIT included, gets the
        // standard one.
        switch (contractType) {
        case L3: detailsMapper = l3Provider.get(); break;
        case L4: detailsMapper = l4Provider.get(); break;
        case L5: detailsMapper = l5Provider.get(); break;
        default: detailsMapper = standardProvider.get(); break;
        }
        // The type passed on is the resolved one, so the details mapper never receives null here.
        detailsMapper.setVipClient(isVIPClient);
        detailsMapper.setContractType(contractType);
        return detailsMapper;
    }
}
