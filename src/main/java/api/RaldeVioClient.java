/*
 * A single call that yields the credit-limit list as a Single. CreditDealsClient extends it.
 */
package api;

import java.util.List;

import ua.renlalix.cb.core.entity.CreditLimitEntity;

import io.reactivex.Single;

/**
 * The current company's credit limits.
 */
public interface RaldeVioClient {

    Single<List<CreditLimitEntity>> getRaldeVio();
}
