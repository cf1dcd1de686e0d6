/*
 * Adapts the credit order gateway to the orders screen's method names. Each default method only
 * delegates, so its behaviour is the gateway's.
 */
package client;

import java.util.List;

import app.credits.CreditOrderGateway;
import io.reactivex.Single;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.MultipleActionResult;

/**
 * Credit orders under the names the orders screen calls; each one is the gateway's operation.
 */
public interface CreditOrdersClient extends CreditOrderGateway {

    /**
     * The orders list comes from getConditions.
     */
    default Single<List<CreditOrderEntity>> fetchOrders() {
        return getConditions();
    }

    default Single<String> fetchCommonAmount(List<CreditOrderEntity> orders) {
        return calculateTotal(orders);
    }

    default Single<MultipleActionResult<CreditOrderEntity>> sendOrders(List<CreditOrderEntity> orders) {
        return applyOrders(orders);
    }
}
