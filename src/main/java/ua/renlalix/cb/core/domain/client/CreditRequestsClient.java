package ua.renlalix.cb.core.domain.client;

import java.util.List;

import ua.renlalix.cb.core.entity.CreditClientTypeEntity;
import ua.renlalix.cb.core.entity.CreditRequestDetailsEntity;
import ua.renlalix.cb.core.entity.CreditRequestEntity;
import ua.renlalix.cb.core.entity.CreditTypeEntity;

import io.reactivex.Single;

/**
 * Credit requests remote client.
 */
public interface CreditRequestsClient {

    /**
     * Get credit requests list.
     *
     * @return credit requests
     */
    Single<List<CreditRequestEntity>> getCreditRequests();

    /**
     * Get credit request details.
     *
     * @param number request number
     * @param type credit type
     * @param clientType client type
     *
     * @return credit request details
     */
    Single<List<CreditRequestDetailsEntity>> getCreditRequestDetails(String number, CreditTypeEntity type, CreditClientTypeEntity clientType);
}
