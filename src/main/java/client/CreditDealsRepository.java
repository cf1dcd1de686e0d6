/*
 * Fetches the company's credit deals, one deal's details and its credit limits from
 * CreditDealsService, and maps each response to core entities. Each request is wrapped in
 * authClient.authorize, and every result goes through the same network error transformer.
 * Eligibility is read from the auth client inside map, so it is read only after the authorized
 * request has emitted.
 */
package client;

import java.util.List;

import api.CreditDealsClient;
import app.credits.CreditsAuthClient;
import io.reactivex.Single;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.core.entity.CreditDealDetailsEntity;
import ua.renlalix.cb.core.entity.CreditDealEntity;
import ua.renlalix.cb.core.entity.CreditLimitEntity;
import ua.renlalix.cb.data.network.mappers.CreditContractMapper;
import ua.renlalix.cb.data.network.mappers.CreditDealMapper;
import ua.renlalix.cb.data.network.mappers.RaldeVioMapper;
import ua.renlalix.cb.data.network.request.CreditDealDetailsRequest;

/**
 * Loads the company's credit deals, one deal's details and the credit limits after the credits
 * module login. VIP
 * clients (the login's eligible segments) get the VIP contract names and detail layouts.
 */
public class CreditDealsRepository implements CreditDealsClient {

    private final CreditsAuthClient authClient;
    private final CreditDealsService service;
    private final CreditDealMapper dealMapper;
    private final CreditContractMapper contractMapper;
    private final NetworkErrorConverter errorConverter;
    private final RaldeVioMapper limitsMapper;

    public CreditDealsRepository(CreditsAuthClient authClient, CreditDealsService service,
                                 CreditDealMapper dealMapper, CreditContractMapper contractMapper,
                                 NetworkErrorConverter errorConverter, RaldeVioMapper limitsMapper) {
        this.authClient = authClient;
        this.service = service;
        this.dealMapper = dealMapper;
        this.contractMapper = contractMapper;
        this.errorConverter = errorConverter;
        this.limitsMapper = limitsMapper;
    }

    @Override
    public Single<List<CreditDealEntity>> getCreditDeals() {
        // The deal mapper is a shared field, so its VIP flag is set again on every call, right
        // before mapping. A later call can change it, but each call sets it before its own
        // mapping.
        return authClient.authorize(service.getDeals())
                .map(deals -> {
                    dealMapper.setVipClient(authClient.isEligible());
                    return dealMapper.mapList(deals);
                })
                .compose(errorConverter.defaultErrorTransformer());
    }

    @Override
    public Single<CreditDealDetailsEntity> getCreditDealDetails(String dealId) {
        // mapDeal picks a mapping for the deal and the eligibility flag, and that mapping is then
        // applied to the same deal. For example, an eligible login gets the VIP contract names and
        // detail layouts for that deal.
        return authClient.authorize(service.getDealDetails(new CreditDealDetailsRequest(dealId)))
                .map(deal -> contractMapper.mapDeal(deal, authClient.isEligible()).map(deal))
                .compose(errorConverter.defaultErrorTransformer());
    }

    @Override
    public Single<List<CreditLimitEntity>> getRaldeVio() {
        // Limits need no eligibility, so the response goes straight to the limits mapper.
        return authClient.authorize(service.getLimits())
                .map(limitsMapper::map)
                .compose(errorConverter.defaultErrorTransformer());
    }
}
