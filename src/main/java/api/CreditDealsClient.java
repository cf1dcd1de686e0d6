package api;

import java.util.List;

import ua.renlalix.cb.core.entity.CreditDealDetailsEntity;
import ua.renlalix.cb.core.entity.CreditDealEntity;

import io.reactivex.Single;

/**
 * The current company's credit deals and the details of one deal.
 */
public interface CreditDealsClient {

    Single<List<CreditDealEntity>> getCreditDeals();

    Single<CreditDealDetailsEntity> getCreditDealDetails(String dealId);
}
