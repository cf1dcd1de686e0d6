/*
 * Adds listing the deals and looking up one deal by id to the credit-limit call inherited from
 * RaldeVioClient. All calls are Singles.
 */
package api;

import java.util.List;

import ua.renlalix.cb.core.entity.CreditDealDetailsEntity;
import ua.renlalix.cb.core.entity.CreditDealEntity;

import io.reactivex.Single;

/**
 * The current company's credit deals, the details of one deal and (as a RaldeVioClient) its credit
 * limits.
 */
public interface CreditDealsClient extends RaldeVioClient {

    Single<List<CreditDealEntity>> getCreditDeals();

    Single<CreditDealDetailsEntity> getCreditDealDetails(String dealId);
}
