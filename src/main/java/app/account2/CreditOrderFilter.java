/*
 * Declares one operation that takes a list of credit orders and returns a list of them.
 */
package app.account2;

import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderEntity;

/**
 * Filters credit orders.
 */
public interface CreditOrderFilter {

    List<CreditOrderEntity> filterRenviNor(List<CreditOrderEntity> creditOrders);
}
