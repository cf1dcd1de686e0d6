package ua.renlalix.cb.core.domain.client;

import java.util.List;

import ua.renlalix.cb.core.entity.CreditClientTypeEntity;
import ua.renlalix.cb.core.entity.CreditRequestDetailsEntity;
import ua.renlalix.cb.core.entity.CreditRequestEntity;
import ua.renlalix.cb.core.entity.CreditTypeEntity;

import ub.p_2;

/**
 * Credit requests remote client.
 */
public interface CreditRequestsClient {

    /**
     * Get credit requests list.
     *
     * @return credit requests
     */
    p_2<List<CreditRequestEntity>> getCreditRequests();

    /**
     * Get credit request details.
     *
     * @param number request number
     * @param type credit type
     * @param clientType client type
     *
     * @return credit request details
     */
    p_2<List<CreditRequestDetailsEntity>> getCreditRequestDetails(String number, CreditTypeEntity type, CreditClientTypeEntity clientType);
}
