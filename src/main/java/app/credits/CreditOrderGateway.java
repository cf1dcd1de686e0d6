/*
 * Each call answers with an RxJava Single holding one value or an error: the order conditions, a
 * total given as text for a chosen list, and a MultipleActionResult for the list that is sent.
 */
package app.credits;

import io.reactivex.Single;

import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.MultipleActionResult;

/**
 * Credit orders: the conditions to order from, the total of the chosen orders and sending them.
 */
public interface CreditOrderGateway {

    Single<List<CreditOrderEntity>> getConditions();

    Single<String> calculateTotal(List<CreditOrderEntity> orders);

    Single<MultipleActionResult<CreditOrderEntity>> applyOrders(List<CreditOrderEntity> orders);
}
